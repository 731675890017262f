package watchface.obtalia;

import androidx.lifecycle.Observer;

/**
 * Declares no members of its own: a subclass writes onChanged. The type argument ties it to Event
 * values carrying T.
 */
public abstract class EventObserver<T> implements Observer<Event<T>> {
}
