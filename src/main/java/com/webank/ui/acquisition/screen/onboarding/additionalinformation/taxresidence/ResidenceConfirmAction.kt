package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Confirm handler: passes the current content of [residencesList] to [onResidencesChanged],
 * then calls [onConfirm].
 */
internal class ResidenceConfirmAction(
    val onResidencesChanged: (List<TaxResidence>) -> Unit,
    val residencesList: SnapshotStateList<TaxResidence>,
    val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The contents are copied to a plain list first, so the callback gets a snapshot that
        // later edits do not change.
        val updatedResidences = residencesList.toList()
        onResidencesChanged(updatedResidences)
        // This runs only after onResidencesChanged returns normally.
        onConfirm()
    }
}
