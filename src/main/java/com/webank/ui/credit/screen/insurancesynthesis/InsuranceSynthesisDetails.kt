/*
 * Renders the detail screen for one insurance contract: a scrollable column holding a card,
 * followed by an optional termination link beneath it. The card shows the product name, the
 * formula, a status box, a summary block and the action buttons. The insurance type drives most
 * choices: it picks the status box, whether the summary is the full or the reduced version,
 * whether the fraud button appears and which style the manage button takes. Every action goes
 * through the single onNavigateToManageInsurance callback with the contract number and a
 * PartnerProcessType. When showDialog is set, the buttons open an error dialog instead, but the
 * termination link always navigates.
 */
package com.webank.ui.credit.screen.insurancesynthesis

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.InsuranceSynthesis
import com.webank.repo.credit.model.InsuranceType
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.ui.credit.component.showContractInformation

/**
 * The outer column scrolls so the card and the termination text below it both stay reachable.
 * showDialog is passed unchanged to both buttons and decides, on each click, whether the click
 * navigates or opens the error dialog.
 */
@Composable
internal fun InsuranceSynthesisDetails(
    insuranceSynthesis: InsuranceSynthesis,
    showDialog: Boolean,
    onNavigateToManageInsurance: (ContractNumber, PartnerProcessType) -> Unit,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Read once and reused for the summary flags, the button flags and the termination text;
        // the status bar below reads the same field again directly.
        val insuranceType = insuranceSynthesis.insuranceType
        // Modifier order matters here. The outer padding leaves a margin around the card.
        // Modifier.shadow clips to the rounded shape when the elevation is positive, so the
        // background applied after it fills a rounded card. The inner padding then insets the
        // content.
        Column(
            modifier = Modifier
                .padding(all = BFBTheme.dimens.contentPadding)
                .shadow(
                    elevation = BFBTheme.dimens.cardElevation,
                    shape = RoundedCornerShape(BFBTheme.dimens.contentPadding),
                )
                .background(BFBTheme.colors.surface)
                .padding(all = BFBTheme.dimens.cardPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            InsuranceProductName()
            ProductType(productName = insuranceSynthesis.formula)
            // Both dates are handed to the status bar as the nullable primary and secondary texts;
            // GetProductStatusBar decides which of them each status box uses.
            val contractTerminationDate = insuranceSynthesis.contractTerminationDate
            val startEffectiveDate = insuranceSynthesis.startEffectiveDate
            GetProductStatusBar(
                insuranceType = insuranceSynthesis.insuranceType,
                primaryText = contractTerminationDate,
                secondaryText = startEffectiveDate,
            )

            ProductStatusTitle(R.string.insurance_more_information_label)

            // terminated is true only for TERMINATED_CONTRACT, while withoutCommitment covers
            // IN_PROGRESS_WITHOUT_COMMITMENT and IN_PROGRESS_TERMINATED. Since these sets do not
            // overlap, the reduced summary always receives terminated as false from this call.
            SynthesisInfo(
                insuranceSynthesis,
                insuranceType == InsuranceType.TERMINATED_CONTRACT,
                withoutCommitment = insuranceType == InsuranceType.IN_PROGRESS_WITHOUT_COMMITMENT || insuranceType == InsuranceType.IN_PROGRESS_TERMINATED,
            )

            // The two active types show the fraud button and turn the manage button into the ghost
            // style. Any other type hides the fraud button and makes manage the primary action;
            // for example, SUSPENDED_WITH_COMMITMENT gives a single primary manage button.
            val isActiveButton = insuranceType in listOf(
                InsuranceType.ACTIVE_WITH_COMMITMENT,
                InsuranceType.ACTIVE_WITHOUT_COMMITMENT,
            )
            ReportFraudButton(
                contractNumber = insuranceSynthesis.contractNumber,
                onNavigate = onNavigateToManageInsurance,
                showButton = isActiveButton,
                showDialog = showDialog,
            )

            ManageMyInsuranceButton(
                contractNumber = insuranceSynthesis.contractNumber,
                onNavigate = onNavigateToManageInsurance,
                ghostStyle = isActiveButton,
                showDialog = showDialog,
            )
        }

        // Placed outside the card, so the resiliation link renders under it as caption text rather
        // than inside the card.
        TerminationTextBox(
            type = insuranceType,
            onNavigate = onNavigateToManageInsurance,
            contractNumber = insuranceSynthesis.contractNumber,
        )
    }
}

