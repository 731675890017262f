package app.watchface.lib.core.common.util;

import java.util.List;

/**
 * First and last element of a list, or null when the list is empty.
 */
public final class ListItems {

    private ListItems() {
    }

    public static <T> T first(List<T> list) {
        // The list must not be null. A null first or last element reads the same as an empty list.
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T last(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
