/*
 * Supplies the first bioliveness tutorial page, a steps list fragment, and reports to the SDK
 * message handler how many steps it will show.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.bioliveness

import android.os.Bundle
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor
import com.welnolin.idcheckio.sdk.service.view.tutorial.steps.StepsTutorialFragment

internal class BioLivenessPage1FragmentCard : StepsTutorialFragment() {

    override fun getTitleStringId() = R.string.axt_tutorial_bioliveness_title

    /**
     * Runs after createFragment has set stepsList, so the value raised is the size of the
     * message's steps list: three steps raise NB_STEPS_EXPECTED with 3.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Give revelant info to UI.
        Idcheckio.msgHandler.raiseMsg(EnumMsg.NB_STEPS_EXPECTED, stepsList.size)
    }

    /**
     * Builds and returns a new page instead of setting up the receiver. Only the theme goes into
     * the arguments bundle; the interactor and the steps list are plain fields set directly on the
     * new instance.
     */
    fun createFragment(theme: CardTheme, tutorialMessage: TutorialMessage, tutorialInteractor: TwoPagesTutorialInteractor) : BioLivenessPage1FragmentCard  {
        val fragment = BioLivenessPage1FragmentCard()
        val args = Bundle()
        args.putSerializable("theme", theme)
        fragment.arguments = args
        fragment.tutorialInteraction = tutorialInteractor
        fragment.stepsList = tutorialMessage.steps
        return fragment
    }
}
