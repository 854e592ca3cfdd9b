/*
 * Accepts a KeyEvent without storing it and declares an empty companion object.
 */
package com.dynatrace.android.sessionreplay.tracking.model

import android.view.KeyEvent

internal class UIKeyEvent(keyEvent: KeyEvent) {

    companion object
}