/**
 * Each click either opens the error dialog or navigates with CONTRACT_MANAGEMENT. The two branches
 * differ only in button style, full width and top padding.
 */
@Composable
private fun ManageMyInsuranceButton(
    contractNumber: ContractNumber,
    onNavigate: (ContractNumber, PartnerProcessType) -> Unit,
    ghostStyle: Boolean,
    showDialog: Boolean,
) {
    // Dialog visibility is local remembered state, separate from the fraud button's flag, so each
    // button opens and dismisses its own dialog.
    val showKODialog = remember {
        mutableStateOf(false)
    }
    if (ghostStyle) {
        GhostButton(
            modifier = Modifier.padding(top = BFBTheme.dimens.itemPadding).fillMaxWidth(),
            text = stringResource(R.string.insurance_manage_my_insurance_button_label),
            onClick = {
                if (showDialog) {
                    showKODialog.value = true
                } else {
                    onNavigate(contractNumber, PartnerProcessType.CONTRACT_MANAGEMENT)
                }
            },
        )
    } else {
        PrimaryButton(
            modifier = Modifier.padding(top = BFBTheme.dimens.contentPadding),
            text = stringResource(R.string.insurance_manage_my_insurance_button_label),
            onClick = {
                if (showDialog) {
                    showKODialog.value = true
                } else {
                    onNavigate(contractNumber, PartnerProcessType.CONTRACT_MANAGEMENT)
                }
            },
        )
    }
    // The dialog stays composed while the flag is true; the dialog's dismiss button clears it
    // through the same MutableState.
    if (showKODialog.value) {
        InsuranceManagementKODialog(showDialog = showKODialog)
    }
}

/**
 * Uses the same showDialog gating as the manage button, but navigates with CLAIM.
 */
@Composable
private fun ReportFraudButton(
    contractNumber: ContractNumber,
    onNavigate: (ContractNumber, PartnerProcessType) -> Unit,
    showButton: Boolean,
    showDialog: Boolean,
) {
    val showKODialog = remember {
        mutableStateOf(false)
    }
    // When the button is hidden, the dialog check below still runs, but only this button's click
    // can set the flag, so no dialog appears.
    if (showButton) {
        PrimaryButton(
            modifier = Modifier.padding(top = BFBTheme.dimens.contentPadding),
            text = stringResource(R.string.insurance_report_fraud_button_label),
            onClick = {
                if (showDialog) {
                    showKODialog.value = true
                } else {
                    onNavigate(contractNumber, PartnerProcessType.CLAIM)
                }
            },
        )
    }
    if (showKODialog.value) {
        InsuranceManagementKODialog(showDialog = showKODialog)
    }
}

/**
 * Takes the owning button's MutableState instead of a callback, so dismissing writes false
 * straight into that button's flag and the dialog leaves the composition on the next
 * recomposition.
 */
@Composable
private fun InsuranceManagementKODialog(showDialog: MutableState<Boolean>) {
    BaseDialog(
        dismissButton = DialogButton(
            text = stringResource(R.string.product_webview_partner_ko_button),
            onClick = {
                showDialog.value = false
            },
        ),
        title = stringResource(R.string.product_webview_partner_ko_title),
        message = stringResource(R.string.product_webview_partner_ko_body),
    )
}

/**
 * Shown only for ACTIVE_WITH_COMMITMENT and IN_PROGRESS_WITH_COMMITMENT. The link navigates with
 * RESILIATION directly and, unlike the buttons, never checks showDialog.
 */
@Composable
private fun TerminationTextBox(type: InsuranceType, onNavigate: (ContractNumber, PartnerProcessType) -> Unit, contractNumber: ContractNumber) {
    if (type in listOf(
            InsuranceType.ACTIVE_WITH_COMMITMENT,
            InsuranceType.IN_PROGRESS_WITH_COMMITMENT,
        )
    ) {
        // Body and link share the caption typography and differ only in color.
        LinkifiedText(
            modifier = Modifier.padding(all = BFBTheme.dimens.contentPadding),
            textStyle = BFBTheme.typography.caption.copy(color = BFBTheme.colors.text).toSpanStyle(),
            text = stringResource(R.string.insurance_synthesis_reseliation_text),
            linkText = stringResource(R.string.insurance_synthesis_reseliation_link_text),
            linkStyle = BFBTheme.typography.caption.copy(color = BFBTheme.colors.link).toSpanStyle(),
            textAlign = TextAlign.Center,
            onLinkClick = {
                onNavigate(contractNumber, PartnerProcessType.RESILIATION)
            },
        )
    }
}

