/*
 * Feeds the two-page doc-liveness tutorial to a pager adapter. createFragment maps FIRST to the
 * steps page and SECOND to the tips page, building both from the same theme, message and
 * interactor, and throws for any other position. onBindViewHolder finds the fragment already
 * attached for the holder's item id and hands it the interactor again. That reference is set on
 * the instance rather than carried in arguments, so a restored page would otherwise lack it.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.docliveness

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder

import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base2PagesAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

internal class DocLivenessTutorialAdapter(
    fragment: Fragment,
    private val tutorialInteraction: TwoPagesTutorialInteractor,
    private val tutorialMessage: TutorialMessage,
    private val cardTheme: CardTheme
) : Base2PagesAdapter(fragment) {

    /**
     * Returned as ThemedFragment, since the two pages share only that type here.
     */
    override fun createFragment(position: Int): ThemedFragment {
        return when (position) {
            Page.FIRST.index -> {
                DocLivenessPage1FragmentCard().createFragment(cardTheme, tutorialMessage, tutorialInteraction)
            }
            Page.SECOND.index -> {
                DocLivenessPage2FragmentCard().createFragment(cardTheme, tutorialMessage, tutorialInteraction)
            }
            else -> throw IllegalArgumentException("Position $position not managed.")
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // Bind fragments only
        val wiggle = FragmentUtils.getFragmentByTag(holder.getItemId(), fragmentManager)
        // Each page type is checked on its own; a null or other fragment is left untouched.
        if(wiggle is DocLivenessPage1FragmentCard) {
            wiggle.tutorialInteraction = tutorialInteraction
        } else if(wiggle is DocLivenessPage2FragmentCard) {
            wiggle.tutorialInteraction = tutorialInteraction
        }
    }

}
