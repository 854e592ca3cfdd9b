/*
 * Renders a credit or insurance product's detail screen as Compose UI and reports user actions
 * through callbacks rather than acting on them itself. ProductDetailsContent wraps the page in a
 * modal bottom sheet for PDFs and in a scaffold, then hands the Product down to DetailsContent.
 * DetailsContent lays out a scrollable list of sections above a subscription footer. The footer
 * runs a fixed order of checks to decide whether a tap opens a dialog, a snackbar, a runtime
 * permission request or the subscription callbacks. Several decisions compare the product's
 * display name to localized string resources, so they depend on the current locale.
 * ProductDetailsError offers a retry path, and the two private values at the end hold sample data.
 */
package com.webank.ui.credit.screen.productdetails

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.PDFCell
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.design_system.component.button.FloatingActionBar
import com.webank.design_system.component.container.InfoBox
import com.webank.design_system.component.container.InfoBoxItem
import com.webank.design_system.component.snackbar.InfoSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.Advantage
import com.webank.repo.credit.model.Advantages
import com.webank.repo.credit.model.HowToSubscribe
import com.webank.repo.credit.model.HowToSubscribeSteps
import com.webank.repo.credit.model.LegalTerms
import com.webank.repo.credit.model.PDF
import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductCategory
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductDetails
import com.webank.repo.credit.model.ProductFaq
import com.webank.repo.credit.model.ProductInfo
import com.webank.repo.credit.model.ProductQuestion
import com.webank.repo.credit.model.ProductSubscriptionStatus
import com.webank.repo.credit.model.Provider
import com.webank.repo.credit.model.SubscriptionInitiation
import com.webank.ui.credit.component.Item
import com.webank.ui.credit.component.ProductIcon
import com.webank.ui.credit.component.ProductSectionImage
import com.webank.ui.credit.component.VerticalListWithBorder
import com.webank.ui.credit.component.showSectionDivider
import kotlinx.coroutines.launch

/**
 * Entry point for the loaded state: owns the bottom-sheet state and the currently chosen PDF, and
 * passes every other callback through to DetailsContent. A PDF tap stores the PDF and then opens
 * the sheet. The sheet's content is PdfContentBottomSheet, given applicationId, pdfState,
 * retrieveInsurancePdf and a close lambda that hides the sheet.
 */
@Composable
fun ProductDetailsContent(
    productSubscriptionStatus: ProductSubscriptionStatus,
    subscribed: Boolean,
    applicationId: String,
    pdfState: PDFSheetState,
    product: Product,
    onSubscription: (ProductCode) -> Unit,
    navigateToProductSubscription: (ProductCode) -> Unit,
    onQuestionClicked: (code: ProductCode, id: ProductQuestion.Id) -> Unit,
    onSubscriptionStepsBrowsing: (code: ProductCode) -> Unit,
    onBackPressed: () -> Unit,
    retrieveInsurancePdf: (pdf: PDF) -> Unit,
) {

    // Showing and hiding the sheet are suspending calls, so the click handlers launch them in this
    // scope, which is tied to the composition.
    val scope = rememberCoroutineScope()
    // skipHalfExpanded makes the sheet move only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Null until the first PDF tap; it keeps the last chosen PDF after the sheet is hidden, since
    // nothing resets it.
    var selectedPdf by remember {
        mutableStateOf<PDF?>(null)
    }

    // The PDF is stored before the show coroutine is launched, so the sheet content recomposes
    // with the chosen document as it opens.
    val onPdfClick: (pdf: PDF) -> Unit = { pdf ->
        selectedPdf = pdf
        scope.launch { sheetState.show() }
    }

    // The whole scaffold is this layout's content, so the sheet opens over the top bar and the
    // footer as well.
    ModalBottomSheetLayout(
        sheetContent = {
            PdfContentBottomSheet(applicationId,
                selectedPdf,
                pdfState,
                retrieveInsurancePdf,
                { scope.launch { sheetState.hide() } }
            )
        },
        sheetState = sheetState,
        sheetElevation = BFBTheme.spacing.large
    ) {
        // The back arrow calls onBackPressed directly; navigateToProductSubscription reaches
        // DetailsContent as its unsubscribe handler.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(product.productInfo.name) },
                    navigationIcon = {
                        IconButton(onClick = onBackPressed) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddingValues ->
            DetailsContent(
                product = product,
                subscribed = subscribed,
                subscriptionStatus = productSubscriptionStatus,
                modifier = Modifier.padding(paddingValues),
                onSubscribeClick = onSubscription,
                onUnsubscribeClick = navigateToProductSubscription,
                onPdfClick = onPdfClick,
                onQuestionClick = onQuestionClicked,
                onCodeClick = onSubscriptionStepsBrowsing
            )
        }
    }
}

