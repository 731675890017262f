package c.a0.g;

import java.util.ArrayList;

/**
 * Stand-in for the watch-face framework's ObservableWatchData: a value that may be unset, with
 * observers that are told the current value when added and every change after that.
 */
public class ObservableWatchData<T> {
    private T value;
    private final ArrayList<p<T>> observers = new ArrayList<>();

    /** addObserver */
    public void a(p<T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.a(value);
        }
    }

    /** removeObserver */
    public void f(p<T> observer) {
        observers.remove(observer);
    }

    /** getValueOr */
    public T c(T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public void setValue(T newValue) {
        if (newValue.equals(value)) {
            return;
        }
        value = newValue;
        for (p<T> observer : new ArrayList<>(observers)) {
            observer.a(newValue);
        }
    }
}
