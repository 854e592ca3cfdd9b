/*
 * Declares the listener that receives each countdown tick and the final finish call.
 */
package de.valvidex.core.util;

public interface CountdownCallbacks {

    interface CountdownListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
