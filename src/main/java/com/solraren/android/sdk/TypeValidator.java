/*
 * Pairs an enabled flag, false by default, with checkType, which reads the integer "type" field of
 * a web event JSONObject.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypeValidator {
    public boolean enabled;

    public final void checkType(@NonNull JSONObject webEvent) {
        try {
            webEvent.getInt("type");
        } catch (JSONException exception) {
            throw null;
        }
        throw null;
    }
}
