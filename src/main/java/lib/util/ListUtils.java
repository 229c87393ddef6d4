/*
 * Null-tolerant emptiness check, so callers need not test for null before calling isEmpty.
 */
package lib.util;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
