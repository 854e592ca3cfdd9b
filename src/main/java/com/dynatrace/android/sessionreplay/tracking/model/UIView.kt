/*
 * Keeps a view through a weak reference, so wrapping it never prevents its collection.
 */
package com.dynatrace.android.sessionreplay.tracking.model

import android.view.View
import java.lang.ref.WeakReference

class UIView(view: View) {

    private val viewReference: WeakReference<View>? = WeakReference(view)

    /**
     * Null once the view has been collected.
     */
    val view: View?
        get() = viewReference?.get()
}
