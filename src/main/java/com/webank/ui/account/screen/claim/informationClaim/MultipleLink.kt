/*
 * Renders two claim-screen paragraphs as styled text built from string resources concatenated
 * piece by piece. The commitments paragraph alternates regular and link styling but is shown with
 * plain Text, so it has no click handling. The privacy-policy paragraph tags two link ranges with
 * string annotations whose offsets are computed from the lengths of the pieces before them. On a
 * tap it looks up those annotations at the tapped offset and calls the matching callback.
 */
package com.webank.ui.account.screen.claim.informationClaim

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun MultipleLinkCommitmentsText() {
    // Six segments alternate body-regular and body-link styles, all in the regular text color;
    // none carries an annotation, so the link-styled parts only look different.
    val commitmentsText = buildAnnotatedString {
        withStyle(
            style = BFBTheme.typography.bodyRegular.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(stringResource(id = R.string.claim_our_commitment_three_first))
        }
        withStyle(
            style = BFBTheme.typography.bodyLink.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(stringResource(id = R.string.claim_our_commitment_three_link_first))
        }
        withStyle(
            style = BFBTheme.typography.bodyRegular.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(stringResource(id = R.string.claim_our_commitment_three_middle))
        }
        withStyle(
            style = BFBTheme.typography.bodyLink.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(stringResource(id = R.string.claim_our_commitment_three_link_middle))
        }
        withStyle(
            style = BFBTheme.typography.bodyRegular.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(stringResource(id = R.string.claim_our_commitment_three_last))
        }
        withStyle(
            style = BFBTheme.typography.bodyLink.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(stringResource(id = R.string.claim_our_commitment_three_link_last))
        }
    }
    Text(text = commitmentsText)
}

/**
 * The caller supplies the actions for the two links: the first link calls onOpenPrivacyPolicy and
 * the second calls onOpenMail.
 */
@Composable
fun MultipleLinkPrivacyPolicyText(
    onOpenPrivacyPolicy: () -> Unit,
    onOpenMail: () -> Unit
) {
    val privacyPolicyTextFirst =
        stringResource(id = R.string.claim_personal_data_management_privacy_policy_first)
    val privacyPolicyTextMiddle =
        stringResource(id = R.string.claim_personal_data_management_privacy_policy_middle)
    val linkTextFirst =
        stringResource(id = R.string.claim_personal_data_management_privacy_policy_link_first)
    val linkTextMiddle =
        stringResource(id = R.string.claim_personal_data_management_privacy_policy_link_middle)
    // These tags are the only link between the annotations added below and the lookups in onClick,
    // so both places must use the same values; the stored annotation value is the link text, but
    // the click handler never reads it.
    val tagLinkPrivacyPolicy = "TAG_LINK_PRIVACY_POLICY"
    val tagLinkMail = "TAG_LINK_MAIL"

    val privacyPolicyText = buildAnnotatedString {
        withStyle(
            style = BFBTheme.typography.captionRegular.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(privacyPolicyTextFirst)
        }
        // Offsets are absolute positions in the finished string, so this start must equal the
        // total length of everything appended before the link; adding or reordering segments
        // without updating it shifts the clickable range.
        val startIndexLinkFirst = privacyPolicyTextFirst.length
        addStringAnnotation(
            tag = tagLinkPrivacyPolicy,
            annotation = linkTextFirst,
            start = startIndexLinkFirst,
            end = startIndexLinkFirst + linkTextFirst.length
        )
        withStyle(
            style = BFBTheme.typography.captionLink.toSpanStyle().copy(
                color = BFBTheme.colors.link
            )
        ) {
            append(linkTextFirst)
        }
        withStyle(
            style = BFBTheme.typography.captionRegular.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            append(privacyPolicyTextMiddle)
        }
        // Sums the three segments appended before the mail link; for example, lengths 20, 14 and 5
        // put the first link at 20..34 and this one at 39..39 plus its own length.
        val startIndexLinkMiddle =
            privacyPolicyTextFirst.length + linkTextFirst.length + privacyPolicyTextMiddle.length
        addStringAnnotation(
            tag = tagLinkMail,
            annotation = linkTextMiddle,
            start = startIndexLinkMiddle,
            end = startIndexLinkMiddle + linkTextMiddle.length
        )
        withStyle(
            style = BFBTheme.typography.captionLink.toSpanStyle().copy(
                color = BFBTheme.colors.link
            )
        ) {
            append(linkTextMiddle)
        }
        withStyle(
            style = BFBTheme.typography.captionRegular.toSpanStyle().copy(
                color = BFBTheme.colors.text
            )
        ) {
            // The trailing segment gets no annotation, so taps on it match neither lookup and call
            // nothing.
            append(stringResource(id = R.string.claim_personal_data_management_privacy_policy_last))
        }
    }

    ClickableText(
        text = privacyPolicyText,
        modifier = Modifier.padding(
            top = BFBTheme.spacing.large,
            bottom = BFBTheme.spacing.small
        ),
        onClick = { offset ->
            // Dispatch the click to the link annotated at the tapped offset
            privacyPolicyText.getStringAnnotations(
                tag = tagLinkPrivacyPolicy,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                // Only whether an annotation exists at the offset matters; its value is ignored.
                onOpenPrivacyPolicy()
            }
            privacyPolicyText.getStringAnnotations(
                tag = tagLinkMail,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                // This lookup is a separate check rather than an else branch, so it runs whether
                // or not the privacy-policy lookup matched.
                onOpenMail()
            }
        }
    )
}
