/*
 * Builds the first doc-liveness tutorial page, a steps fragment shown under the doc-liveness
 * title. createFragment puts only the theme into the arguments and sets the interactor and the
 * steps list from the TutorialMessage directly on the new instance. onCreate then reports the
 * expected number of steps through the shared message handler.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.docliveness

import android.os.Bundle

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor
import com.welnolin.idcheckio.sdk.service.view.tutorial.steps.StepsTutorialFragment

class DocLivenessPage1FragmentCard : StepsTutorialFragment() {

    override fun getTitleStringId(): Int {
        return R.string.axt_tutorial_docliveness_title
    }

    fun createFragment(
        theme: CardTheme,
        tutorialMessage: TutorialMessage,
        tutorialInteractor: TwoPagesTutorialInteractor
    ): DocLivenessPage1FragmentCard {
        val fragment = DocLivenessPage1FragmentCard()
        val bundle = Bundle()
        bundle.putSerializable("theme", theme)
        fragment.arguments = bundle
        fragment.tutorialInteraction = tutorialInteractor
        // The steps list is kept on the instance, not in the bundle.
        fragment.stepsList = tutorialMessage.steps
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on each creation, reporting the size of whatever stepsList holds at that moment.
        Idcheckio.msgHandler.raiseMsg(EnumMsg.NB_STEPS_EXPECTED, stepsList.size)
    }
}
