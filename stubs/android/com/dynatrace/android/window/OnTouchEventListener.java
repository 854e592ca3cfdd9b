// Stand-in for the Dynatrace RUM agent (not served): told of each touch event of the app's windows.
package com.dynatrace.android.window;

import android.view.MotionEvent;

public interface OnTouchEventListener {
    void onTouchEvent(MotionEvent motionEvent);
}
