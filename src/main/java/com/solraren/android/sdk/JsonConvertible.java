package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface for objects that can be converted to JSON.
 */
public interface JsonConvertible {
    /**
     * Return the JSON representation of current object.
     */
    @NotNull JSONObject toJson(@NotNull TimedContent timedContent) throws JSONException;
}