/**
 * Lays out the product sections in a LazyColumn and computes the three flags the footer needs from
 * the product code, the product name and subscriptionStatus. Example: for the personal-loan name,
 * enabled reads isPersonalLoanSubscriptionEnabled and the KO flag reads
 * isPersonalLoanSubscriptionKO. For a name matching none of the three resources, both are false.
 */
@Composable
private fun DetailsContent(
    product: Product,
    subscribed: Boolean,
    subscriptionStatus: ProductSubscriptionStatus,
    modifier: Modifier = Modifier,
    onSubscribeClick: (ProductCode) -> Unit,
    onUnsubscribeClick: (ProductCode) -> Unit,
    onPdfClick: (pdf: PDF) -> Unit,
    onQuestionClick: (code: ProductCode, id: ProductQuestion.Id) -> Unit,
    onCodeClick: (code: ProductCode) -> Unit,
) {
    // The list is weighted to take all leftover height, so the footer below it stays pinned to the
    // bottom of the screen.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Every section is its own lazy item, so the order of the item calls below is the
        // on-screen order.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            val productInfo = product.productInfo
            val productDetails = product.productDetails
            item { ProductImage(productInfo.image) }
            item { ProductName(productInfo.name) }
            item { ProviderInformationSection(productInfo.provider) }
            // A null disclaimer still adds an item, but one that draws nothing.
            item { productDetails.disclaimer?.let { DisclaimerSection(it) } }
            // The centered title composable is reused here and for both FAQ headings, whatever its
            // name suggests.
            item { DefaultHowToSubscribeTitle(productDetails.advantages.advantageTitle) }
            item { AdvantageList(productDetails.advantages) }
            item { showSectionDivider() }
            item {
                HowToSubscribeTitle(
                    productDetails.howToSubscribe.howToSubscribeTitle,
                    productInfo.name
                )
            }
            item { ProductImage(productDetails.howToSubscribe.howToSubscribeImage) }
            item {
                // The step list calls this whenever a horizontal scroll starts, so the
                // steps-browsing callback can fire several times per visit.
                HowToSubscribeList(productDetails.howToSubscribe.howToSubscribeSteps) {
                    onCodeClick(productInfo.code)
                }
            }
            item { showSectionDivider() }
            item { DefaultHowToSubscribeTitle(productDetails.productFaq.faqTitle) }
            item { QuestionsList(productInfo.code, productDetails.productFaq.questions, onQuestionClick) }
            item { showSectionDivider() }
            item { DefaultHowToSubscribeTitle(productDetails.productFaq.faqDetails) }
            // Null documents leave an empty item; otherwise each PDF tap goes to the handler that
            // opens the bottom sheet.
            item { productDetails.documents?.let { PdfList(it.pdfList, onPdfClick) } }
            item { LegalTermsSection(productDetails.legalTerms) }
            item { showSectionDivider() }
        }

        val productInfo = product.productInfo
        val code = productInfo.code
        // Only the mobile-insurance product depends on the subscribed argument; every other code
        // gets true here, so the not-allowed snackbar can appear only for mobile insurance.
        val subscriptionAllowed = if (code == ProductCode.MOBILE_INSURANCE) subscribed else true
        // The when compares against resolved resource strings, so a branch matches only if
        // productInfo.name is exactly that resource's text in the current locale.
        val subscriptionEnabled = when (productInfo.name) {
            stringResource(id = R.string.product_name_personal_loan) ->
                subscriptionStatus.isPersonalLoanSubscriptionEnabled

            stringResource(id = R.string.product_name_debt_consolidation_loan) ->
                subscriptionStatus.isDebtConsolidationSubscriptionEnabled

            stringResource(id = R.string.product_name_insurance) ->
                subscriptionStatus.isInsuranceSubscriptionEnabled

            else -> false
        }
        // Uses the same name matching as above to select the partner KO flag; an unmatched name
        // yields false, so the footer then skips the KO dialog.
        val partnerKo = when (productInfo.name) {
            stringResource(id = R.string.product_name_personal_loan) ->
                subscriptionStatus.isPersonalLoanSubscriptionKO

            stringResource(id = R.string.product_name_debt_consolidation_loan) ->
                subscriptionStatus.isDebtConsolidationSubscriptionKO

            stringResource(id = R.string.product_name_insurance) ->
                subscriptionStatus.isInsuranceSubscriptionKO

            else -> false
        }
        // The footer receives the allowance computed above as its subscribed parameter, not the
        // raw subscribed argument.
        ProductSubscriptionFooter(
            subscriptionInitiation = product.subscriptionInitiation,
            code = code,
            subscribed = subscriptionAllowed,
            enabled = subscriptionEnabled,
            onSubscription = onSubscribeClick,
            onUnsubscribe = onUnsubscribeClick,
            koStatus = partnerKo,
        )
    }
}

