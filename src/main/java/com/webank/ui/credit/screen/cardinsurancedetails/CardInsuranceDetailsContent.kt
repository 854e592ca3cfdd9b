/*
 * Renders the card insurance details screen with Jetpack Compose: a scrollable page of sections
 * (guarantees, service access, services, FAQ, documents, legal terms) above a helpline bar pinned
 * at the bottom, all wrapped in a modal bottom sheet for PDFs. The outer
 * CardInsuranceDetailsContent owns the sheet state and the selected PDF, while the inner overload
 * only lays out sections and forwards callbacks. Tapping a PDF stores it and shows the sheet, and
 * the sheet fetches it through retrieveInsurancePdf. FAQ items expand locally and turn parts of
 * each answer into links that either dial the assistance number or open a URL built from a string
 * resource.
 */
package com.webank.ui.credit.screen.cardinsurancedetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.MultipleLinkifiedText
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.PDFCell
import com.webank.design_system.component.button.FloatingActionBar
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.CardInsuranceDetails
import com.webank.repo.credit.model.Guarantee
import com.webank.repo.credit.model.LegalTerms
import com.webank.repo.credit.model.PDF
import com.webank.repo.credit.model.Question
import com.webank.ui.credit.component.Item
import com.webank.ui.credit.component.ProductSectionImage
import com.webank.ui.credit.component.showSectionDetails
import com.webank.ui.credit.component.showSectionDivider
import com.webank.ui.credit.component.TextWithLegalParenthesis
import com.webank.ui.credit.component.TopBarWithButton
import com.webank.ui.credit.component.VerticalListWithBorder
import com.webank.ui.credit.constants.ContentConstants
import com.webank.ui.credit.screen.productdetails.PdfContentBottomSheet
import com.webank.utils.IntentUtils
import kotlinx.coroutines.launch

/**
 * Screen entry point that owns the bottom sheet state and the selected PDF, so the PDF list writes
 * the selection and the sheet content reads it.
 */
@Composable
fun CardInsuranceDetailsContent(
    applicationId: String,
    pdfState: PDFSheetState,
    cardInsuranceDetails: CardInsuranceDetails,
    onBackPressed: () -> Unit,
    retrieveInsurancePdf: (PDF) -> Unit,
    onQuestionClicked: (String) -> Unit,
    onCallHelpLine: () -> Unit,
    onInsuranceServicesAccess: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() moves the sheet from hidden straight to fully expanded,
    // with no half-open stop.
    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Stays null until the first PDF tap, so the sheet content must cope with a null PDF while it
    // is hidden.
    var selectedPdf by remember { mutableStateOf<PDF?>(null) }
    // The selection is written before show() so the sheet opens on the tapped PDF; show()
    // suspends, so it has to be launched in the remembered scope.
    val onPdfSelected: (PDF) -> Unit = { pdf ->
        selectedPdf = pdf
        scope.launch { modalSheetState.show() }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            PdfContentBottomSheet(
                applicationId = applicationId,
                pdf = selectedPdf,
                pdfSheetState = pdfState,
                retrieveInsurancePdf = retrieveInsurancePdf,
                onClose = { scope.launch { modalSheetState.hide() } },
            )
        },
        sheetState = modalSheetState,
        sheetElevation = BFBTheme.spacing.xSmall,
    ) {
        Scaffold(
            topBar = {
                TopBarWithButton(
                    stringResource(R.string.card_insurance_details_title),
                    onNavigationBackClicked = onBackPressed,
                )
            },
        ) { innerPadding ->
            CardInsuranceDetailsContent(
                cardInsuranceDetails = cardInsuranceDetails,
                modifier = Modifier.padding(innerPadding),
                onServiceAccess = onInsuranceServicesAccess,
                onQuestionClicked = onQuestionClicked,
                onRetrievePdf = onPdfSelected,
                onCallHelpLine = onCallHelpLine,
            )
        }
    }
}

/**
 * Stateless layout of the whole screen body: it reads every section from cardInsuranceDetails in a
 * fixed order and only passes user actions up through the callbacks.
 */
