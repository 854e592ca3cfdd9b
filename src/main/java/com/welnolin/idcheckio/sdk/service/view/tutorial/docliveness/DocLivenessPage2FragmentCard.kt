/*
 * Builds the second doc-liveness tutorial page, a tips card whose start button shows a camera
 * icon. createFragment stores the theme and the TutorialMessage as serializable arguments and sets
 * the interactor directly on the new instance. The title depends on whether the tutorial message
 * reports errors.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.docliveness

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TipsFragmentCard
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor

class DocLivenessPage2FragmentCard : TipsFragmentCard() {

    @DrawableRes
    override fun getButtonDrawableEndId(): Int {
        return R.drawable.idcheckio_sdk_icon_camera
    }

    @StringRes
    override fun getButtonStringId(): Int {
        return R.string.axt_document_capture_button_start
    }

    @StringRes
    override fun getTitleStringId(): Int {
        // For example, a message whose containErrors() is true gives the doc-liveness error title,
        // and otherwise the generic document tips title.
        return if (tutorialMessage.containErrors())
            R.string.axt_tips_doc_liveness_error_title
        else
            R.string.axt_tips_document_title
    }

    fun createFragment(
        theme: CardTheme,
        tutorialMessage: TutorialMessage,
        tutorialInteractor: TwoPagesTutorialInteractor
    ): DocLivenessPage2FragmentCard {
        val fragment = DocLivenessPage2FragmentCard()
        val bundle = Bundle()
        bundle.putSerializable("theme", theme)
        bundle.putSerializable("tutorial_message", tutorialMessage)
        fragment.arguments = bundle
        // The interactor is not part of the arguments, so the adapter reassigns it on bind.
        fragment.tutorialInteraction = tutorialInteractor

        return fragment
    }
}