/**
 * Full-width image with rounded corners, scaled to fill the width; the 1 dp minimum height keeps
 * the item from measuring at zero height.
 */
@Composable
private fun ProductImage(image: String) {
    ProductSectionImage(
        imageRef = image,
        contentDescription = stringResource(id = R.string.my_products_image_description),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 1.dp)
            .padding(horizontal = BFBTheme.spacing.medium)
            .clip(RoundedCornerShape(BFBTheme.radius.medium)),
        scale = ContentScale.FillWidth
    )
}

/**
 * Headline-styled product name with side and top padding only.
 */
@Composable
private fun ProductName(productName: String) {
    Text(productName,
        modifier = Modifier.padding(
            start = BFBTheme.spacing.medium,
            top = BFBTheme.spacing.small,
            end = BFBTheme.spacing.medium
        ),
        color = BFBTheme.colors.primaryText,
        style = BFBTheme.typography.headline
    )
}

/**
 * Shows the provider description text followed by the provider logo in one row, vertically
 * centered.
 */
@Composable
private fun ProviderInformationSection(provider: Provider) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = BFBTheme.spacing.medium
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            provider.providerDescription,
            modifier = Modifier.padding(
                end = BFBTheme.spacing.extraSmall,
                bottom = BFBTheme.spacing.extraSmall
            ),
            style = BFBTheme.typography.body
        )
        ProductSectionImage(
            imageRef = provider.providerLogo,
            contentDescription = stringResource(id = R.string.section_image_description),
            modifier = Modifier
                .padding(bottom = BFBTheme.spacing.extraSmall)
                .height(BFBTheme.spacing.extraLarge)
                .clip(RoundedCornerShape(BFBTheme.spacing.large))
        )
    }
}


/**
 * Wraps the disclaimer in a single info-styled InfoBox item with a circled info icon.
 */
@Composable
private fun DisclaimerSection(disclaimer: String) {
    InfoBox(
        modifier = Modifier.padding(
            start = BFBTheme.spacing.medium,
            top = BFBTheme.spacing.medium,
            end = BFBTheme.spacing.medium
        ),
        InfoBoxItem(
            text = disclaimer,
            icon = R.drawable.ic_circled_info,
            iconColor = BFBTheme.colors.info,
            textColor = BFBTheme.colors.infoText
        )
    )
}


/**
 * Converts each Advantage into an Item carrying its icon and description, in list order, and hands
 * them to the bordered vertical list.
 */
@Composable
private fun AdvantageList(advantages: Advantages) {
    val advantageListItems = advantages.advantageList.map { advantages ->
        Item(
            imageUrl = advantages.icon,
            text = advantages.description
        )
    }
    VerticalListWithBorder(listOfItem = advantageListItems)
}


/**
 * Picks the title layout by comparing subtitle, which the caller passes as the product name, to
 * localized product-name strings. The two loan names get a numbered title; any other name gets the
 * plain centered title.
 */
