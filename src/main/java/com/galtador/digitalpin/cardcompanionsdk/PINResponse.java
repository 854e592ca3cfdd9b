/*
 * Holds the outcome of a PIN request: the inherited error code and message, plus a kind flag,
 * session id, PIN payload and free field. With kind 1, getPinCaptcha returns the payload as text.
 * getPinBitmap decodes the payload as Base64 image data through getBitmapFromString when its kind
 * check passes. create sets the success code "0", while fromErrorCode and fromEnum build kind 1
 * with empty strings. toString serialises the fields to a JSON object.
 */
package com.galtador.digitalpin.cardcompanionsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class PINResponse extends ExecutionResponse {
    private static int stateA = 1;
    private static int stateB = 0;
    private final String freeField;
    /**
     * Decides how pin is read: getPinCaptcha returns it only for kind 1 and an empty string for
     * every other kind.
     */
    private final int kind;
    /**
     * Returned raw by getPinValue and getPinCaptcha, or decoded from Base64 into an image by
     * getPinBitmap.
     */
    private final String pin;
    private final String sessionId;

    public PINResponse(int kind, String errorCode, String errorMessage, String sessionId, String pin, String freeField) {
        super(errorCode, errorMessage);
        this.kind = kind;
        this.sessionId = sessionId;
        this.pin = pin;
        this.freeField = freeField;
    }

    public String getPinValue() {
        int i = stateA + 105;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.pin;
    }

    public String getPinCaptcha() {
        if (this.kind == 1) {
            int i2 = stateB + 33;
            stateA = i2 % 128;
            int i3 = stateA + 97;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return this.pin;
        }
        // Any kind other than 1 gives an empty string rather than null.
        return "";
    }

    public String getFreeField() {
        int i = stateB + 13;
        stateA = i % 128;
        int i2 = stateA + 53;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.freeField;
    }

    public Bitmap getPinBitmap() {
        int i = stateA;
        int i1 = i + 97;
        stateB = i1 % 128;
        if (i1 % 2 != 0 ? this.kind == 0 : this.kind == 1) {
            return getBitmapFromString(this.pin);
        }
        int i2 = i + 37;
        stateB = i2 % 128;
        // No image when the kind check fails.
        return null;
    }

    public String getSessionId() {
        int i = stateA;
        stateB = (i + 115) % 128;
        int i2 = i + 111;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.sessionId;
    }

    @Override
    public String toString() {
        String json;
        try {
            // JSONObject.put removes a key whose value is null, so null fields are absent from the
            // output instead of being written as null; kind is never serialised.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMessage", errorMessage);
            jsonObject.put("sessionId", this.sessionId);
            jsonObject.put("pin", this.pin);
            jsonObject.put("freeField", this.freeField);
            json = jsonObject.toString();
        } catch (JSONException e) {
            // A serialisation failure yields an empty string instead of propagating.
            return "";
        }
        int i = stateB + 123;
        stateA = i % 128;
        return json;
    }

    public static PINResponse fromErrorCode(String errorCode) {
        // Kind 1 with empty session, PIN and free field, so getPinCaptcha returns "" and
        // getBitmapFromString has no data to decode.
        PINResponse response = new PINResponse(1, errorCode, "", "", "", "");
        int i = stateA + 19;
        stateB = i % 128;
        if (i % 2 == 0) {
            return response;
        }
        throw null;
    }

    public static PINResponse create(int kind, String sessionId, String pin, String freeField) {
        // Error code "0" marks success; the message is always empty for this factory.
        PINResponse response = new PINResponse(kind, "0", "", sessionId, pin, freeField);
        int i = stateA + 91;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i2 = 95 / 0;
        }
        return response;
    }

    public static Bitmap getBitmapFromString(String base64String) {
        Bitmap bitmap = null;
        // Null and empty input both return null without any decoding.
        if (base64String != null) {
            int i = stateB + 93;
            stateA = i % 128;
            if (!base64String.equals("")) {
                int i2 = stateA + 47;
                stateB = i2 % 128;
                try {
                    // Flag 0 is Base64.DEFAULT. Invalid Base64 makes decode throw
                    // IllegalArgumentException, which is caught below. Bytes that are not a
                    // supported image make decodeByteArray return null.
                    byte[] decode = Base64.decode(base64String.getBytes(), 0);
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                } catch (Exception e) {
                    // bitmap is still null at this point, so any decoding failure returns null.
                    return bitmap;
                }
                int i3 = stateA + 31;
                stateB = i3 % 128;
            }
        }
        return bitmap;
    }

    public static PINResponse fromEnum(Enum errorEnum) {
        try {
            String errorCode;
            // Reads the error code of the enum reflectively
            try {
                errorCode = (String) ((Class) ClassLookup.lookup((char) TextUtils.indexOf("", ""), 98 - AndroidCharacter.getMirror('0'), 56 - TextUtils.indexOf("", ""))).getMethod("ExecutionResponse", new Class[0]).invoke(errorEnum, new Object[0]);
            } catch (Throwable th) {
                // The invoked method's own exception arrives wrapped by reflection; its cause is
                // rethrown so callers see the original error.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // Same shape as fromErrorCode: kind 1, empty message, session, PIN and free field.
            PINResponse response = new PINResponse(1, errorCode, "", "", "", "");
            int i = stateA + 49;
            stateB = i % 128;
            return response;
        } catch (Throwable th) {
            // Checked throwables leave fromEnum undeclared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so a checked throwable is rethrown without the
        // compiler requiring a throws clause.
        throw (T) thrown;
    }
}
