/*
 * Renders a personal loan synthesis screen from a PersonalLoanSynthesisState.
 * PersonalLoansSynthesisPage puts a Scaffold with a back-button top bar around Content, which
 * shows either the loan details, a loading view or an error message, depending on the state. On
 * success, LoanSynthesisContent builds a bordered card list of title, subtitle, remaining amount,
 * remaining time, a repayment progress bar and the initial amount, then ends with a SynthesisInfo
 * block of labelled rows. Each nullable field of LoanSynthesis is checked on its own, and a null
 * value leaves out only that row.
 */
package com.webank.ui.credit.screen.personalloansynthesis

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.common_ui_compose.theme.paletteColor17
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.LoanSynthesis
import com.webank.ui.credit.component.CustomLinearProgressBar
import com.webank.ui.credit.component.ErrorContent
import com.webank.ui.credit.component.TopBarWithButton
import com.webank.ui.credit.component.showContractInformation
import com.webank.ui.credit.component.showSectionDivider

/**
 * Lays out one loan as a single scrolling card. Items appear in a fixed order from title down to
 * the detail block, and the list holds no state of its own.
 */
@Composable
internal fun LoanSynthesisContent(
    loanSynthesis: LoanSynthesis,
    modifier: Modifier = Modifier,
) {
    // Padding comes before background and border, so it acts as an outer margin. Both the fill and
    // the border use the same rounded shape, so the outline follows the fill's corners.
    LazyColumn(
        modifier =
            modifier
                .padding(BFBTheme.dimens.cardSpacing)
                .background(
                    color = BFBTheme.colors.cardBackground(),
                    shape = RoundedCornerShape(BFBTheme.dimens.cardSpacing),
                ).border(
                    border = BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.border),
                    shape = RoundedCornerShape(BFBTheme.dimens.cardSpacing),
                ),
    ) {
        item {
            PersonalLoanSynthesisTitle(
                title = loanSynthesis.loanName,
            )
        }

        item {
            PersonalLoanSynthesisSubtitleSection()
        }

        item {
            // This item always exists in the list. When creditAmountRemaining is null, it just
            // renders nothing.
            loanSynthesis.creditAmountRemaining?.let {
                AmountRemaining(
                    amount = it,
                )
            }
        }

        item {
            loanSynthesis.paymentTimeRemaining?.let {
                PaymentDeadline(
                    remainingTime = it,
                )
            }
        }

        // Unlike the items above, this null check sits outside item, so a null remaining amount
        // removes the progress bar item from the list altogether.
        loanSynthesis.creditAmountRemaining?.let { remaining ->
            item {
                // Progress is the repaid share of the total as a whole percentage, cut toward zero
                // by toInt. For example, total 10000 and remaining 2500 give 7500 * 100 / 10000 =
                // 75.0, so 75. Remaining 3333 gives 66.67, so 66.
                val progress =
                    try {
                        ((loanSynthesis.totalCreditAmount - remaining) * 100 / loanSynthesis.totalCreditAmount).toInt()
                    } catch (e: Exception) {
                        null
                    }
                // A null from the catch branch means no bar is drawn for this item.
                progress?.let {
                    CustomLinearProgressBar(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .padding(
                                    horizontal = BFBTheme.dimens.horizontalSpacing,
                                    vertical = BFBTheme.dimens.cardSpacing,
                                ),
                        percent = it,
                    )
                }
            }
        }

        // Always shows the initial amount, even when the remaining amount and progress bar are
        // left out.
        item {
            PersonalLoanProgressInformation(
                amount = loanSynthesis.totalCreditAmount,
            )
        }

        item {
            Spacer(modifier = Modifier.height(BFBTheme.dimens.cardSpacing))
        }

        item {
            SynthesisInfo(loanSynthesis)
        }

        // The two spacers in a row leave twice cardSpacing of empty room below the detail block.
        item {
            Spacer(modifier = Modifier.height(BFBTheme.dimens.cardSpacing))
        }

        item {
            Spacer(modifier = Modifier.height(BFBTheme.dimens.cardSpacing))
        }
    }
}

/**
 * Screen entry point. The caller owns the state and the back action, and this function only passes
 * them down.
 */
