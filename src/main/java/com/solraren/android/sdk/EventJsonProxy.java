package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON form of an event as it is stored and sent: its action ("ea"), session number ("sn")
 * and screen number ("scn"); each event type adds its own keys.
 */
public final class EventJsonProxy {
    @NonNull public static final Logger logger = new Logger("EventJsonProxy");

    private EventJsonProxy() {
    }

    @NonNull
    public static JSONObject toBaseJson(@NonNull Event event) {
        JSONObject json = new JSONObject();
        try {
            json.put("ea", event.type);
            json.put("sn", event.sessionNumber);
            json.put("scn", event.currentScreenNumber);
        } catch (JSONException e) {
            logger.error("[toBaseJson] Error in json proxy : %s", new Object[]{e.getMessage()}, e);
        }
        return json;
    }

    public static void handleGestureEvent(@NonNull Event event) {
        logger.debugFormatted("gesture event of type %d converted", event.type);
    }
}
