/*
 * Renders the mandates screen from a MandatesState: a loading view, a generic error page with back
 * and retry actions, or the mandate list. The Success case branches again into an empty-list
 * placeholder or the list, and the two previews cover both branches.
 */
package com.webank.ui.payment.transfers.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.ui.payment.transfers.EmptyTransferList
import com.webank.ui.payment.transfers.mandates
import com.webank.ui.payment.transfers.uimodel.MandateUi

@Composable
fun MandatesContent(
	state: MandatesState,
	onMandateItemClick: (String) -> Unit,
	onNavigationBack: () -> Unit,
	retryMandates: () -> Unit,
) {
	when (state) {
		is MandatesState.Loading -> LoadingView(true)
		is MandatesState.Error -> GenericErrorScreen(
			onNavigationBack,
			retryMandates,
		)
		is MandatesState.Success -> MandatesSuccessContent(
			mandates = state.mandatesList,
			onMandateItemClick = onMandateItemClick
		)
	}
}

@Composable
fun MandatesSuccessContent(mandates: List<MandateUi>, onMandateItemClick: (String) -> Unit) {
	// An empty list shows the shared empty-transfer placeholder instead of rendering Mandates with
	// no rows.
	if (mandates.isEmpty()) EmptyTransferList()
	else Mandates(mandates = mandates, onMandateItemClick = onMandateItemClick)
}

@Preview
@Composable
fun MandatesSuccessContentPreview() {
	MandatesSuccessContent(mandates = mandates, onMandateItemClick = {})
}

@Preview
@Composable
fun MandatesSuccessEmptyContentPreview() {
	MandatesSuccessContent(mandates = emptyList(), onMandateItemClick = {})
}