@Composable
private fun HowToSubscribeTitle(
    title: String,
    subtitle: String
) {
    when (subtitle) {
        // Only the first three characters of the title are kept. Example: "Souscrivez en 5 minutes
        // !" becomes "Sou", followed by the loan-specific resource text. A title shorter than
        // three characters is kept whole.
        stringResource(id = R.string.product_name_personal_loan) ->
            NumberedHowToSubscribedTitle(
                title.take(3),
                stringResource(id = R.string.product_details_personal_loan_numbered_title)
            )

        stringResource(id = R.string.product_name_debt_consolidation_loan) ->
            NumberedHowToSubscribedTitle(
                title.take(3),
                stringResource(id = R.string.product_details_debt_consolidation_numbered_title)
            )

        else -> DefaultHowToSubscribeTitle(title)
    }
}

/**
 * Builds one centered text in which the title part uses the title style and the subtitle part is
 * overridden to the titleLarge font size and SemiBold weight.
 */
@Composable
private fun NumberedHowToSubscribedTitle(
    title: String,
    subtitle: String
) {

    // Order matters: the title is appended before the styled span, so only the subtitle gets the
    // larger bold style.
    val annotatedText = buildAnnotatedString {
        append(title)
        withStyle(
            style = SpanStyle(
                fontSize = BFBTheme.typography.titleLarge.fontSize,
                fontWeight = FontWeight.SemiBold
            )
        ) {
            append(subtitle)
        }
    }
    Text(
        text = annotatedText,
        modifier = Modifier.padding(
            start = BFBTheme.spacing.medium,
            top = BFBTheme.spacing.small,
            end = BFBTheme.spacing.medium,
            bottom = BFBTheme.spacing.medium
        )
            .fillMaxWidth(),
        color = BFBTheme.colors.primaryText,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.title
    )
}

/**
 * Centered title text spanning the full width; despite its name, it also renders the advantage and
 * FAQ headings.
 */
@Composable
private fun DefaultHowToSubscribeTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(
            start = BFBTheme.spacing.medium,
            top = BFBTheme.spacing.small,
            end = BFBTheme.spacing.medium,
            bottom = BFBTheme.spacing.medium
        ).fillMaxWidth(),
        color = BFBTheme.colors.primaryText,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.title
    )
}

/**
 * Horizontal list of step cards; its scroll state is hoisted here so that scrolling can be
 * observed.
 */
@Composable
private fun HowToSubscribeList(
    howToSubscribeSteps: List<HowToSubscribeSteps>,
    onComplete: () -> Unit
) {

    // isScrollInProgress is snapshot state, so reading it here recomposes this function when
    // scrolling starts or stops.
    val listState = rememberLazyListState()
    val isScrolling = listState.isScrollInProgress

    // reports the browsing of the steps once the list is scrolled
    LaunchedEffect(isScrolling) {
        // The effect restarts on every change of isScrolling. This check skips the restart that
        // happens when scrolling stops, and also the first run, where the flag is false.
        if (isScrolling) {
            onComplete()
        }
    }

    // Each step is identified by position only, because items is given no key.
    LazyRow(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.large),
        state = listState
    ) {
        items(howToSubscribeSteps) { step ->
            HowToSubscribeItem(step)
        }
    }
}

/**
 * Fixed-size card for one step, 190 dp wide and 196 dp tall. Its texts have fixed heights, so
 * cards line up whatever their content.
 */
@Composable
private fun HowToSubscribeItem(step: HowToSubscribeSteps) {
    // The padding before border sits outside the card and separates neighbouring cards; the
    // padding after the size is inside the border and indents the content.
    Column(
        modifier = Modifier
            .padding(start = BFBTheme.spacing.medium)
            .border(
                BorderStroke(BFBTheme.spacing.border, BFBTheme.colors.border),
                RoundedCornerShape(BFBTheme.spacing.medium)
            )
            .width(190.dp)
            .height(196.dp)
            .padding(start = BFBTheme.spacing.medium),
        verticalArrangement = Arrangement.Top
    ) {

        ProductIcon(
            iconRef = step.image,
            modifier = Modifier
                .padding(vertical = BFBTheme.spacing.medium)
                .width(BFBTheme.spacing.small)
                .height(BFBTheme.spacing.small)
        )
        // The fixed height plus maxLines 2 caps long titles at two lines and leaves the same space
        // for short ones.
        Text(
            text = step.title,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.extraSmall)
                .height(BFBTheme.spacing.huge),
            maxLines = 2,
            style = BFBTheme.typography.titleSmall
        )
        Text(
            text = step.description,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.large, end = BFBTheme.spacing.large)
                .height(BFBTheme.spacing.extraHuge),
            color = BFBTheme.colors.secondaryText,
            style = BFBTheme.typography.bodySmall
        )
        // The notice line is drawn only when the step has one; otherwise the card ends after the
        // description.
        step.notice?.let { notice ->
            Text(
                text = notice,
                modifier = Modifier
                    .height(BFBTheme.spacing.extraExtraLarge)
                    .padding(top = BFBTheme.spacing.large, end = BFBTheme.spacing.large),
                color = BFBTheme.colors.secondaryText,
                style = BFBTheme.typography.caption
            )
        }
    }
}

