/*
 * Renders the account-information block of a lazy list as an object that is invoked with the item
 * scope. Owner and IBAN always appear, and showDetails picks between two layouts. When it is true,
 * the account number appears, plus the threshold amount if there is one. When it is false, the
 * layout adds BIC, a share link, an owner note and a RIB PDF cell. The caller's MutableState
 * objects pass through to the copy icons and the RIB click handler, so those actions and the
 * caller share one copy of that state.
 */
package com.webank.ui.commun.accountdetail.content

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.core.extensions.groupInFours
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.AccountDetailBottomSheet
import com.webank.ui.commun.accountdetail.AccountDetailUI
import com.webank.ui.commun.accountdetail.component.PDFCell

/**
 * Constructor values are fixed for each instance, and the three MutableState flags and
 * bottomSheetState belong to the caller and are handed down unchanged.
 */
class AccountInformationSuccessItem(private val accountDetail: AccountDetailUI,
                                    private val showDetails: Boolean,
                                    private val bottomSheetState: MutableState<AccountDetailBottomSheet>,
                                    private val onBottomSheetChange: (bottomSheet: AccountDetailBottomSheet) -> Unit,
                                    private val onActionClick: () -> Unit,
                                    private val onEvent: (EventTag) -> Unit,
                                    private val isIbanCopied: MutableState<Boolean>,
                                    private val isBicCopied: MutableState<Boolean>,
                                    private val isSuccessBar: MutableState<Boolean>,
                                    private val context: Context,
                                    private val shareUrl: String, ): @Composable (LazyItemScope) -> Unit {


    @Composable
    override fun invoke(scope: LazyItemScope) {
        // This flag is remembered, so it survives recomposition but resets when the item leaves
        // composition; the same instance goes to both the IBAN and BIC copy icons, so they share
        // one menu flag.
        val showMenu = remember { mutableStateOf(false) }
        // The two padding calls stack, giving large horizontal spacing plus large spacing at the
        // bottom.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = BFBTheme.spacing.large
                )
                .padding(bottom = BFBTheme.spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The owner row has no condition, so it shows in both layouts.
            InformationCell(
                label = stringResource(id = R.string.account_owner),
                value = accountDetail.accountOwner,
            )
            // The account number appears only in the detailed layout.
            if (showDetails) {
                InformationCell(
                    label = stringResource(id = R.string.detail_account_cls),
                    value = accountDetail.accountNumber,
                )
            }
            // The IBAN value is passed through groupInFours before display; unlike the BIC icon,
            // the IBAN copy icon also receives showDetails and onEvent.
            InformationCell(
                label = stringResource(id = R.string.iban),
                value = accountDetail.accountIban.groupInFours,
                content = {
                    CopyIbanIcon(
                            showDetails,
                            onEvent,
                            showMenu,
                            accountDetail,
                            context,
                            isIbanCopied,
                            isSuccessBar
                    ).invoke()
                },
            )
            // This block is the inverse of the detailed rows, so with showDetails false the rows
            // are owner, IBAN, BIC, share, owner note and RIB cell, and with true and a threshold
            // they are owner, account number, IBAN and threshold.
            if (!showDetails) {
                InformationCell(
                    label = stringResource(id = R.string.bic),
                    value = accountDetail.accountBic,
                    content = {
                        CopyBicIcon(
                    showMenu,
                    accountDetail,
                    context,
                    isBicCopied,
                    isSuccessBar
                ).invoke()
                    }
                )

                Text(
                    text = stringResource(R.string.share),
                    modifier = Modifier
                        .padding(top = BFBTheme.spacing.small)
                        .clickable {
                            // A new ShareTextOnClick is built on each tap and invoked at once with
                            // the current context and shareUrl.
                            ShareTextOnClick(context, shareUrl).invoke()

                        },
                    color = BFBTheme.colors.link,
                    style = BFBTheme.typography.link,
                )
                // This static caption sits just below the share link with extra-small top spacing.
                Text(
                    text = stringResource(R.string.rib_owner),
                    modifier = Modifier
                        .padding(
                            top = BFBTheme.spacing.extraSmall
                        ),
                    color = BFBTheme.colors.secondary,
                    style = BFBTheme.typography.subtitle,
                )
                // Tapping the RIB cell opens the RIB bottom sheet.
                PDFCell(
                    Modifier.padding(top = BFBTheme.spacing.large),
                    stringResource(R.string.rib),
                    iconTint = BFBTheme.colors.primary,
                    onClick = RibBottomSheetOnClick(bottomSheetState, onActionClick, onBottomSheetChange)
                )
            }
            // The threshold row needs both the detailed layout and a non-null thresholdAmount, so
            // with null nothing is drawn.
            if (showDetails && accountDetail.thresholdAmount != null) {
                InformationCell(
                    label = stringResource(id = R.string.detail_account_threshold_amount),
                    value = accountDetail.thresholdAmount,
                )
            }
        }
    }
}
