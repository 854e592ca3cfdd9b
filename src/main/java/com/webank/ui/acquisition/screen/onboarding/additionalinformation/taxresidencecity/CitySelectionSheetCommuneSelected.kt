/*
 * Handles a commune pick from a selection sheet by first calling onDismissRequest, then passing
 * the commune to onCommuneSelected; the index argument is ignored.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import com.webank.repo.acquisition.geogov.models.Commune

private class CitySelectionSheetCommuneSelected(
    private val onDismissRequest: () -> Unit,
    private val onCommuneSelected: (Commune) -> Unit,
) : Function2<Commune, Int, Unit> {
    override operator fun invoke(commune: Commune, index: Int) {
        onDismissRequest()
        onCommuneSelected(commune)
    }
}