/**
 * Stacks one PdfItem per PDF in list order; an empty list gives an empty padded column.
 */
@Composable
private fun PdfList(pdfs: List<PDF>, onClick: (pdf: PDF) -> Unit) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.extraSmall
            ),
        verticalArrangement = Arrangement.Top
    ) {
        pdfs.forEach { pdf ->
            PdfItem(pdf, onClick)
        }
    }
}

/**
 * Each cell's click lambda captures its own pdf, so the handler receives the tapped document.
 */
@Composable
private fun PdfItem(pdf: PDF, onClick: (pdf: PDF) -> Unit) {
    Box(
        modifier = Modifier.padding(
            vertical = BFBTheme.spacing.large
        )
    ) {
        PDFCell(
            label = pdf.title,
            onClick = { onClick(pdf) }
        )
    }

}

/**
 * Bordered column of expandable questions; each item gets the product code so the click callback
 * can report both the code and the question id.
 */
@Composable
private fun QuestionsList(
    code: ProductCode,
    questions: List<ProductQuestion>,
    onQuestionClick: (code: ProductCode, id: ProductQuestion.Id) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.medium)
            .border(
                BorderStroke(BFBTheme.spacing.border, BFBTheme.colors.border),
                RoundedCornerShape(BFBTheme.spacing.medium)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        questions.forEach { question ->
            QuestionItem(question, code, onQuestionClick)
        }
    }
}

/**
 * One expandable question: the title row toggles the response, and onQuestionClick fires only when
 * the item opens, never when it closes.
 */
@Composable
private fun QuestionItem(
    question: ProductQuestion,
    code: ProductCode,
    onQuestionClick: (code: ProductCode, id: ProductQuestion.Id) -> Unit
) {
    // The expanded flag is remembered per item position in the column and starts collapsed.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.large),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                question.title,
                modifier = Modifier
                    .padding(vertical = BFBTheme.spacing.large)
                    .weight(4.5f),
                style = BFBTheme.typography.subtitle
            )
            // The check reads the state before the toggle. Example: a tap on a collapsed item
            // fires the callback, then sets expanded to true; the next tap fires nothing and
            // collapses it.
            IconButton(
                onClick = {
                    if (!expanded) {
                        onQuestionClick(code, question.id)
                    }
                    expanded = !expanded
                },
                modifier = Modifier
                    .padding(BFBTheme.spacing.extraExtraSmall)
                    .weight(0.5f)
            ) {

                // The icon and its description switch with the state: chevron up with the reduce
                // label when open, chevron down with the expand label when closed.
                if (expanded) Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_up),
                    contentDescription = stringResource(id = R.string.credit_details_reduce_button)
                )
                else Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_down),
                    contentDescription = stringResource(id = R.string.credit_details_expand_button)
                )
            }
        }
        // The response stays in composition only while expanded, and it appears with an animation.
        AnimatedVisibility(visible = expanded) {
            Text(
                question.response,
                modifier = Modifier.padding(
                    horizontal = BFBTheme.spacing.medium,
                    vertical = BFBTheme.spacing.extraSmall
                ),
                color = BFBTheme.colors.secondaryText,
                style = BFBTheme.typography.bodySmall
            )
        }
        // Every question ends with a divider, including the last one.
        showSectionDivider()
    }
}

/**
 * Collapsible legal terms block, collapsed at first; the title and description come straight from
 * LegalTerms.
 */
@Composable
private fun LegalTermsSection(legalTerms: LegalTerms) {
    // Kept as a MutableState object rather than a delegated var, so the same holder can be passed
    // to LegalTermsToggleIcon.
    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.large),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                legalTerms.title,
                color = BFBTheme.colors.primaryText,
                style = BFBTheme.typography.subtitle
            )

            IconButton(
                onClick = { expanded.value = !expanded.value },
                modifier = Modifier
                    .padding(BFBTheme.spacing.extraExtraSmall)
                    .weight(0.5f)
            ) {
                LegalTermsToggleIcon(expanded)
            }

        }
        // Shows the description only while the flag is true.
        AnimatedVisibility(visible = expanded.value) {
            Text(legalTerms.description)
        }
    }
}

