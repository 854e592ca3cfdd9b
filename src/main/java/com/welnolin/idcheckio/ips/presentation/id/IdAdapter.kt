/*
 * Supplies the two pages of the ID tutorial pager. Position 0 or 1 maps to the capture card or the
 * tips card, both themed with cardTheme. Callbacks are handed over when a page is created and
 * handed over again on every bind, for page fragments looked up by item id in the fragment
 * manager. tipsCallback adapts the tips page's interactor to the same IdAdapterCallback used by
 * the first page.
 */
package com.welnolin.idcheckio.ips.presentation.id

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.service.view.TutorialId
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base2PagesAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

internal class IdAdapter(val callback: IdAdapterCallback,
                         val fragment: Fragment,
                         private val cardTheme: CardTheme,
                         private val onboardingType: OnboardingType) : Base2PagesAdapter(fragment) {

    /**
     * Start maps to onButtonClicked, and cancel does nothing. gotoPage1 requests index 1, and
     * gotoPage2 requests index 0.
     */
    private val tipsCallback = object : TwoPagesTutorialInteractor {
        override fun startProcess() {
            callback.onButtonClicked()
        }

        override fun cancelProcess() {}

        override fun gotoPage1() {
            callback.onChangePageTriggered(1)
        }

        override fun gotoPage2() {
            callback.onChangePageTriggered(0)
        }
    }

    /**
     * Only the FIRST and SECOND page indices are accepted. Any other position throws
     * IllegalArgumentException.
     */
    override fun createFragment(position: Int): ThemedFragment {
        return when (position) {
            Page.FIRST.index -> IdPage1FragmentCard().createFragment(cardTheme, callback, onboardingType)
            // tutorialMessage is initialised when the adapter is constructed, so it is set before
            // the pager first calls this.
            Page.SECOND.index -> IdPage2FragmentCard().createFragment(cardTheme, tutorialMessage, tipsCallback)
            else -> throw IllegalArgumentException("Position $position not managed.")
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        when (val fragment = FragmentUtils.getFragmentByTag(holder.itemId, fragmentManager)) {
            is IdPage1FragmentCard -> fragment.mCallback = callback
            is IdPage2FragmentCard -> fragment.tutorialInteraction = tipsCallback
        }
        // Runs on every bind and restarts the host fragment's postponed enter transition once a
        // page is bound.
        this.fragment.startPostponedEnterTransition()
    }

    val tutorialMessage = TutorialMessage().apply { addTutorialMessageType(TutorialId.VIDEOIDSCAN) }
}
