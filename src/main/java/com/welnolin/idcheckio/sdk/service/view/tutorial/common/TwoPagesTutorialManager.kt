/*
 * Drives a two-page ViewPager2 tutorial and reports its outcome. Page moves set the pager's
 * current item, starting reports success and cancelling reports failure.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import androidx.viewpager2.widget.ViewPager2
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage

internal class TwoPagesTutorialManager(
    private val viewPager: ViewPager2,
    private val successOrFailure: SuccessOrFailure
) : TwoPagesTutorialInteractor {

    override fun gotoPage1() {
        viewPager.currentItem = Base2PagesAdapter.Page.FIRST.index
    }

    override fun gotoPage2() {
        viewPager.currentItem = Base2PagesAdapter.Page.SECOND.index
    }

    override fun startProcess() {
        successOrFailure.onSuccess()
    }

    override fun cancelProcess() {
        successOrFailure.onFailure()
    }

    /**
     * A message with errors opens on the second page; otherwise the tutorial opens on the first.
     */
    fun getStartPage(tutorialMessage: TutorialMessage): Int =
        if (tutorialMessage.containErrors()) Base2PagesAdapter.Page.SECOND.index else Base2PagesAdapter.Page.FIRST.index
}
