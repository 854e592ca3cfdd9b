/*
 * Builds the Compose pieces of a subscription confirmation "what's next" section: a bordered
 * column of icon-and-text rows, titles, dividers, a status illustration and an acknowledgment
 * line. Several text composables take a template string, split it with splitBrackets, and put a
 * styled value (provider name, link, phone number or product name) between the first and last
 * pieces. The link and phone texts hand the URL or number back through a caller-supplied onClick,
 * and draw nothing when the split gives no first piece. The composables share no state and are
 * placed by the caller, typically inside whatsNextSteps.
 */
package com.webank.ui.credit.screen.subscriptionconfirmation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ProductCode
import com.webank.ui.credit.component.ProductIcon
import com.webank.ui.credit.constants.ContentConstants
import com.webank.ui.credit.splitBrackets

@Composable
fun nextStepsTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(bottom = BFBTheme.spacing.small),
        color = BFBTheme.colors.onSurface,
        style = BFBTheme.typography.h3
    )
}

@Composable
fun whatsNextSteps(content: @Composable () -> Unit) {
    // The border is applied before the padding, so the horizontal padding sits inside the rounded
    // border rather than around it.
    Column(
        modifier = Modifier
            .border(
                border = BorderStroke(BFBTheme.spacing.xxSmall, BFBTheme.colors.border),
                shape = RoundedCornerShape(BFBTheme.spacing.large)
            )
            .padding(horizontal = BFBTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = { content() }
    )
}

@Composable
fun whatsNextItem(
    iconUrl: String,
    textContent: @Composable () -> Unit
) {
    // There is end padding but no start padding, so the icon lines up with the column's own
    // horizontal padding; the icon gets a fixed size and the caller's text fills the rest of the
    // row.
    Row(
        modifier = Modifier.padding(
            top = BFBTheme.spacing.xSmall,
            end = BFBTheme.spacing.small,
            bottom = BFBTheme.spacing.xSmall
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            ProductIcon(
                modifier = Modifier.size(BFBTheme.spacing.xxLarge),
                iconRef = iconUrl
            )

            textContent()
        }
    )
}

@Composable
fun providerText(title: String, providerName: String) {
    // The title is split around its bracketed placeholder, which is replaced by the provider name
    val stringLinks = title.splitBrackets()

    val annotatedText = buildAnnotatedString {
        // If splitBrackets returns null, only the bold provider name is shown. If it returns a
        // single piece, firstOrNull and lastOrNull are the same element, so that piece is appended
        // both before and after the name.
        stringLinks?.firstOrNull()?.let { append(it) }

        withStyle(style = SpanStyle(fontWeight = FontWeight.Black)) {
            append(providerName)
        }

        stringLinks?.lastOrNull()?.let { append(it) }
    }

    Text(
        text = annotatedText,
        modifier = Modifier.padding(
            horizontal = BFBTheme.spacing.large,
            vertical = BFBTheme.spacing.small
        ),
        color = BFBTheme.colors.onSurface,
        style = BFBTheme.typography.body
    )
}

@Composable
fun urlText(
    title: String,
    url: String,
    onClick: (url: String) -> Unit
) {
    val stringLinks = title.splitBrackets()
    // Only the first piece of the split title is used, as the link label; any later pieces are
    // ignored.
    val linkName = stringLinks?.firstOrNull()

    linkName?.let {
        // The resource is formatted with the link label and the URL, and LinkifiedText then styles
        // the url substring in the link colour.
        val text = stringResource(
            R.string.product_confirmation_linkified_text,
            it,
            url
        )

        // The click lambda is remembered on onClick and url, so it is recreated only when one of
        // them changes, and it always reports this url.
        LinkifiedText(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.large,
                vertical = BFBTheme.spacing.small
            ),
            text = text,
            textStyle = BFBTheme.typography.body
                .copy(color = BFBTheme.colors.onSurface)
                .toSpanStyle(),
            linkText = url,
            linkStyle = BFBTheme.typography.body
                .copy(color = BFBTheme.colors.link)
                .toSpanStyle(),
            onLinkClick = remember(onClick, url) { { onClick(url) } }
        )
    }
}

