/*
 * Supplies the second bioliveness tutorial page, a tips card whose title, start button text and
 * camera end icon come from the overridden resource getters.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.bioliveness

import android.os.Bundle
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TipsFragmentCard
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor

internal class BioLivenessPage2FragmentCard : TipsFragmentCard() {

    override fun getTitleStringId() = R.string.axt_tips_biometric_title

    override fun getButtonStringId() = R.string.axt_document_capture_button_start

    override fun getButtonDrawableEndId() = R.drawable.idcheckio_sdk_icon_camera

    /**
     * Theme and tutorial message both go into the arguments bundle, so they survive recreation
     * from saved state. The interactor is a plain field, and the adapter sets it again each time
     * it binds the page.
     */
    fun createFragment(theme: CardTheme, tutorialMessage: TutorialMessage, tutorialInteractor: TwoPagesTutorialInteractor) : BioLivenessPage2FragmentCard  {
        val fragment = BioLivenessPage2FragmentCard()
        val args = Bundle()
        args.putSerializable("theme", theme)
        args.putSerializable("tutorial_message", tutorialMessage)
        fragment.arguments = args
        fragment.tutorialInteraction = tutorialInteractor
        return fragment
    }
}
