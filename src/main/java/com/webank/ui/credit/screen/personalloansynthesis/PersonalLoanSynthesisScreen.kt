/*
 * Observes the view model's state, asks it once for the loan synthesis of the given contract, and
 * renders the page with that state.
 */
package com.webank.ui.credit.screen.personalloansynthesis

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.repo.credit.model.ContractNumber

@Composable
fun PersonalLoanSynthesisScreen(
    model: PersonalLoansSynthesisViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    contractNumber: ContractNumber?,
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()

    // The Unit key runs this once when the screen enters composition, not on each recomposition; a
    // null contract number sends no request.
    LaunchedEffect(key1 = Unit, block = {
        contractNumber?.let { model.getPersonalLoanSynthesis(it) }
    })
    PersonalLoansSynthesisPage(state, navigateBack)
}
