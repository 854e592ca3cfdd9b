/*
 * Forwards each focus gain or loss on an EditText to the EditTextInterceptor with the field's
 * current text, then passes the event on to any focus listener it replaced.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.view.View
import android.widget.EditText
import com.dynatrace.android.logging.DTLogger

/**
 * OnFocusChangeListener for [android.widget.EditText] instances.
 * Notifies the interceptor when the EditText gains or loses focus.
 */
internal class EditTextFocusListener(
    private val name: String,
    private val interceptor: EditTextInterceptor,
    private val fieldName: String,
    private val sensitive: Boolean,
    private val multiline: Boolean,
    private val originalListener: View.OnFocusChangeListener?,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The cast requires this listener to be installed only on EditText views; any other view
        // throws ClassCastException here.
        val textField = v as EditText
        val text = (textField).text.toString()
        if (hasFocus) {
            DTLogger.logTrack("EditText $name has focus.")
            interceptor.onFocusEditText(v, fieldName, name, text, sensitive, multiline)
        } else if (!hasFocus) {
            DTLogger.logTrack("EditText $name lost focus.")
            // Losing focus reports only the names and text; the sensitive and multiline flags are
            // sent only on gaining focus.
            interceptor.onEditTextWithFocus(v, fieldName, name, text)
        }
        // The replaced listener runs after the interceptor has been notified.
        originalListener?.onFocusChange(v, hasFocus)
    }
}
