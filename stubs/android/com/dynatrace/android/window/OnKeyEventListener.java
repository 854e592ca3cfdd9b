// Stand-in for the Dynatrace RUM agent (not served): told of each key event of the app's windows.
package com.dynatrace.android.window;

import android.view.KeyEvent;

public interface OnKeyEventListener {
    void onKeyEvent(KeyEvent keyEvent);
}
