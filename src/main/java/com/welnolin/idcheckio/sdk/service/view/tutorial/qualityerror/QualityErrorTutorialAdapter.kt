/*
 * Supplies the two quality-error pages to a ViewPager2. All pages share one
 * TwoPagesTutorialManager, which is passed wherever a TwoPagesTutorialInteractor is expected.
 * createFragment builds each page from its position with the theme, message, retry type and
 * picture path given to the constructor. After restoration, the FragmentManager may rebuild pages
 * without their interactor, because the interactor is not stored in the arguments.
 * onBindViewHolder finds each bound page and assigns the manager to it again.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.qualityerror

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder
import com.welnolin.idcheckio.sdk.bean.RetryType
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base2PagesAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialManager
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

internal class QualityErrorTutorialAdapter(
    fragment: Fragment,
    private val tutorialInteraction: TwoPagesTutorialManager,
    private val tutorialMessage: TutorialMessage,
    private val cardTheme: CardTheme,
    private val retryType: RetryType,
    private val imageForRetry: String?,
) : Base2PagesAdapter(fragment) {

    /**
     * The two page indexes are the only ones handled. Any other position throws.
     */
    override fun createFragment(position: Int): ThemedFragment {
        return when (position) {
            Page.FIRST.index -> {
                QualityErrorPage1FragmentCard().createFragment(
                    cardTheme,
                    retryType,
                    tutorialInteraction,
                    imageForRetry
                )
            }
            Page.SECOND.index -> {
                QualityErrorPage2FragmentCard().createFragment(
                    cardTheme,
                    tutorialMessage,
                    retryType,
                    tutorialInteraction
                )
            }
            else -> {
                throw IllegalArgumentException("Position $position not managed.")
            }
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Looks up the fragment tied to this holder's item id. A null result or an unrelated
        // fragment type matches no branch, so nothing is changed.
        val fragment = FragmentUtils.getFragmentByTag(holder.itemId, fragmentManager)
        when (fragment) {
            is QualityErrorPage1FragmentCard -> {
                fragment.tutorialInteraction = tutorialInteraction
            }

            is QualityErrorPage2FragmentCard -> {
                fragment.tutorialInteraction = tutorialInteraction
            }
        }
    }
}
