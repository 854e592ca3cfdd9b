/*
 * Renders the details of one direct-debit mandate from a view model's state. The screen collects
 * that state and wraps it in a scaffold whose top bar navigates back. It then hands the state to
 * the content composable. The content always draws the loading overlay and then branches on the
 * fetch status. A success draws the mandate layout, an error calls the error callback, and any
 * other status adds nothing. The contact and error callbacks pass unchanged from the screen down
 * to the content.
 */
package com.webank.ui.payment.transfers.mandate.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.display.Overline
import com.webank.design_system.component.display.TextDataListItemData
import com.webank.design_system.component.display.TextDataList
import com.webank.design_system.component.indicators.Badge
import com.webank.design_system.component.indicators.BadgeType
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevation
import com.webank.repo.payment.model.MandateDetails
import com.webank.repo.payment.model.MandateStatus
import com.webank.repo.payment.model.SequenceType
import com.webank.ui.payment.transfers.mandate.statusText
import java.text.SimpleDateFormat

/**
 * Builds two label/value rows for the mandate, its frequency and its last debit date, and shows
 * them as one text data list.
 */
@Composable
fun FrequencyAndLastExecutionCard(
    mandateDetails: MandateDetails,
) {
    val infos = listOf(
        TextDataListItemData(
            text = stringResource(R.string.mandate_details_frequency_label),
            data = when (mandateDetails.sequenceType) {
                // Only these two sequence types map to a label. Any other value falls to the else
                // branch and shows an empty value instead of failing.
                SequenceType.ONE_OFF -> stringResource(R.string.mandate_details_one_off_frequency_label)
                SequenceType.RECURRENT -> stringResource(R.string.mandate_details_recurrent_frequency_label)
                else -> ""
            },
            dataTextColor = BFBTheme.colors.text,
        ),
        TextDataListItemData(
            text = stringResource(R.string.mandate_details_last_debit_date_label),
            // Converts the API date (yyyy-MM-dd) to dd/MM/yyyy, empty when it can't be parsed
            data = runCatching {
                // A new formatter is built on each call. Parse and format both use the default
                // time zone, so the calendar day read in is the day written out.
                SimpleDateFormat("yyyy-MM-dd").parse(mandateDetails.lastUse)
            }.mapCatching {
                // mapCatching keeps a parse failure and also catches any exception from format, so
                // getOrDefault turns either case into an empty string. For example, a value
                // without the dash separators fails to parse and shows nothing.
                SimpleDateFormat("dd/MM/yyyy").format(it)
            }.getOrDefault(""),
            dataTextColor = BFBTheme.colors.text,
        )
    )

    // Receives the rows in the order they were listed, so frequency is drawn above the last debit
    // date.
    TextDataList(
        textDataList = infos,
        modifier = Modifier.padding(vertical = BFBTheme.dimens.small)
    )
}

/**
 * Stateless body of the screen: it reads everything from the given state and reports user actions
 * and load errors only through the two callbacks.
 */