@Composable
fun CardInsuranceDetailsContent(
    cardInsuranceDetails: CardInsuranceDetails,
    modifier: Modifier = Modifier,
    onServiceAccess: () -> Unit,
    onQuestionClicked: (String) -> Unit,
    onRetrievePdf: (PDF) -> Unit,
    onCallHelpLine: () -> Unit,
) {
    // SpaceBetween together with the inner column's weight(1f) hands all leftover height to the
    // scrolling part, so the helpline bar sits at the bottom even when the content is short.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Scrollable details; the helpline bar stays pinned below
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            MainTitle(cardInsuranceDetails.title)
            ProductSectionImage(
                imageRef = cardInsuranceDetails.code,
                contentDescription = stringResource(R.string.section_image_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ContentConstants.imageHeight)
                    .clip(RoundedCornerShape(BFBTheme.spacing.xSmall)),
            )
            val guarantees = cardInsuranceDetails.guarantees
            SectionTitle(guarantees.title)
            showSectionDetails(guarantees.description)
            // Guarantees are rendered as an icon-and-text bordered list built by GuaranteesList.
            GuaranteesList(guarantees = guarantees.guarantee)
            Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
            val servicesAccess = cardInsuranceDetails.servicesAccess
            SectionTitle(servicesAccess.title)
            showSectionDetails(servicesAccess.description)
            Spacer(modifier = Modifier.height(BFBTheme.spacing.xLarge))
            ServiceAccessButton(
                label = servicesAccess.buttonTitle,
                onClick = onServiceAccess,
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.xLarge))
            val services = cardInsuranceDetails.services
            SectionTitle(services.title)
            showSectionDetails(services.description)
            // The services section reuses GuaranteesList, so serviceList has to hold Guarantee
            // items.
            GuaranteesList(guarantees = services.serviceList)
            Spacer(modifier = Modifier.height(BFBTheme.spacing.xLarge))
            val insuranceFaq = cardInsuranceDetails.faq
            SectionTitle(insuranceFaq.title)
            showSectionDetails(insuranceFaq.description)
            val assistance = cardInsuranceDetails.assistance
            // The assistance phone number is passed to every FAQ item so that answers mentioning
            // it can be turned into a dial link.
            CardInsuranceQuestionsList(
                questions = insuranceFaq.questionList,
                phoneNumber = assistance.phoneNumber,
                onQuestionClicked = onQuestionClicked,
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.xLarge))
            val documents = cardInsuranceDetails.documents
            SectionTitle(documents.title)
            showSectionDetails(documents.description)
            // When called from the outer overload, onRetrievePdf is onPdfSelected, so a tap opens
            // the sheet instead of fetching the PDF here.
            PdfList(
                pdfList = documents.pdfList,
                onRetrievePdf = onRetrievePdf,
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.xLarge))
            val legalTerms = cardInsuranceDetails.legalTerms
            SectionTitle(legalTerms.title)
            LegalTermsSection(legalTerms = legalTerms)
        }
        // Placed outside the scrolling column, so the bar never scrolls away.
        HelplineBottomSheetContent(
            phoneNumber = cardInsuranceDetails.assistance.phoneNumber,
            onCallHelpLine = onCallHelpLine,
        )
    }
}

@Composable
fun CardInsuranceQuestionsList(
    questions: List<Question>,
    phoneNumber: String,
    onQuestionClicked: (String) -> Unit,
) {
    // The padding comes before the border, so the border is drawn inset by the medium spacing on
    // every side.
    Column(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.medium)
            .border(
                BorderStroke(BFBTheme.spacing.hairline, BFBTheme.colors.border),
                RoundedCornerShape(BFBTheme.spacing.medium),
            ),
    ) {
        // Items carry no keys, so each item's expanded state follows its position in the list
        // rather than the question itself.
        questions.forEach {
            CardInsuranceQuestionItem(
                question = it,
                phoneNumber = phoneNumber,
                onQuestionClicked = onQuestionClicked,
            )
        }
    }
}

