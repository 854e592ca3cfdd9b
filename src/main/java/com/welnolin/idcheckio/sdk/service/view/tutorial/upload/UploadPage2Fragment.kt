/*
 * Fills the tips card page of the upload tutorial by returning the ids that TipsFragmentCard asks
 * for: the document tips title, a capture start button with a camera icon, and a small bottom
 * text.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.upload

import android.os.Bundle

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TipsFragmentCard
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor

internal class UploadPage2Fragment : TipsFragmentCard() {

    override fun getTitleStringId(): Int =
        R.string.axt_tips_document_title

    override fun getButtonStringId(): Int =
        R.string.axt_document_capture_button_start

    override fun getButtonDrawableEndId(): Int =
        R.drawable.idcheckio_sdk_icon_camera

    override fun getSmallBottomStringId(): Int =
        R.string.axt_tips_show_tuto

    companion object {
        fun createFragment(theme: CardTheme, tutorialMessage: TutorialMessage, tutorialInteractor: TwoPagesTutorialInteractor) =
            UploadPage2Fragment().apply {
                // The theme and tutorial message go into the arguments as serializable values,
                // while the interactor is set directly on the instance.
                arguments = Bundle().apply {
                    putSerializable("theme", theme)
                    putSerializable("tutorial_message", tutorialMessage)
                }
                tutorialInteraction = tutorialInteractor
            }
    }
}
