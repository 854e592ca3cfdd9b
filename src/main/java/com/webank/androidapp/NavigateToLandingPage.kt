/*
 * This no-argument callback asks the view model to navigate to the landing page.
 */
package com.webank.androidapp

class NavigateToLandingPage(

    private val viewModel: HomeViewModel

) : () -> Unit {

    override fun invoke() {

        viewModel.onNavigateToLandingPage()

    }

}