@Composable
fun CardInsuranceQuestionItem(
    question: Question,
    phoneNumber: String,
    onQuestionClicked: (String) -> Unit,
) {
    // Each FAQ item starts collapsed and keeps its own expansion state, independent of the other
    // items.
    var expanded by remember { mutableStateOf(false) }
    Column {
        Row(
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.xSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weights 4.5 and 0.5 give the title 90% of the row width and the chevron button
            // 10%.
            Text(
                modifier = Modifier
                    .padding(vertical = BFBTheme.spacing.xSmall)
                    .weight(4.5f),
                text = question.title,
                style = BFBTheme.typography.body,
            )
            IconButton(
                onClick = {
                    if (!expanded) {
                        // The callback fires only when the item opens, so collapsing is never
                        // reported, while every reopening reports the id again.
                        onQuestionClicked(question.id)
                    }
                    expanded = !expanded
                },
                modifier = Modifier
                    .padding(BFBTheme.spacing.xxSmall)
                    .weight(0.5f),
            ) {
                if (expanded) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_up),
                        contentDescription = stringResource(R.string.credit_details_reduce_button),
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_down),
                        contentDescription = stringResource(R.string.credit_details_expand_button),
                    )
                }
            }
        }
        AnimatedVisibility(visible = expanded) {
            // Inside this block, replace, contains and this all refer to the response string.
            with(question.response) {
                val personalText = stringResource(R.string.card_insurance_faq_response_assistance_personal)
                // The personal phrase is removed before searching for the assistance phrase, so
                // the assistance phrase only counts when it appears on its own; if it occurred
                // only inside the personal phrase, it would not be linked.
                val textWithoutPersonalText = replace(personalText, "")
                val assistanceText = stringResource(R.string.card_insurance_faq_response_assistance)
                val links = mutableListOf<String>()
                // Only the first matching case is used. Both phrases give two links, then the
                // personal phrase alone, then the assistance phrase alone, and finally the phone
                // number. A response with none of these leaves the list empty, so nothing is
                // highlighted.
                if (contains(personalText) && textWithoutPersonalText.contains(assistanceText)) {
                    links.add(personalText)
                    links.add(assistanceText)
                } else if (contains(personalText)) {
                    links.add(personalText)
                } else if (contains(assistanceText)) {
                    links.add(assistanceText)
                } else if (contains(phoneNumber)) {
                    links.add(phoneNumber)
                }

                MultipleLinkResponse(
                    links = links,
                    text = this,
                    isPhoneLink = contains(phoneNumber),
                    phoneNumber = phoneNumber,
                )
            }
        }
        // A divider follows every item, including the last one in the list.
        showSectionDivider()
    }
}

@Composable
fun PdfList(
    pdfList: List<PDF>,
    onRetrievePdf: (PDF) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = BFBTheme.spacing.medium,
                vertical = BFBTheme.spacing.small,
            ),
    ) {
        // Each row hands its own PDF object back, so the caller knows which document was tapped.
        pdfList.forEach { pdf ->
            PdfItem(
                pdf = pdf,
                onRetrievePdf = onRetrievePdf,
            )
        }
    }
}

@Composable
fun PdfItem(
    pdf: PDF,
    onRetrievePdf: (PDF) -> Unit,
) {
    // The vertical padding spaces consecutive PDF cells apart.
    Box(
        modifier = Modifier.padding(vertical = BFBTheme.spacing.xSmall),
    ) {
        PDFCell(
            label = pdf.title,
            onClick = { onRetrievePdf(pdf) },
        )
    }
}

@Composable
fun GuaranteesList(
    guarantees: List<Guarantee>,
) {
    // Each guarantee becomes an item with its icon URL and description, keeping the list order.
    val items = guarantees.map { guarantee ->
        Item(
            imageUrl = guarantee.icon,
            text = guarantee.description,
        )
    }
    VerticalListWithBorder(listOfItem = items)
}

