/*
 * Feeds a two page ViewPager2 with the bioliveness tutorial: position 0 is the steps page and
 * position 1 the tips page, both built from the same theme, message and interactor. Neither page
 * keeps the interactor in its arguments, so the adapter hands it over again whenever it binds a
 * page.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.bioliveness

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base2PagesAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

/**
 * Adapter for ViewPager of the card tutorial.
 * @param tutorialMessage Informations of the card message.
 */
internal class BioLivenessTutorialAdapter(fragment: Fragment, private val tutorialInteraction: TwoPagesTutorialInteractor,
                                          private val tutorialMessage: TutorialMessage, private val cardTheme: CardTheme
) :
    Base2PagesAdapter(fragment) {

    /**
     * {@inheritDoc}
     */
    override fun createFragment(position: Int): ThemedFragment = when (position) {
        // Base2PagesAdapter's COUNT of 2 limits positions to 0 and 1, so the else branch runs only
        // for an out of range position.
        Page.FIRST.index -> BioLivenessPage1FragmentCard().createFragment(cardTheme, tutorialMessage, tutorialInteraction)
        Page.SECOND.index -> BioLivenessPage2FragmentCard().createFragment(cardTheme, tutorialMessage, tutorialInteraction)
        else -> throw IllegalArgumentException("Position $position not managed.")
    }

    /**
     * {@inheritDoc}
     */
    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // Finds the page that the host's child fragment manager holds for this holder's item id. A
        // page recreated from saved state has lost its interactor, so it gets this one back here;
        // any other fragment, or none, is left untouched.
        when (val fragment = FragmentUtils.getFragmentByTag(holder.itemId, fragmentManager)) {
            is BioLivenessPage1FragmentCard -> fragment.tutorialInteraction = tutorialInteraction
            is BioLivenessPage2FragmentCard -> fragment.tutorialInteraction = tutorialInteraction
        }
    }
}
