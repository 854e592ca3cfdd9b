/*
 * Passes every commune search query unchanged to the view model's search by name.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class CommuneQueryChanged(private val viewModel: DataReviewViewModel) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.searchCommuneByName(query)
    }

}