@Composable
internal fun PersonalLoansSynthesisPage(
    state: PersonalLoanSynthesisState,
    navigateBack: () -> Unit,
) {
    // The palette colour fills the whole screen behind the Scaffold.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = paletteColor17,
    ) {
        // The Scaffold's paddingValues are applied to the content so it starts below the top bar.
        Scaffold(
            topBar = {
                TopBarWithButton(
                    title = stringResource(id = R.string.personal_loan_synthesis_page_title),
                    onNavigationBackClicked = navigateBack,
                )
            },
        ) { paddingValues ->
            Content(
                state = state,
                modifier = Modifier.padding(paddingValues = paddingValues),
            )
        }
    }
}

/**
 * Shows the APR label in plain weight, followed by the amount in bold. The amount is passed as a
 * format argument to the string resource rather than added as raw text.
 */
@Composable
fun SynthesisAPRInformation(amount: Double) {
    Text(
        text =
            buildAnnotatedString {
                append(stringResource(R.string.credit_summary_apr_information_title))

                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.credit_personal_loans_synthesis_credit_apr_information, amount))
                }
            },
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemSpacing),
        style = BFBTheme.typography.detailStyle,
    )
}

/**
 * The deadline is the only value shown. Duration only decides whether anything is drawn: a null
 * duration renders nothing, even when a deadline is given.
 */
@Composable
fun SynthesisFinalDateInformationInformation(
    deadline: String,
    duration: Int?,
) {
    if (duration != null) {
        Text(
            text =
                buildAnnotatedString {
                    append(stringResource(R.string.credit_summary_final_payment_date))

                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.credit_personal_loans_synthesis_credit_duration_label_start, deadline))
                    }
                },
            modifier = Modifier.padding(vertical = BFBTheme.dimens.itemSpacing),
            style = BFBTheme.typography.detailStyle,
        )
    }
}

/**
 * The amount is cut to an Int before formatting, so 245.99 is shown as 245. AmountRemaining passes
 * the full Double to a separate resource instead.
 */
@Composable
fun SynthesisMonthlyPaymentItem(amount: Double) {
    Text(
        text =
            buildAnnotatedString {
                append(stringResource(R.string.credit_summary_monthly_payment_title))

                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(
                        stringResource(
                            R.string.credit_amount,
                            amount.toInt(),
                        ),
                    )
                }
            },
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemSpacing),
        style = BFBTheme.typography.detailStyle,
    )
}

/**
 * The date string is added bold as given, with no formatting here.
 */
@Composable
fun SynthesisNextPaymentDate(date: String) {
    Text(
        text =
            buildAnnotatedString {
                append(stringResource(R.string.credit_summary_next_monthly_payment_date))

                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(date)
                }
            },
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemSpacing),
        style = BFBTheme.typography.detailStyle,
    )
}

/**
 * Like the monthly payment row, this cuts the total to an Int. The header's
 * PersonalLoanProgressInformation shows the same total as a Double.
 */
@Composable
fun SynthesisTotalAmount(amount: Double) {
    Text(
        text =
            buildAnnotatedString {
                append(stringResource(R.string.credit_summary_total_loan_amount))

                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(
                        stringResource(
                            R.string.credit_amount,
                            amount.toInt(),
                        ),
                    )
                }
            },
        modifier = Modifier.padding(vertical = BFBTheme.dimens.itemSpacing),
        style = BFBTheme.typography.detailStyle,
    )
}

/**
 * Large centred headline for the remaining amount, formatted from the Double through
 * credit_amount_double.
 */
@Composable
fun AmountRemaining(amount: Double) {
    Text(
        text =
            stringResource(
                R.string.credit_amount_double,
                amount,
            ),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = BFBTheme.dimens.itemSpacing,
                ),
        color = BFBTheme.colors.primaryText(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.titleStyle,
    )
}

/**
 * Maps each state to its view. Only the success and error branches get the caller's modifier.
 */