@Composable
fun phoneText(
    description: String,
    phoneNumber: String,
    onClick: (url: String) -> Unit
) {
    val stringLinks = description.splitBrackets()
    val linkName = stringLinks?.firstOrNull()

    linkName?.let {
        val annotatedText = buildAnnotatedString {
            // The phone number follows the leading text, so the link annotation starts at its end
            val start = linkName.length
            val end = start + phoneNumber.length
            // Annotation ranges are explicit offsets, so the annotation can be added before any
            // text exists. Because the leading text appended next is linkName itself, the range
            // covers exactly the phone number. For example, with "Call " (5 chars) and "0102" (4
            // chars), the range is 5 to 9.
            addStringAnnotation("LINK", phoneNumber, start, end)
            append(it)

            withStyle(
                style = SpanStyle(
                    color = BFBTheme.colors.link,
                    fontWeight = FontWeight.Black
                )
            ) {
                append(phoneNumber)
            }

            // When the split yields a single piece, that same piece is appended again after the
            // number.
            append(stringLinks?.lastOrNull() ?: "")
        }

        ClickableText(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.large,
                vertical = BFBTheme.spacing.small
            ),
            text = annotatedText,
            style = BFBTheme.typography.body,
            onClick = remember(annotatedText, onClick, phoneNumber) {
                { offset ->
                    val annotation = annotatedText
                        .getStringAnnotations(
                            tag = "LINK",
                            start = offset,
                            end = offset
                        )
                        .firstOrNull()

                    annotation?.let { onClick(phoneNumber) }
                }
            }
        )
    }
}

@Composable
fun whatsNextText(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(
            horizontal = BFBTheme.spacing.large,
            vertical = BFBTheme.spacing.small
        ),
        color = BFBTheme.colors.onSurface,
        style = BFBTheme.typography.body
    )
}

@Composable
fun whatsNextDivider() {
    Divider(
        color = BFBTheme.colors.divider,
        thickness = BFBTheme.spacing.xxSmall,
        modifier = Modifier.padding(horizontal = BFBTheme.spacing.large)
    )
}

@Composable
fun confirmationSectionImage(imageUrl: String) {
    LottieImage(
        modifier = Modifier
            .padding(
                start = BFBTheme.spacing.large,
                end = BFBTheme.spacing.large,
                bottom = BFBTheme.spacing.large
            )
            .fillMaxWidth(1f)
            .height(ContentConstants.size)
            .clip(RoundedCornerShape(BFBTheme.spacing.xSmall)),
        rawRes = if (imageUrl == stringResource(R.string.whats_next_status_success)) {
            R.raw.illustration_success
        } else {
            R.raw.illustration_error
        },
        contentDesc = stringResource(R.string.section_image_description),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun acknowledgement(
    acknowledgment: String,
    prefix: String?
) {
    // Drops the bracketed part of the acknowledgment text
    val filteredAcknowledgment = try {
        // The pattern is greedy, so it removes everything from the first '[' to the last ']'. For
        // example, "A [x] B [y] C" becomes "A  C", which also drops the text between the two
        // brackets.
        val bracketPattern = "\\[.*]".toRegex()
        acknowledgment.replace(bracketPattern, "")
    } catch (e: Exception) {
        null
    }

    Text(
        text = "${prefix.orEmpty()}$filteredAcknowledgment",
        modifier = Modifier.padding(
            top = BFBTheme.spacing.large,
            bottom = BFBTheme.spacing.xSmall
        ),
        color = BFBTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.bodySmall
    )
}

@Composable
fun productDescription(
    description: String,
    productCode: ProductCode?
) {
    val stringLinks = description.splitBrackets()

    // Only these four product codes have a display name. Any other code, or a null one, leaves
    // just the surrounding template pieces with nothing highlighted between them.
    val productName = when (productCode) {
        ProductCode.PERSONAL_LOAN -> stringResource(R.string.product_name_personal_loan)
        ProductCode.DEBT_CONSOLIDATION_LOAN -> stringResource(R.string.product_name_debt_consolidation_loan)
        ProductCode.RENEWABLE_LOAN -> stringResource(R.string.product_name_renewal_loan)
        ProductCode.MOBILE_INSURANCE -> stringResource(R.string.product_name_insurance)
        else -> null
    }

    val annotatedText = buildAnnotatedString {
        // The same first-piece/last-piece assembly as providerText applies here, with the product
        // name in the primary colour instead of bold.
        stringLinks?.firstOrNull()?.let { append(it) }

        withStyle(
            style = SpanStyle(color = BFBTheme.colors.primary)
        ) {
            productName?.let { append(it) } ?: Unit
        }

        stringLinks?.lastOrNull()?.let { append(it) }
    }

    Text(
        text = annotatedText,
        modifier = Modifier.padding(
            vertical = BFBTheme.spacing.medium
        ),
        color = BFBTheme.colors.onSurface,
        style = BFBTheme.typography.caption,
    )
}
