package com.webank.ui.credit.screen.renewableloans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import com.webank.repo.credit.model.ContractNumber

@Composable
fun RenewableLoanScreen(
    model: RenewableLoanViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    contractNumber: ContractNumber? = null
) {
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the fetch runs once per entry into composition, not on recomposition. A
    // null contract number triggers no fetch.
    LaunchedEffect(Unit) {
        contractNumber?.let {
            model.getSynthesisDetails(it)
        }
    }

    RenewableLoansDetails(
        state = state,
        navigateBack = navigateBack
    )
}