@Composable
internal fun Content(
    state: PersonalLoanSynthesisState,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is PersonalLoanSynthesisState.Success -> {
            LoanSynthesisContent(
                loanSynthesis = state.loanSynthesis,
                modifier = modifier,
            )
        }

        is PersonalLoanSynthesisState.Loading -> {
            // The loading view gets no modifier, so the Scaffold padding passed in is not applied
            // to it.
            LoadingView(visible = true)
        }

        is PersonalLoanSynthesisState.Error -> {
            // The error text is a fixed resource. No detail is read from the Error state.
            ErrorContent(
                modifier = modifier,
                errorMessage = stringResource(R.string.credit_personal_loans_synthesis_error_message),
            )
        }
    }
}

/**
 * The remaining time is an Int that is formatted into a centred line in the deadline colour and
 * style.
 */
@Composable
internal fun PaymentDeadline(remainingTime: Int) {
    Text(
        text = stringResource(R.string.credit_personal_loans_synthesis_time_remaining, remainingTime),
        modifier = Modifier.fillMaxWidth(),
        color = BFBTheme.colors.deadlineText(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.deadlineStyle,
    )
}

/**
 * SpaceBetween places the label at the start and the amount at the end of the row, and both are
 * centred vertically.
 */
@Composable
internal fun PersonalLoanProgressInformation(amount: Double) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = BFBTheme.dimens.horizontalSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.credit_personal_loans_synthesis_credit_inital_amount),
            color = BFBTheme.colors.primaryText(),
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.labelStyle,
        )

        Text(
            text =
                stringResource(
                    R.string.credit_amount_double,
                    amount,
                ),
            color = BFBTheme.colors.primaryText(),
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.labelStyle,
        )
    }
}

/**
 * Fixed subtitle from resources. It takes no loan data.
 */
@Composable
internal fun PersonalLoanSynthesisSubtitleSection() {
    Text(
        text = stringResource(id = R.string.credit_personal_loans_synthesis_subtitle),
        modifier = Modifier.fillMaxWidth(),
        color = BFBTheme.colors.primaryText(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.subtitleStyle,
    )
}

/**
 * Uses horizontalSpacing as its top padding, which spaces the loan name from the card's top edge.
 */
@Composable
internal fun PersonalLoanSynthesisTitle(title: String) {
    Text(
        text = title,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.dimens.horizontalSpacing),
        color = BFBTheme.colors.primaryText(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.titleStyle,
    )
}

/**
 * Lists the loan's detail rows in a white rounded block, each followed by a divider, with the
 * contract information last.
 */
@Composable
internal fun SynthesisInfo(loanSynthesis: LoanSynthesis) {
    // Padding comes before clip and background, so the white fill sits inside the margin. The
    // RectangleShape background is still cut to the rounded corners by the earlier clip.
    Column(
        modifier =
            Modifier
                .padding(
                    start = BFBTheme.dimens.horizontalSpacing,
                    top = BFBTheme.dimens.sectionTopSpacing,
                    end = BFBTheme.dimens.cardSpacing,
                    bottom = BFBTheme.dimens.cardSpacing,
                ).clip(RoundedCornerShape(BFBTheme.dimens.itemSpacing))
                .fillMaxSize()
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color = Color.White,
                    shape = RectangleShape,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The monthly payment and total amount rows always render. The next debit date, APR and
        // final date rows depend on nullable fields.
        SynthesisMonthlyPaymentItem(amount = loanSynthesis.regularPaymentAmount)
        showSectionDivider()
        loanSynthesis.nextDirectDebitDate?.let {
            SynthesisNextPaymentDate(it)
        }
        // Dividers are drawn whether or not the optional row before them rendered. A missing value
        // therefore leaves two dividers next to each other.
        showSectionDivider()
        loanSynthesis.creditInterestAPR?.let {
            SynthesisAPRInformation(it)
        }
        showSectionDivider()
        SynthesisTotalAmount(loanSynthesis.totalCreditAmount)
        showSectionDivider()
        // The final date row needs both a non-null paymentDeadline here and a non-null
        // creditDuration inside the called function.
        loanSynthesis.paymentDeadline?.let {
            SynthesisFinalDateInformationInformation(
                deadline = it,
                duration = loanSynthesis.creditDuration,
            )
        }
        showSectionDivider()
        // The contract number is passed as is to the shared contract information component at the
        // end of the block.
        showContractInformation(loanSynthesis.contractNumber)
    }
}
