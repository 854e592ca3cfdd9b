package com.welnolin.idcheckio.sdk.service.view

import android.view.View
import com.dynatrace.android.callback.Callback
import io.didomi.sdk.fi

class ActionClickListener(private val kind: Int, private val action: () -> Unit) : View.OnClickListener {

    // kind selects which click handler receives the view and the action
    override fun onClick(view: View) {
        when (kind) {
            0 -> onCardClick(view, action)
            1 -> onCardButtonClick(view, action)
            // The finally block makes sure Callback.onClick_EXIT runs even when action throws. Any kind other
            // than 0, 1 or 2 goes to fi.c.
            2 -> {
                Callback.onClick_ENTER(view)
                try {
                    action()
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            else -> fi.c(view, action)
        }
    }

}
