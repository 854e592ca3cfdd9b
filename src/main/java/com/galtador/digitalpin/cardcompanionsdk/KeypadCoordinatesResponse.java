/*
 * Carries the result of a keypad-coordinates request: the error code and message held by
 * ExecutionResponse, plus a list of coordinate strings. Instances come from three factories.
 * withCoordinates builds a success with code "0". fromErrorCode builds a failure with an empty
 * list. fromEnum reads the code from an enum constant through a reflective call. toString appends
 * the list to the parent's text.
 */
package com.galtador.digitalpin.cardcompanionsdk;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class KeypadCoordinatesResponse extends ExecutionResponse {
    /**
     * Static counters shared by every instance; each update takes a sum modulo 128, so both stay
     * between 0 and 127.
     */
    private static int stateB;
    private static int stateA = 1;
    /**
     * Stored by reference exactly as passed; the error factories supply a fresh empty ArrayList,
     * so their results never hold null here.
     */
    private final List<String> coordinates;

    public KeypadCoordinatesResponse(String errorCode, String errorMessage, List<String> coordinates) {
        super(errorCode, errorMessage);
        this.coordinates = coordinates;
    }

    public List<String> getCoordinates() {
        int i = stateB;
        int i2 = i + 13;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        List<String> list = this.coordinates;
        int i4 = i + 3;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            int i3 = 88 / 0;
        }
        return list;
    }

    @Override
    public String toString() {
        // The list renders through its own toString, e.g. ", Keypad: [a, b]"; a null list appears
        // as "null" through string concatenation.
        String str = super.toString() + ", Keypad: " + this.coordinates;
        int i = stateA;
        stateB = (i + 25) % 128;
        if ((i + 25) % 2 != 0) {
            int i2 = 23 / 0;
        }
        return str;
    }

    public static KeypadCoordinatesResponse fromErrorCode(String errorCode) {
        ArrayList<String> arrayList = new ArrayList<>();
        // An empty message and a new empty list, so an error result still has a non-null
        // coordinate list.
        KeypadCoordinatesResponse keypadCoordinatesResponse = new KeypadCoordinatesResponse(errorCode, "", arrayList);
        int i = stateA + 87;
        stateB = i % 128;
        return keypadCoordinatesResponse;
    }

    public static KeypadCoordinatesResponse withCoordinates(List<String> list) {
        // "0" is the success code; the list is kept as given, so a null list passes straight
        // through.
        KeypadCoordinatesResponse keypadCoordinatesResponse = new KeypadCoordinatesResponse("0", "", list);
        int i = stateB + 123;
        stateA = i % 128;
        if (i % 2 != 0) {
            return keypadCoordinatesResponse;
        }
        throw null;
    }

    public static KeypadCoordinatesResponse fromEnum(Enum errorEnum) {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            String errorCode;
            // Reads the error code of the enum reflectively
            try {
                errorCode = (String) ((Class) ClassLookup.lookup((char) KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "") + 50, (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) + 55)).getMethod("ExecutionResponse", new Class[0]).invoke(errorEnum, new Object[0]);
            } catch (Throwable th) {
                // Reflection wraps exceptions from the invoked method in
                // InvocationTargetException; rethrowing the cause surfaces the original error, and
                // a throwable with no cause is rethrown unchanged.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            KeypadCoordinatesResponse keypadCoordinatesResponse = new KeypadCoordinatesResponse(errorCode, "", arrayList);
            int i = stateA + 29;
            stateB = i % 128;
            return keypadCoordinatesResponse;
        } catch (Throwable th) {
            // Checked throwables escape here without a throws clause on fromEnum.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler accepts rethrowing a checked
        // exception; the declared return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