@Composable
fun LegalTermsSection(
    legalTerms: LegalTerms
) {
    // Collapsed at first and toggled only by the chevron; unlike FAQ items, no callback reports
    // the toggle.
    var expanded by remember { mutableStateOf(false) }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = BFBTheme.spacing.medium,
                    vertical = BFBTheme.spacing.xSmall,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(vertical = BFBTheme.spacing.xSmall),
                text = legalTerms.subTitle,
                style = BFBTheme.typography.body,
            )
            IconButton(
                onClick = { expanded = !expanded },
                modifier = Modifier.padding(vertical = BFBTheme.spacing.xxSmall),
            ) {
                if (expanded) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_up),
                        contentDescription = stringResource(R.string.credit_details_reduce_button),
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_down),
                        contentDescription = stringResource(R.string.credit_details_expand_button),
                    )
                }
            }
        }
        AnimatedVisibility(
            visible = expanded,
        ) {
            // Parenthesised legal text is drawn at 8sp, while other text keeps the legal style's
            // own size; both use the secondary text color.
            TextWithLegalParenthesis(
                modifier = Modifier.padding(
                    horizontal = BFBTheme.spacing.medium,
                    vertical = BFBTheme.spacing.small,
                ),
                text = legalTerms.description,
                legalTextStyle = BFBTheme.typography.legal.copy(
                    color = BFBTheme.colors.textSecondary,
                    fontSize = 8.sp,
                ),
                defaultTextStyle = BFBTheme.typography.legal.copy(color = BFBTheme.colors.textSecondary),
            )
        }
    }
}

@Composable
fun ServiceAccessButton(
    label: String,
    onClick: () -> Unit
) {
    // Horizontal xxLarge padding narrows the button relative to the full content width.
    SecondaryButton(
        modifier = Modifier.padding(
            horizontal = BFBTheme.spacing.xxLarge,
        ),
        text = label,
        onClick = onClick,
    )
}

@Composable
fun MainTitle(
    title: String,
) {
    // Centered text alignment applies within the width the text receives from the enclosing
    // column.
    Text(
        modifier = Modifier.padding(
            top = BFBTheme.spacing.xxLarge,
            bottom = BFBTheme.spacing.small,
        ),
        text = title,
        color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.title,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun SectionTitle(
    title: String,
) {
    Text(
        modifier = Modifier.padding(
            start = BFBTheme.spacing.medium,
            end = BFBTheme.spacing.medium,
            bottom = BFBTheme.spacing.medium,
        ),
        text = title,
        color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.title,
    )
}

@Composable
fun HelplineBottomSheetContent(
    phoneNumber: String,
    onCallHelpLine: () -> Unit,
) {
    val context = LocalContext.current
    // The bar is the only component that dials the assistance number directly, through the onClick
    // below.
    FloatingActionBar(
        text = stringResource(R.string.card_insurance_button_label),
        title = stringResource(R.string.card_insurance_bottom_sheet_title),
        subTitle = stringResource(R.string.card_insurance_bottom_sheet_subtitle),
        onClick = {
            onCallHelpLine()
            IntentUtils.dialPhone(context, phoneNumber)
        }
    )
}

/**
 * Draws an FAQ answer with the given words highlighted; a tap either dials phoneNumber or opens a
 * URL derived from the tapped word.
 */
@Composable
fun MultipleLinkResponse(
    links: List<String>,
    text: String,
    isPhoneLink: Boolean,
    phoneNumber: String,
) {
    val context = LocalContext.current
    // Normal answer text uses the paragraph style in the primary color, while highlighted words
    // use the link style and link color; both are converted to span styles for the highlighted
    // text.
    val personalTextStyle = BFBTheme.typography.paragraph.copy(color = BFBTheme.colors.textPrimary)
    val assistanceTextStyle = BFBTheme.typography.paragraphLink.copy(color = BFBTheme.colors.textLink)
    MultipleLinkifiedText(
        text = text,
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.small),
        textStyle = personalTextStyle.toSpanStyle(),
        highlightTextStyle = assistanceTextStyle.toSpanStyle(),
        highlightWords = links,
        onClickHighlightWord = { responseLink ->
            if (isPhoneLink) {
                // The phone branch ignores which word was tapped and always dials the assistance
                // number.
                IntentUtils.dialPhone(context, phoneNumber)
            } else {
                // The tapped highlight word is passed as the format argument of the URL string
                // resource, and the resulting string is opened.
                val link = context.getString(R.string.url_response_https, responseLink)
                IntentUtils.openUrl(context, link)
            }
        },
    )
}
