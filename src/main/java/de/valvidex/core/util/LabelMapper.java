/*
 * Resolves display labels from a shared, publicly writable override map, and otherwise falls back
 * to the text after the key's last dot or to a default supplied by the caller.
 */
package de.valvidex.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class LabelMapper {
    public static Map<String, String> labelOverrides = new HashMap<>();

    @Nullable
    public static String getDisplayName(@NonNull String key) {
        // A null key still gets an empty string, despite the annotation.
        if (key == null) {
            return "";
        }

        if (labelOverrides != null && !labelOverrides.isEmpty() && labelOverrides.containsKey(key)) {
            return labelOverrides.get(key);
        }

        // Without an override, "screen.title.main" yields "main", and a key with no dot is
        // returned whole.
        int lastDot = key.lastIndexOf('.');
        return lastDot != -1 ? key.substring(lastDot + 1) : key;
    }

    @NonNull
    public static String getLabelOrDefault(@NonNull String key, @NonNull String defaultLabel) {
        // Uses the same override lookup as getDisplayName, but returns defaultLabel unchanged
        // instead of deriving a label from the key.
        if (labelOverrides != null && !labelOverrides.isEmpty() && labelOverrides.containsKey(key)) {
            return labelOverrides.get(key);
        }
        return defaultLabel;
    }
}
