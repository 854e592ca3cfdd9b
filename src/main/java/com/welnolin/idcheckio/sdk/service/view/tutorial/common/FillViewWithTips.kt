/*
 * Adds one TipsArea view for each tip of a tutorial message, spread over one or two column
 * containers, and can relabel a button as reload when the message holds errors.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.welnolin.idcheckio.ips.startIps.TipsArea
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.extension.getIntDimension

/**
 * Fill a tips area into the sdk screen
 */
internal class FillViewWithTips {
    /**
     * Tips alternate between columns, starting on the left. With a right container, tips 1, 2 and
     * 3 go left, right, left; without one, all go left. Each box gets a light or dark background
     * depending on isLight, fills the width and has a bottom margin taken from resources.
     */
    fun fillWithTips(context: Context, leftContainerView: ViewGroup, rightContainerView: ViewGroup?, tutorialMessage: TutorialMessage, isLight: Boolean, contrastColor: Int) {
        var toLeft = true
        for (tip in tutorialMessage.tips) {
            val tipsArea = TipsArea(context)
            tipsArea.setData(tip.messageId, tip.imageId, tip.isError, contrastColor)
            tipsArea.setBoxBackgroundColor(ResourcesUtilsKt.getCompatColor(context, if (isLight) R.color.idcheckio_sdk_box_background_light else R.color.idcheckio_sdk_box_background_dark))
            val container = if (toLeft || rightContainerView == null) leftContainerView else rightContainerView
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = context.getIntDimension(R.dimen.idcheckio_margin_tip_bottom)
            container.addView(tipsArea, layoutParams)

            toLeft = !toLeft
        }
    }

    /**
     * Leaves the button text as it is when the message has no errors.
     */
    fun setRestartTextIfErrorInTutorial(button: Button, tutorialMessage: TutorialMessage) {
        if (tutorialMessage.containErrors()) {
            button.setText(R.string.axt_reload_capture)
        }
    }
}
