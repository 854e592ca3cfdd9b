/*
 * Provides the tips page of the ID tutorial by reusing TipsFragmentCard with its own title and a
 * camera icon at the button end. createFragment builds a new instance, stores the theme and
 * tutorial message in its arguments, and sets tutorialInteraction directly. Because that
 * interactor is not stored in the arguments, IdAdapter assigns it again on each bind.
 */
package com.welnolin.idcheckio.ips.presentation.id

import android.os.Bundle
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TipsFragmentCard
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor

internal class IdPage2FragmentCard : TipsFragmentCard() {

    override fun getTitleStringId(): Int = R.string.axt_tips_document_title

    override fun getButtonDrawableEndId(): Int = R.drawable.idcheckio_sdk_icon_camera

    fun createFragment(theme: CardTheme,
                       tutorialMessage: TutorialMessage,
                       callback: TwoPagesTutorialInteractor
    ): IdPage2FragmentCard {
        val fragment = IdPage2FragmentCard()
        val bundle = Bundle()
        bundle.putSerializable("theme", theme)
        bundle.putSerializable("tutorial_message", tutorialMessage)
        fragment.arguments = bundle
        fragment.tutorialInteraction = callback
        return fragment
    }
}
