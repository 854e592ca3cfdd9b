// Stand-in for the Dynatrace RUM agent (not served): makes the listeners for the app's window events.
package com.dynatrace.android.window;

public interface WindowListenerFactory {
    OnTouchEventListener createOnTouchEventListener();

    OnKeyEventListener createOnKeyEventListener();
}
