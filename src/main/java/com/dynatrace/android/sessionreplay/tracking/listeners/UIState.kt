/*
 * Mutable holder of the last resumed activity's decor view and class name.
 */
package com.dynatrace.android.sessionreplay.tracking.listeners

import com.dynatrace.android.sessionreplay.tracking.model.UIView

class UIState {
    var currentView: UIView? = null
    var currentActivityName: String? = null
}
