/*
 * Supplies the single page of an error ViewPager2: an ErrorFragment built from the success
 * callback, display data and theme handed to the adapter.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import androidx.fragment.app.Fragment
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme

internal class ErrorAdapter(fragment: Fragment, private val successOrFailure: SuccessOrFailure, private val dataToDisplay: ErrorFragment.DataToDisplay, private val cardTheme: CardTheme) : Base1PageAdapter(fragment) {

    /**
     * Every position except 0 throws, and the item count of 1 keeps other positions from being
     * asked for.
     */
    override fun createFragment(position: Int): ErrorFragment = when (position) {
        Page.FIRST.index -> ErrorFragment(successOrFailure, dataToDisplay, cardTheme)
        else -> throw IllegalArgumentException("Position $position not managed.")
    }
}
