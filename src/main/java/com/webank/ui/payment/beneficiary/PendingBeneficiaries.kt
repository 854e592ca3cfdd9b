/*
 * Builds the pending-beneficiaries section of a lazy list: a header with a title and a muted
 * subtitle, then one account row per pending beneficiary. The LazyListScope extension adds its
 * items straight into the caller's list, and every row is given the same click callback. A preview
 * fills a padded, evenly spaced LazyColumn with mock data.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.payment.model.Beneficiary
import com.webank.ui.payment.beneficiary.mock.pendingBeneficiaries
import com.webank.ui.payment.component.PendingBeneficiaryAccount

@Composable
fun PendingHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.select_beneficiary_pending_header_title),
            style = BFBTheme.typography.headline
        )
        // Only the subtitle is pushed down by the theme's text spacing, which sets the gap under
        // the title.
        Text(
            text = stringResource(R.string.select_beneficiary_pending_header_subtitle),
            modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body
        )
    }
}

fun LazyListScope.pendingBeneficiaries(
    pendingBeneficiaries: List<Beneficiary>,
    onPendingClick: () -> Unit
) {
    // When the list is empty, neither the header nor any rows are added, so the header never shows
    // alone.
    if (pendingBeneficiaries.isNotEmpty()) {
        item { PendingHeader() }
        // The index is ignored, and the callback takes no argument, so the handler cannot tell
        // which beneficiary was tapped.
        itemsIndexed(pendingBeneficiaries) { _, beneficiary ->
            PendingBeneficiaryAccount(
                beneficiary = beneficiary,
                onClick = onPendingClick
            )
        }
    }
}

@Preview
@Composable
fun PendingBeneficiariesPreview() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.itemSpacing),
    ) {
        // The argument is the imported mock list, which shares this extension's name; the call
        // resolves to the function and the argument to the list.
        pendingBeneficiaries(pendingBeneficiaries, onPendingClick = {})
    }
}
