package de.valvidex.core.util;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

/**
 * Helpers that accept null and treat it the same as empty.
 */
public class ValueUtils {

    /**
     * Returns {@code 0} if the list is null or empty, otherwise its size.
     */
    public static <T> int getSafeSize(@Nullable List<T> list) {
        return isEmpty(list) ? 0 : list.size();
    }

    /**
     * Checks if a CharSequence is empty ("") or null or whitespaces only.
     */
    public static boolean isBlank(final CharSequence cs) {
        // Null is treated as length 0, so null, "" and "  \t" all count as blank.
        int strLen = cs != null ? cs.length() : 0;
        if (strLen == 0 ) return true;

        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks if a String is empty ("") or null.
     */
    public static boolean isEmptyString(@Nullable String str) {
        return (str == null || str.isEmpty());
    }

    /**
     * Checks whether a collection is null or empty.
     */
    public static <T> boolean isEmpty(@Nullable Collection<T> collection) {
        return (collection == null || collection.isEmpty());
    }

    /**
     * Checks whether a non-String object is not null.
     */
    public static <T> boolean isNotNull(@Nullable T object) {
        return (object != null);
    }
}