/**
 * Chooses between the reduced view, which has only the termination date and contract information,
 * and the full view; terminated only changes the label of the termination date.
 */
@Composable
private fun SynthesisInfo(insuranceSynthesis: InsuranceSynthesis, terminated: Boolean, withoutCommitment: Boolean) {
    if (withoutCommitment) {
        InsuranceWithoutCommitmentSynthesisInfo(insuranceSynthesis, terminated)
    } else {
        Column(
            modifier = Modifier.padding(top = BFBTheme.dimens.sectionPadding, bottom = BFBTheme.dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the presence of an option matters: its value is never read, and the row text
            // comes from fixed resources.
            insuranceSynthesis.option?.let {
                InsuranceProfessionalOption()
            }
            // annualContribution is passed as the count used by the monthly frequency label in
            // SynthesisMonthlyPaymentItem.
            SynthesisMonthlyPaymentItem(
                insuranceSynthesis.regularPaymentAmount,
                insuranceSynthesis.regularPaymentFrequency,
                insuranceSynthesis.annualContribution,
            )
            // Dividers are drawn unconditionally, so a null next debit date leaves two dividers
            // next to each other. Null renewal and termination dates do the same before the
            // contract information.
            InsuranceSectionDivider()

            insuranceSynthesis.nextDebitDate?.let {
                SynthesisNextPaymentDate(it)
            }
            InsuranceSectionDivider()

            // The renewal and termination dates may both appear, with renewal first.
            insuranceSynthesis.contractRenewedDate?.let {
                ActiveInsuranceRenewalDate(it)
            }
            insuranceSynthesis.contractTerminationDate?.let {
                ContractTerminationDate(it, terminated)
            }
            InsuranceSectionDivider()
            showContractInformation(insuranceSynthesis.contractNumber)
        }
    }
}

/**
 * The reduced summary omits the payment, option, next-debit and renewal rows.
 */
@Composable
private fun InsuranceWithoutCommitmentSynthesisInfo(insuranceSynthesis: InsuranceSynthesis, terminated: Boolean) {
    Column(
        modifier = Modifier.padding(top = BFBTheme.dimens.sectionPadding, bottom = BFBTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        insuranceSynthesis.contractTerminationDate?.let {
            ContractTerminationDate(it, terminated)
        }
        InsuranceSectionDivider()
        showContractInformation(insuranceSynthesis.contractNumber)
    }
}

/**
 * Public, unlike its neighbours. The text is a regular label followed by a bold response, both
 * taken from fixed resources, so it carries no contract data.
 */
@Composable
fun InsuranceProfessionalOption() {
    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.insurance_synthesis_professional_option_label))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.insurance_synthesis_professional_option_response))
            }
        },
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemPadding),
        style = BFBTheme.typography.body,
    )
}

/**
 * Builds the title followed by a bold run of amount plus frequency. frequency is compared with a
 * resource string, and only an exact, case-sensitive match gives the monthly label formatted with
 * frequencyCount; every other value falls back to the yearly label. For example, amount 12 with a
 * matching frequency and count 3 renders the credit_amount text for 12 followed by the monthly
 * label for 3.
 */
@Composable
private fun SynthesisMonthlyPaymentItem(amount: Int, frequency: String, frequencyCount: Int) {
    val textPerformance = buildAnnotatedString {
        append(stringResource(R.string.insurance_summary_monthly_payment_title))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(
                stringResource(R.string.credit_amount, amount) +
                    stringResource(
                        R.string.credit_summary_payment_frequency,
                        if (frequency == stringResource(R.string.insurance_product_frequency_month_en)) {
                            stringResource(R.string.insurance_product_frequency_month, frequencyCount)
                        } else {
                            stringResource(R.string.insurance_product_frequency_year)
                        },
                    ),
            )
        }
    }
    Text(
        text = textPerformance,
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemPadding),
        style = BFBTheme.typography.body,
    )
}

/**
 * The date arrives as a preformatted string and is appended unchanged, in bold, after the label.
 */
