/*
 * A RelativeLayout that inflates the floating button layout into itself and passes click handling
 * to the inner background view.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.app.Activity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import com.bforbank.android.R
import com.quavitro.conversation.sdk.databinding.QuavitroSdkDefaultFloatingButtonBinding
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject

internal class DefaultFloatingButton(activity: Activity) : RelativeLayout(
    activity,
    null,
    0
) {
    /**
     * attachToRoot is true, so the inflated views become children of this layout during
     * construction.
     */
    val binding: QuavitroSdkDefaultFloatingButtonBinding =
        QuavitroSdkDefaultFloatingButtonBinding.inflate(LayoutInflater.from(activity), this, true)

    // region Public functions

    @MainThread
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logForObject(this, Logger.Level.VERBOSE, "onAttachedToWindow", null)
        // The id is set when the view is attached, not in the constructor, so finding the button
        // by this id works only while it is in a window.
        this.id = R.id.quavitro_sdk_default_floating_button
    }

    @MainThread
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logForObject(this, Logger.Level.VERBOSE, "onDetachedFromWindow", null)
    }

    @MainThread
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.quavitroSdkConversationButtonBackground.setOnClickListener(listener)
    }

    // endregion

}
