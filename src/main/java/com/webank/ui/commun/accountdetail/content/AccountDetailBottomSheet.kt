/*
 * Picks the bottom sheet body for the account detail screen from currentModalBottomSheet and
 * routes each callback to the sheet that uses it. The Rib and donation documents share
 * PDFSheetContent and pdfSheetState, and differ only in title and in the download retry action.
 * Statements go to AccountStatementContent with statementFileState. Both offer information
 * variants build OfferInformationBottomSheet with a subtitle formatted from the sheet's own
 * fields. Any other sheet value matches no branch and draws nothing.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.PDFSheetContent
import com.webank.ui.commun.accountdetail.AccountDetailBottomSheet
import com.webank.ui.commun.accountdetail.StatementFileState
import com.webank.ui.commun.accountdetail.StatementUI
import com.webank.ui.commun.accountdetail.appendSeparator

@Composable
internal fun AccountDetailBottomSheetContent(
    applicationId: String,
    statementFileState: StatementFileState,
    pdfSheetState: PDFSheetState,
    currentModalBottomSheet: AccountDetailBottomSheet,
    onClose: () -> Unit,
    onRetryRib: () -> Unit,
    onRetryStatementFile: (StatementUI.Statement) -> Unit,
    onRetryDonation: () -> Unit,
    onFileViewerError: (StatementUI.Statement) -> Unit
) {
    // A when without a subject lets equality checks for singleton sheets sit beside is checks for
    // sheets that carry data. Each is check smart-casts currentModalBottomSheet, so the branch can
    // read that sheet's fields.
    when {
        currentModalBottomSheet == AccountDetailBottomSheet.RibBottomSheet -> {
            PDFSheetContent(
                state = pdfSheetState,
                title = stringResource(id = R.string.detail_account_pdf_title_rib),
                applicationId = applicationId,
                errorTitle = stringResource(id = R.string.detail_account_error_rib_title),
                onClose = onClose,
                onDownload = onRetryRib
            )
        }

        currentModalBottomSheet == AccountDetailBottomSheet.StatementBottomSheet -> {
            // The retry and viewer-error callbacks take the Statement involved, so the caller
            // knows which file to act on.
            AccountStatementContent(
                statementFileState = statementFileState,
                onClose = onClose,
                errorMessage = stringResource(id = R.string.detail_account_error_rib_title),
                onRetryStatement = onRetryStatementFile,
                onFileViewerError = onFileViewerError
            )
        }

        currentModalBottomSheet is AccountDetailBottomSheet.BasicOfferInformationSheet -> {
            OfferInformationBottomSheet(
                subtitle = stringResource(
                    id = R.string.savings_detail_more_info_sheet_subtitle,
                    currentModalBottomSheet.basicRateDate
                ),
                onClose = onClose
            )
        }

        currentModalBottomSheet is AccountDetailBottomSheet.PromoOfferInformationSheet -> {
            // Five format arguments fill the promotion subtitle in this order. Both rates pass
            // through appendSeparator with an empty argument, while duration, threshold and date
            // are used as they are. The placeholders in the string resource must follow the same
            // order.
            OfferInformationBottomSheet(
                subtitle = stringResource(
                    id = R.string.savings_detail_promotion_more_info_sheet_subtitle,
                    currentModalBottomSheet.boostedRate.appendSeparator(""),
                    currentModalBottomSheet.duration,
                    currentModalBottomSheet.thresholdAmount,
                    currentModalBottomSheet.basicRateDate,
                    currentModalBottomSheet.basicRate.appendSeparator("")
                ),
                onClose = onClose
            )
        }

        currentModalBottomSheet == AccountDetailBottomSheet.DonationDocumentBottomSheet -> {
            PDFSheetContent(
                state = pdfSheetState,
                title = stringResource(id = R.string.donation_title),
                applicationId = applicationId,
                errorTitle = stringResource(id = R.string.detail_account_error_rib_title),
                onClose = onClose,
                onDownload = onRetryDonation
            )
        }
    }
}