@Composable
fun MandateDetailsContent(
    state: MandateDetailsState,
    onContactClientClickAction: () -> Unit,
    onError: () -> Unit,
) {
    // Called before the status branch on every composition, so the overlay follows isScreenLoading
    // whatever status is being shown.
    LoadingView(state.isScreenLoading)
    when (val status = state.getMandateDetailsStatus) {
        is GetMandateDetailsStatus.SuccessGetMandateDetails -> {
            val mandateDetails = status.mandateDetails
            // Only ACTIVE gets the success badge. Every other status value is drawn with the error
            // style.
            val badgeType = when (mandateDetails.status) {
                MandateStatus.ACTIVE -> BadgeType.SUCCESS
                else -> BadgeType.ERROR
            }

            // verticalScroll comes before fillMaxHeight, so a long layout scrolls instead of being
            // cut off. The background is applied after the horizontal padding, so it fills only
            // the padded inner area.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .padding(horizontal = Layout.getHorizontalPadding())
                    .background(BFBTheme.colors.contentBackground),
                verticalArrangement = Arrangement.Top,
            ) {
                // Centred individually through align, because the column itself uses the default
                // start alignment.
                Text(
                    modifier = Modifier
                        .padding(top = BFBTheme.dimens.xSmall)
                        .align(alignment = Alignment.CenterHorizontally),
                    text = mandateDetails.creditorName,
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.title
                )

                Badge(
                    text = mandateDetails.status.statusText(),
                    badgeType = badgeType,
                    modifier = Modifier
                        .padding(
                            top = BFBTheme.dimens.small,
                            bottom = BFBTheme.dimens.xxLarge
                        )
                        .align(alignment = Alignment.CenterHorizontally),
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_direct_debit),
                    contentDescription = null,
                    modifier = Modifier
                        .background(BFBTheme.colors.surface, CircleShape)
                        .padding(BFBTheme.dimens.medium)
                        .size(28.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                )

                // Inside run, uniqueReference and this both refer to the loaded mandate. The
                // reference card is therefore drawn directly above the frequency card.
                mandateDetails.run {
                    ReferenceCard(uniqueReference)
                    FrequencyAndLastExecutionCard(this)
                }

                // Aligned to the column's start, unlike the centred header above, and pushed down
                // by the largest top spacing on the screen.
                Text(
                    text = stringResource(id = R.string.mandate_details_help_block_title),
                    style = BFBTheme.typography.subtitle,
                    color = BFBTheme.colors.text,
                    modifier = Modifier
                        .padding(top = BFBTheme.dimens.xxxLarge),
                )

                // Because of fillMaxWidth the whole row is tappable. indication is null, so a tap
                // shows no ripple, and the remembered interaction source survives recomposition.
                Text(
                    text = stringResource(R.string.mandate_details_contact_client_service_button_label),
                    style = BFBTheme.typography.bodyLink,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = BFBTheme.dimens.xLarge)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onContactClientClickAction()
                        },
                    color = BFBTheme.colors.link,
                )

            }
        }
        is GetMandateDetailsStatus.ErrorGetMandateDetails -> {
            // Keyed on Unit, so onError runs once when the error branch enters composition and is
            // not repeated on recomposition. It runs again only if the branch leaves and later
            // re-enters.
            LaunchedEffect(Unit) {
                onError()
            }
        }
        else -> {}
    }
}

/**
 * Entry point that gets its view model from Hilt by default. It wires navigation and error
 * callbacks supplied by the caller, so the screen performs no navigation itself.
 */
@Composable
fun MandateDetailsScreen(
    model: MandateDetailsViewModel = hiltViewModel(),
    onContactClientClickAction: () -> Unit,
    navigateBack: () -> Unit,
    onError: () -> Unit,
) {
    // Subscribes to the view model's state. Each new value emitted recomposes the parts that read
    // state.value.
    val state = model.mandateDetailsState.collectAsState()
    Scaffold(
        topBar = {
            TopBarWithConfig(
                TopBarConfig(
                    title = stringResource(R.string.mandate_details_toolbar_title),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = { navigateBack() }
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.background,
                    contentColor = BFBTheme.colors.text
                )
            )
        },
        content = { paddingValues ->
            Box(
                Modifier
                    .background(BFBTheme.colors.background)
                    .padding(bottom = paddingValues.calculateBottomPadding())
            ) {
                // The enclosing Box applies only the scaffold's bottom padding. state.value is
                // read inside this lambda, so a new state recomposes the content here.
                MandateDetailsContent(
                    state = state.value,
                    onContactClientClickAction = onContactClientClickAction,
                    onError = onError
                )
            }
        }
    )
}

/**
 * Card showing the mandate's unique reference as a two-line overline, with the label on top and
 * the reference below.
 */
@Composable
fun ReferenceCard(reference: String) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.dimens.xLarge),
        shape = RoundedCornerShape(BFBTheme.radius.cornerRadius),
        backgroundColor = BFBTheme.colors.cardBackground,
        border = BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.border),
        elevation = cardElevation
    ) {
        Overline(
            modifier = Modifier
                .padding(horizontal = BFBTheme.dimens.large)
                .padding(
                    top = BFBTheme.dimens.small,
                    bottom = BFBTheme.dimens.xSmall
                ),
            topText = stringResource(R.string.mandate_details_unique_reference_label),
            bottomText = reference
        )
    }
}

/**
 * Calls the content directly with a successful state, so the preview needs no view model or Hilt
 * and draws the full loaded layout.
 */
@Composable
@Preview
fun MandateDetailsScreenPreview() {
    MandateDetailsContent(
        state = MandateDetailsState(
            getMandateDetailsStatus = GetMandateDetailsStatus.SuccessGetMandateDetails(
                MandateDetails(
                    uniqueReference = "0123456789",
                    creditorName = "Orange",
                    status = MandateStatus.ACTIVE,
                    sequenceType = SequenceType.RECURRENT,
                    lastUse = "2023-02-20"
                )
            )
        ),
        onContactClientClickAction = { },
        onError = {}
    )
}
