/*
 * Provides two composable lambdas for the proof-of-residence review. One adds bottom space the
 * height of the navigation bar inset. The other builds a scrollable column with an intro, three
 * titled document items, a caption, a spanned sentence and three untitled requirement items. Every
 * visible string comes from a string resource, and spacing, colours and type styles come from
 * BFBTheme. The column lambda has a ColumnScope receiver, so it can only be invoked inside a
 * Column, where its own Column nests.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Reserves height equal to the bottom navigation bar inset so content above it is not drawn under
 * the system bar; the spacer collapses to zero height when that inset is zero.
 */
internal val insetsLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

/**
 * The inner column scrolls through its own remembered state, so placing it in another vertically
 * scrolling parent with unbounded height makes Compose fail on infinite height constraints.
 */
internal val acceptedDocumentsLambda: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A medium gap comes before the intro and before each titled item, keeping their spacing
        // equal.
        Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))

        Text(
            text = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_text_intro),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.body,
        )

        Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
        // Each titled item pairs a title resource with its matching body resource, shown in the
        // order written here.
        BulletTextItemWithTitle(
            title = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_invoice_title),
            text = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_invoice_text)
        )

        Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
        BulletTextItemWithTitle(
            title = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_tax_title),
            text = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_tax_text)
        )

        Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
        BulletTextItemWithTitle(
            title = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_other_title),
            text = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_other_text)
        )

        // Small gaps keep the caption and the spanned sentence closer together than the medium
        // gaps between list items.
        Spacer(modifier = Modifier.height(BFBTheme.spacing.small))

        Text(
            text = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_bottom_text),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.caption
        )

        Spacer(modifier = Modifier.height(BFBTheme.spacing.small))

        // Both resources are passed positionally, so their order decides which parameter of
        // SpannedText receives each string.
        SpannedText(
            stringResource(id = R.string.data_review_proof_of_residance_living_at_someone_palce_text),
            stringResource(id = R.string.data_review_proof_of_residance_living_at_someone_palce_text_bold)
        )

        // Each untitled item takes one string resource, and no spacer follows the third one, which
        // ends the column.
        Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
        BulletTextItem(stringResource(id = R.string.data_review_proof_of_residance_living_at_someone_palce_first_requirement))

        Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
        BulletTextItem(stringResource(id = R.string.data_review_proof_of_residance_living_at_someone_palce_second_requirement))

        Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
        BulletTextItem(stringResource(id = R.string.data_review_proof_of_residance_living_at_someone_palce_third_requirement))
    }
}
