/*
 * Builds a scrollable documents screen: a centred header with an animation, then a bordered box
 * with two download entries, one for the signed contract and one for the tax self-certification.
 * DocumentsScreenContent lays out the page and gives each DownloadDocumentButton a callback that
 * first opens the document sheet with its DocumentType and then runs the matching tracking call.
 * When content is short, the layout keeps the download box at the bottom of the screen; when it is
 * tall, the whole page scrolls. The only state is the remembered scroll position and the animation
 * loading; everything else comes from theme values, string resources and the three callbacks.
 */
package com.webank.common_ui_compose.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.common_ui_compose.theme.paletteColor12
import com.webank.common_ui_compose.ui.component.ExpandableBox
import com.webank.core.model.DocumentType
import com.webank.design_system.component.container.CardText
import com.webank.design_system.foundation.BFBTheme

/**
 * The three callbacks are invoked only from the two download card clicks; nothing runs them during
 * composition.
 */
@SuppressLint("PermissionLaunchedDuringComposition")
@ExperimentalMaterialApi
@ExperimentalPermissionsApi
@Composable
fun DocumentsScreenContent(
    trackDownloadContract: () -> Unit,
    trackDownloadSelfCert: () -> Unit,
    openDocumentSheet: (DocumentType) -> Unit,
) {
    // BoxWithConstraints exposes maxHeight, the visible height, which the Column below uses as its
    // minimum height.
    BoxWithConstraints {
    // Modifier order matters: verticalScroll comes before heightIn, so the scrolled content is at
    // least one screen tall, and padding comes last, so it is taken from inside that minimum.
    Column(
        modifier = Modifier
            .background(color = BFBTheme.colors.background, shape = RectangleShape)
            .fillMaxWidth(fraction = 1f)
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight)
            .padding(all = BFBTheme.dimens.horizontal),
    ) {
        Header()
        // With an unbounded scroll height, the weighted spacer takes the space left under the
        // minimum height and pushes the download box down. For example, 600dp of content against
        // an 800dp minimum gives it 200dp; once content exceeds the minimum, it gets none.
        Spacer(modifier = Modifier.weight(weight = 1f))
        //Download Box
        Column(
            modifier = Modifier
                .fillMaxSize(fraction = 1f)
                .padding(top = BFBTheme.dimens.horizontal)
                .border(
                    width = BFBTheme.borders.width,
                    color = BFBTheme.colors.border,
                    shape = RoundedCornerShape(BFBTheme.radius.medium),
                )
                .background(
                    color = BFBTheme.colors.surface,
                    shape = RoundedCornerShape(BFBTheme.radius.medium),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The sheet is opened before trackDownloadContract runs, and tracking happens only
            // after a tap on this card.
            DownloadDocumentButton(
                title = stringResource(
                    id = com.bforbank.android.R.string.data_review_documents_screen_contract_title,
                ),
                body = stringResource(
                    id = com.bforbank.android.R.string.data_review_documents_screen_contract_body,
                ),
                onDownloadDocument = {
                    openDocumentSheet(DocumentType.SIGNED_CONTRACT)
                    trackDownloadContract()
                },
            )

            // A 1dp line between the two entries, inset by the horizontal spacing on each side.
            Divider(
                modifier = Modifier
                    .fillMaxSize(fraction = 1f)
                    .padding(horizontal = BFBTheme.dimens.horizontal),
                thickness = 1.dp,
                color = paletteColor12,
            )

            // Same pattern as the contract entry, using TAX_SELF_CERTIFICATION and
            // trackDownloadSelfCert.
            DownloadDocumentButton(
                title = stringResource(
                    id = com.bforbank.android.R.string.data_review_documents_screen_tax_certificate_title,
                ),
                body = stringResource(
                    id = com.bforbank.android.R.string.data_review_documents_screen_tax_certificate_body,
                ),
                onDownloadDocument = {
                    openDocumentSheet(DocumentType.TAX_SELF_CERTIFICATION)
                    trackDownloadSelfCert()
                },
            )

        }
    }
    }
}

/**
 * Only the download card fires onDownloadDocument. The title goes into the ExpandableBox header
 * slot, and the body text and card go into its content slot.
 */
@ExperimentalMaterialApi
@Composable
fun DownloadDocumentButton(
    title: String,
    body: String,
    onDownloadDocument: () -> Unit,
) {
    ExpandableBox(
        header = {
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = BFBTheme.dimens.horizontal, vertical = BFBTheme.dimens.vertical),
                color = BFBTheme.colors.text,
                style = BFBTheme.typography.title,
            )
        },
    ) {
        // Uses the surface colour so the content matches the surrounding bordered box.
        Column(
            modifier = Modifier
                .background(color = BFBTheme.colors.surface, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = body,
                modifier = Modifier
                    .padding(horizontal = BFBTheme.dimens.horizontal)
                    .padding(bottom = BFBTheme.dimens.vertical),
                color = BFBTheme.colors.text,
                style = BFBTheme.typography.paragraph,
            )

            // The card label comes from one shared string resource, so both entries show the same
            // button text and differ only in their callback.
            CardText(
                Modifier.padding(all = BFBTheme.dimens.vertical),
                title = stringResource(id = com.bforbank.android.R.string.data_review_documents_screen_download_button),
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                    )
                },
                onClick = {

                    onDownloadDocument.invoke()

                },
            )

        }
    }
}

/**
 * A static header with no parameters: title, subtitle and body strings centred horizontally,
 * followed by the verify-information animation.
 */
@ExperimentalMaterialApi
@Composable
fun Header() {
    Box(
        modifier = Modifier
            .fillMaxSize(fraction = 1f),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(fraction = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(
                    id = com.bforbank.android.R.string.data_review_documents_screen_title,
                ),
                modifier = Modifier
                    .padding(all = BFBTheme.dimens.horizontal),
                color = BFBTheme.colors.text,
                style = BFBTheme.typography.headline,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(
                    id = com.bforbank.android.R.string.data_review_documents_screen_body_title,
                ),
                color = BFBTheme.colors.secondaryText,
                style = BFBTheme.typography.subtitle,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(
                    id = com.bforbank.android.R.string.data_review_documents_screen_body,
                ),
                color = BFBTheme.colors.secondaryText,
                style = BFBTheme.typography.body,
                textAlign = TextAlign.Center,
            )

            // The composition load is remembered across recompositions; until it is ready, the
            // delegated value is null.
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(
                    resId = BFBTheme.animations.verifyInformation,
                ),
            )

            // LottieAnimation accepts a null composition, so it draws nothing until loading
            // finishes and then plays with the library's default settings.
            LottieAnimation(
                modifier = Modifier
                    .padding(top = BFBTheme.dimens.large),
                composition = composition,
            )
        }
    }
}
