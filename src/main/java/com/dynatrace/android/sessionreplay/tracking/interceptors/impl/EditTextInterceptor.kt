/*
 * Instruments an EditText for tracking. It derives a display name and type, then uses two
 * validators to classify the field as secured and restricted. It replaces the field's focus
 * listener with a wrapper that carries those flags, and attaches a text watcher unless the field
 * is secured. If the field already has focus when intercepted, onFocusEditText is reported at once
 * with the current text.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.interceptors.ViewInterceptor
import com.dynatrace.android.sessionreplay.tracking.listeners.TrackableTextWatcher
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.validator.Validation
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.SecuredViewValidator

class EditTextInterceptor(
    maskingValidator: MaskingValidator,
    securedViewValidator: SecuredViewValidator,
    val onFocusEditText:
        (
            view: View,
            viewType: String,
            viewName: String,
            editTextText: String,
            isSecured: Boolean,
            isRestricted: Boolean,
        ) -> Unit,
    val onEditTextWithFocus:
        (
            view: View,
            viewType: String,
            viewName: String,
            editTextText: String,
        ) -> Unit,
    val onTextUpdate: (View, String) -> Unit,
) : ViewInterceptor<EditText> {
    val maskingValidator: Validation<View> = maskingValidator
    val securedViewValidator: Validation<View> = securedViewValidator

    override fun intercept(view: EditText) {
        val targetView = view as EditText
        val viewId = targetView.id
        // Falls back to "Unknown name" both for views without an id and for ids that have no
        // resource entry, such as ids generated at runtime.
        val viewName = if (targetView.id != View.NO_ID) {
            try {
                targetView.resources.getResourceEntryName(targetView.id)
            } catch (e: Resources.NotFoundException) {
                "Unknown name"
            }
        } else {
            "Unknown name"
        }
        val viewType = targetView.javaClass.simpleName

        val isSecured = securedViewValidator.validate(targetView)
        // Secured implies restricted. The masking validator is consulted only when the secured
        // check returns false.
        val isRestricted = isSecured || maskingValidator.validate(targetView)

        DTLogger.logTrack("Intercepting EditText $viewId name: $viewName")

        // we store the origin onFocus callback and wrap it with our own implementation
        val onFocusChangeCallback = targetView.onFocusChangeListener

        // Wrap the EditText OnFocus callback in a listener and set it back on the EditText
        targetView.onFocusChangeListener =
            EditTextFocusListener(
                viewName,
                this,
                viewType,
                isSecured,
                isRestricted,
                onFocusChangeCallback,
            )

        // This method adds no text watcher to secured fields. Restricted fields that are not
        // secured are still watched.
        if (!isSecured) {
            val trackableView = UIView(targetView)
            targetView.addTextChangedListener(
                TrackableTextWatcher(onTextUpdate, trackableView),
            )
        }

        // A focus listener fires only on later focus changes, so a field that was focused before
        // interception is reported here directly.
        if (targetView.hasFocus()) {
            this.onFocusEditText.invoke(
                targetView,
                viewType,
                viewName,
                targetView.text.toString(),
                isSecured,
                isRestricted,
            )
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