@Composable
private fun SynthesisNextPaymentDate(date: String) {
    val textPerformance = buildAnnotatedString {
        append(stringResource(R.string.credit_summary_next_monthly_payment_date))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(date)
        }
    }
    Text(
        text = textPerformance,
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemPadding),
        style = BFBTheme.typography.body,
    )
}

@Composable
private fun ContractTerminationDate(date: String, terminated: Boolean) {
    // terminated selects the terminated-status label instead of the termination-date label; the
    // appended date is the same either way.
    val id = if (terminated) R.string.insurance_product_terminated_date_status else R.string.insurance_product_contract_termination_date_label
    val textPerformance = buildAnnotatedString {
        append(stringResource(id))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(date)
        }
    }
    Text(
        text = textPerformance,
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemPadding),
        style = BFBTheme.typography.body,
    )
}

@Composable
private fun ActiveInsuranceRenewalDate(date: String) {
    val textPerformance = buildAnnotatedString {
        append(stringResource(R.string.insurance_active_insurance_auto_renewal_date))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(date)
        }
    }
    Text(
        text = textPerformance,
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemPadding),
        style = BFBTheme.typography.body,
    )
}

/**
 * Shared, so every section separator uses the theme divider color and thickness.
 */
@Composable
private fun InsuranceSectionDivider() {
    Divider(
        color = BFBTheme.colors.divider,
        thickness = BFBTheme.dimens.dividerThickness,
    )
}

/**
 * The product name comes from a fixed resource, not from the contract.
 */
@Composable
private fun InsuranceProductName() {
    Text(
        text = stringResource(R.string.insurance_product_name),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = BFBTheme.dimens.contentPadding,
                bottom = BFBTheme.dimens.itemPadding,
            ),
        style = BFBTheme.typography.headline,
        textAlign = TextAlign.Center,
    )
}

/**
 * The formula is matched against a resource string; only an exact match shows the serenity label,
 * and any other formula shows the essential label.
 */
@Composable
private fun ProductType(productName: String) {
    val productType = if (productName == stringResource(R.string.insurance_type_serenity_en)) {
        stringResource(R.string.insurance_type_serenity)
    } else {
        stringResource(R.string.insurance_type_essential)
    }
    Text(
        text = productType,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = BFBTheme.dimens.contentPadding,
                end = BFBTheme.dimens.contentPadding,
                bottom = BFBTheme.dimens.contentPadding,
            ),
        style = BFBTheme.typography.title,
        textAlign = TextAlign.Center,
    )
}

/**
 * At the only call site, primaryText is the contract termination date and secondaryText is the
 * start effective date. The suspended and ACTIVE_WITH_COMMITMENT boxes take neither, and
 * IN_PROGRESS_WITHOUT_COMMITMENT takes both with the start date first.
 */
@Composable
private fun GetProductStatusBar(insuranceType: InsuranceType, primaryText: String?, secondaryText: String?) {
    // One status box per insurance type, from InsuranceStatusBox.
    when (insuranceType) {
        InsuranceType.SUSPENDED_WITHOUT_COMMITMENT, InsuranceType.SUSPENDED_WITH_COMMITMENT -> SuspendedInsuranceStatus()
        InsuranceType.ACTIVE_WITH_COMMITMENT -> ActiveInsuranceWithCommitmentStatus()
        InsuranceType.ACTIVE_WITHOUT_COMMITMENT -> ActiveInsuranceWithoutCommitmentStatus(primaryText)
        InsuranceType.IN_PROGRESS_TERMINATED -> InProgressInsuranceTerminatedStatus(primaryText)
        InsuranceType.IN_PROGRESS_WITHOUT_COMMITMENT -> InProgressInsuranceWithoutCommitmentStatus(secondaryText, primaryText)
        InsuranceType.IN_PROGRESS_WITH_COMMITMENT -> InProgressInsuranceWithCommitmentStatus(secondaryText)
        InsuranceType.TERMINATED_CONTRACT -> TerminatedInsuranceStatus(primaryText)
    }
}

/**
 * Start-aligned, unlike the centred headings above it, with top padding that separates it from the
 * status box.
 */
@Composable
private fun ProductStatusTitle(@StringRes titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.dimens.titlePadding),
        style = BFBTheme.typography.subtitle,
        textAlign = TextAlign.Start,
    )
}