/**
 * Bottom action bar whose tap is resolved in a fixed priority: partner KO first, then the enabled
 * flag, then the subscribed flag, then runtime permissions. Each blocking outcome sets one
 * remembered flag, which shows its dialog or snackbar until that UI resets it. Example: koStatus
 * true shows the partner dialog even when enabled is true. With koStatus false and enabled false,
 * the disabled dialog shows instead.
 */
@Composable
private fun ProductSubscriptionFooter(
    subscriptionInitiation: SubscriptionInitiation,
    code: ProductCode,
    subscribed: Boolean,
    enabled: Boolean,
    onSubscription: (ProductCode) -> Unit,
    onUnsubscribe: (ProductCode) -> Unit,
    koStatus: Boolean
) {
    // All three flags start false; only the click handler sets them to true, and the dialogs and
    // snackbar set them back.
    val subscriptionDisabled = remember {
        mutableStateOf(false)
    }

    val notAllowed = remember {
        mutableStateOf(false)
    }

    val partnerKo = remember {
        mutableStateOf(false)
    }

    // Read here because LocalContext can only be read during composition, while the permission
    // checks run later inside the click lambda.
    val context = LocalContext.current

    // Registered during composition because the launcher has to exist before the click handler can
    // launch it.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val areGranted = permissions.values.all { it }
        // The callback continues only when every requested permission is granted, and it then
        // calls onUnsubscribe alone, not onSubscription.
        if (areGranted) {
            onUnsubscribe(code)
        }
    }

    FloatingActionBar(
        text = subscriptionInitiation.actionTitle,
        title = subscriptionInitiation.title,
        subTitle = subscriptionInitiation.subTitle,
        onClick = {
            if (koStatus) {
                // The KO check runs first, so a partner KO outcome takes precedence over every
                // other outcome.
                partnerKo.value = true
            } else if (enabled) {
                if (subscribed) {
                    // From API 33 (Tiramisu) only the camera permission is requested; on older
                    // versions, read access to external storage is requested as well.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    // Every listed permission must already be granted; a single missing one routes
                    // to the launcher, which requests the whole array again.
                    val isEnabled = permissions.all {
                        ContextCompat.checkSelfPermission(
                            context, it
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    if (!isEnabled) permissionLauncher.launch(permissions)
                    else {
                        // With the permissions already held, both callbacks run with the same
                        // code, onSubscription first and then onUnsubscribe.
                        onSubscription(code)
                        onUnsubscribe(code)
                    }
                } else notAllowed.value = true
            } else subscriptionDisabled.value = true

        })

    // Each flag is read here during composition, so setting it in the click handler triggers a
    // recomposition that shows the matching UI.
    if (subscriptionDisabled.value) {
        SubscriptionDisabledDialog(subscriptionDisabled)
    }

    if (notAllowed.value) {
        SubscriptionNotAllowedSnackBar(notAllowed)
    }

    if (partnerKo.value) {
        SubscriptionPartnerKODialog(partnerKo)
    }
}

/**
 * Single-button dialog for a product whose subscription is switched off; its button clears the
 * flag, which removes the dialog on the next recomposition.
 */
@Composable
private fun SubscriptionDisabledDialog(showDialog: MutableState<Boolean>) {
    BaseDialog(
        dismissButton = DialogButton(
            text = stringResource(id = R.string.subscription_disabled_button_label),
            onClick = { showDialog.value = false }
        ),
        title = stringResource(id = R.string.subscription_disabled_title),
        message = stringResource(id = R.string.subscription_disabled_sub_title)
    )
}

/**
 * Follows the same pattern as the disabled dialog, with the partner KO texts.
 */
@Composable
private fun SubscriptionPartnerKODialog(showDialog: MutableState<Boolean>) {
    BaseDialog(
        dismissButton = DialogButton(
            text = stringResource(id = R.string.product_webview_partner_ko_button),
            onClick = { showDialog.value = false }
        ),
        title = stringResource(id = R.string.product_webview_partner_ko_title),
        message = stringResource(id = R.string.product_webview_partner_ko_body)
    )
}

/**
 * Snackbar for the not-allowed case; its action clears the flag, so the snackbar leaves
 * composition.
 */
@Composable
private fun SubscriptionNotAllowedSnackBar(showSnackBar: MutableState<Boolean>) {
    InfoSnackBar(text = stringResource(id = R.string.insurance_subscription_not_allowed_content),
            action = { showSnackBar.value = false }
            )
}

/**
 * Error state with a back arrow and a centered refresh button; the button requests the product
 * details again, using the code derived from the name.
 */
@Composable
fun ProductDetailsError(
    productName: String,
    onBackPressed: () -> Unit,
    getProductDetails: (ProductCode) -> Unit
) {
    // Maps the display name back to a code through localized resources; the insurance name and any
    // unmatched name both fall through to MOBILE_INSURANCE.
    val code = when (productName) {
        stringResource(id = R.string.product_name_personal_loan) -> ProductCode.PERSONAL_LOAN
        stringResource(id = R.string.product_name_renewal_loan) -> ProductCode.RENEWABLE_LOAN
        stringResource(id = R.string.product_name_debt_consolidation_loan) -> ProductCode.DEBT_CONSOLIDATION_LOAN
        else -> ProductCode.MOBILE_INSURANCE
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(productName) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // The code was resolved during composition, so a tap reuses it without matching the
            // name again.
            IconButton(onClick = { getProductDetails(code) }) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
        }
    }
}

