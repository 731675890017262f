package watchface.obtalia;

import c.n.o;

/**
 * Declares no members of its own. The type argument ties it to Event values carrying T.
 */
public class EventObserver<T> implements o<Event<T>> {
}
