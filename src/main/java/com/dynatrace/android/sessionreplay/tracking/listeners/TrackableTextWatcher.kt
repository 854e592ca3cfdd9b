/*
 * Passes the watched view and its full current text to the given callback on every text change.
 * Before and after notifications are ignored.
 */
package com.dynatrace.android.sessionreplay.tracking.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dynatrace.android.sessionreplay.tracking.model.UIView

internal class TrackableTextWatcher(
    private val inputTextChange: (View, String) -> Unit,
    private val uiView: UIView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Nothing is reported once the UIView no longer yields a view.
        uiView.view?.let {
            inputTextChange(it, s.toString())
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