/**
 * Sample product built entirely from fixed texts, with repeated advantages and steps, an empty FAQ
 * list and a null last argument to ProductDetails. With the empty FAQ list, QuestionsList would
 * draw only its bordered frame.
 */
private val defaultProduct =
    Product(
        productInfo = ProductInfo(
            category = ProductCategory.CREDIT,
            name = "Prêt personnel",
            image = "image",
            code = ProductCode.PERSONAL_LOAN,
            provider = Provider(
                providerDescription = "Un partenariat",
                providerLogo = "logo",
                providerName = "Sofinco"
            )
        ),
        productDetails = ProductDetails(
            disclaimer = "Un crédit vous engage et doit être remboursé",
            advantages = Advantages(
                advantageTitle = "Le prêt qui accompagne vos projets",
                advantageDetails = "Achat important, travaux",
                advantageList = listOf(
                    Advantage(
                        id = "1",
                        icon = "image",
                        description = "Vous profitez d’un taux préférentiel réservé à nos clients"
                    ),
                    Advantage(
                        id = "1",
                        icon = "image",
                        description = "Vous profitez d’un taux préférentiel réservé à nos clients"
                    ),
                    Advantage(
                        id = "1",
                        icon = "image",
                        description = "Vous profitez d’un taux préférentiel réservé à nos clients"
                    ),
                    Advantage(
                        id = "1",
                        icon = "image",
                        description = "Vous profitez d’un taux préférentiel réservé à nos clients"
                    )
                )
            ),
            howToSubscribe = HowToSubscribe(
                "Souscrivez en 5 minutes !",
                "image",
                howToSubscribeSteps = listOf(
                    HowToSubscribeSteps(
                        "1", "1.Faites votre demande en ligne",
                        "image",
                        "Vous avez tout de suite une réponse de principe.",
                        null
                    ),
                    HowToSubscribeSteps(
                        "1", "1.Faites votre demande en ligne",
                        "image",
                        "Vous avez tout de suite une réponse de principe.",
                        null
                    ),
                    HowToSubscribeSteps(
                        "1", "1.Faites votre demande en ligne",
                        "image",
                        "Vous avez tout de suite une réponse de principe.",
                        null
                    ),
                )
            ),
            productFaq = ProductFaq(
                "title", "details", listOf()
            ),
            legalTerms = LegalTerms("Point juridique", "",
                "Le Prêt Perso est un prêt amortissable, au Taux Annuel"),
            null
        ),
        subscriptionInitiation = SubscriptionInitiation(
            "title", "subtitle", "button title"
        )
    )

/**
 * Sample status passed positionally in ProductSubscriptionStatus constructor order, with the first
 * three flags true and the last three false.
 */
private val defaultProductSubscriptionStatus = ProductSubscriptionStatus(
    true, true, true, false, false, false
)
