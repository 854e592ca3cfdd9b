/*
 * Wraps the Insights analytics library in static calls that do nothing unless insightsEnabled is
 * set. They ignore any IllegalStateException the library throws, so callers never see analytics
 * failures. Event calls also skip null or empty event names. Two helpers turn a SessionState, plus
 * a step number for the scan states, into the screen or cancel-button label used as an event name.
 * They return an empty string for null or unmapped states, which the event methods then ignore.
 */
package de.valvidex.core.util;

import android.app.Activity;
import android.text.TextUtils;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.insights.Insights;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class InsightsLogger {
    /**
     * Read before every library call here. Being atomic, a change made on one thread is seen by
     * gated calls on other threads.
     */
    public static final AtomicBoolean insightsEnabled = new AtomicBoolean(false);
    public static boolean loggingEnabled = false;

    /**
     * Only the six instruction, capture and confirmation states have a label; scan states such as
     * FRONT_SEGMENTATION yield an empty string.
     */
    public static String getCancelButtonName(SessionState state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case SHOW_FRONT_OCR_INSTRUCTION:
                return "Front_ocr_Cancel button";
            case SHOW_BACK_OCR_INSTRUCTION:
                return "Back_ocr_Cancel button";
            case SHOW_FRONT_SECURITY_INSTRUCTION:
                return "SF_Cancel button";
            case SHOW_DOCUMENT_INSTRUCTION:
                return "Additional_Document_Instruction_Cancel button";
            case ADDITIONAL_DOCUMENT_IMAGE_CAPTURE:
                return "Additional_Document_Cancel button";
            case DOCUMENT_IMAGE_CONFIRMATION:
                return "Additional_Document_Image_Preview _Cancel button";
            default:
                return "";
        }
    }

    /**
     * The states argument picks the sub-screen for segmentation and security-feature states. For
     * FRONT_SEGMENTATION, 0 gives the manual capture screen and 1 the image review screen. Any
     * other value falls through to the security check, so 3 gives the verifying results screen
     * while 2 gives an empty string. For FRONT_SECURITY_FEATURE only 3 gives a label.
     */
    public static String getScreenName(SessionState state, int states) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case SHOW_FRONT_OCR_INSTRUCTION:
                return "TS_Front OCR instruction Screen";
            case SHOW_BACK_OCR_INSTRUCTION:
                return "TS_Back OCR instruction Screen";
            case SHOW_FRONT_SECURITY_INSTRUCTION:
                return "TS_SF instruction Screen";
            case SHOW_DOCUMENT_INSTRUCTION:
                return "Additional_Document_Instruction screen shown";
            case ADDITIONAL_DOCUMENT_IMAGE_CAPTURE:
                return "TS_Additional_Document screen";
            case DOCUMENT_IMAGE_CONFIRMATION:
                return "TS_Additional_Document_Image Preview  screen";
            case FRONT_SEGMENTATION:
            case BACK_SEGMENTATION:
                if (states == 0) {
                    return "TS_Manual_OCR capture Screen";
                } else if (states == 1) {
                    return "TS_Manual_OCR Image review Screen";
                }
                // falls through to the security feature check
            case FRONT_SECURITY_FEATURE:
            case BACK_SECURITY_FEATURE:
                if (states == 3) {
                    return "TS_Security feature verifying results screen";
                } else {
                    return "";
                }
            default:
                return "";
        }
    }

    /**
     * Paired with stopInsights. Both are no-ops while insights are disabled, and any
     * IllegalStateException from the library is ignored.
     */
    public static void startInsights(Activity activity) {
        if (insightsEnabled.get()) {
            try {
                Insights.sharedInstance().onStart(activity);
            } catch (IllegalStateException exception) {
            }
        }
    }

    public static void stopInsights() {
        if (insightsEnabled.get()) {
            try {
                Insights.sharedInstance().onStop();
            } catch (IllegalStateException exception) {
            }
        }
    }

    /**
     * Pair with endEvent using the same name; neither method checks that the other was called.
     */
    public static void startEvent(String eventName) {
        if (insightsEnabled.get() && !TextUtils.isEmpty(eventName)) {
            try {
                Insights.sharedInstance().events().startEvent(eventName);
            } catch (IllegalStateException exception) {
            }
        }
    }

    public static void endEvent(String eventName) {
        if (insightsEnabled.get() && !TextUtils.isEmpty(eventName)) {
            try {
                Insights.sharedInstance().events().endEvent(eventName);
            } catch (IllegalStateException exception) {
            }
        }
    }

    /**
     * The message is sent under the key "message" and may be null or empty; only the event name is
     * checked.
     */
    public static void recordEventWithMessage(String eventName, String message) {
        if (insightsEnabled.get() && !TextUtils.isEmpty(eventName)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("message", message);
            try {
                Insights.sharedInstance().events().recordEvent(eventName, params);
            } catch (IllegalStateException exception) {
            }
        }
    }

    public static void recordEvent(String eventName) {
        if (insightsEnabled.get() && !TextUtils.isEmpty(eventName)) {
            try {
                Insights.sharedInstance().events().recordEvent(eventName);
            } catch (IllegalStateException exception) {
            }
        }
    }


}
