/*
 * Holds 21 base text styles plus a defaultTextStyle and exposes many role-named aliases, each of
 * which reads one base style when accessed. Only constructor values are stored, so equals,
 * hashCode and copy see the 22 constructor styles and ignore the aliases, while each alias follows
 * its base after a copy. defaultTextStyle takes body4 when it is omitted at construction, but it
 * is stored. For example, copy(body4 = s) leaves defaultTextStyle on the old body4, while body,
 * paragraph and the other body4 aliases return s. Screens reach an instance through
 * BFBTheme.typography.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/** The 21 dictionary text styles; the names that screens read point at them. */
@Immutable
data class BFBTypography(
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val heading5: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val body4: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val overline1: TextStyle,
    val button1: TextStyle,
    val button2: TextStyle,
    val label1: TextStyle,
    val label2: TextStyle,
    val code1: TextStyle,
    val code2: TextStyle,
    val code3: TextStyle,
    val defaultTextStyle: TextStyle = body4
) {
    /**
     * Each alias is a getter over one base style. Aliases that share a base, such as label,
     * labelStyle and accountLabel on label1, always return the same TextStyle.
     */
    val accountLabel: TextStyle get() = label1
    val accountValue: TextStyle get() = body1
    val actionLabel: TextStyle get() = label1
    val amount: TextStyle get() = heading2
    /**
     * amountDecimals is the only alias that reads body2; amount and amountTitle read heading2.
     */
    val amountDecimals: TextStyle get() = body2
    val amountTitle: TextStyle get() = heading2
    val badgeLabel: TextStyle get() = label1
    val bfbTitle: TextStyle get() = heading1
    val body: TextStyle get() = body4
    val bodyBold: TextStyle get() = body1
    val bodyHighlight: TextStyle get() = body1
    val bodyLarge: TextStyle get() = body4
    val bodyLink: TextStyle get() = body1
    val bodyMedium: TextStyle get() = body1
    val bodyRegular: TextStyle get() = body4
    val bodySmall: TextStyle get() = body3
    val bodyStyle: TextStyle get() = body4
    val bodyText: TextStyle get() = body4
    val bodyText1Bold: TextStyle get() = body1
    val bodyText1Medium: TextStyle get() = body1
    /**
     * bodyXLarge reads heading2 rather than a body style, so it changes together with heading2 and
     * with the display and titleLarge aliases.
     */
    val bodyXLarge: TextStyle get() = heading2
    val bold: TextStyle get() = body1
    val boldBody: TextStyle get() = body1
    val bottomSheetTitle: TextStyle get() = heading1
    val boxText: TextStyle get() = body4
    /**
     * button reads button1; no alias here reads button2.
     */
    val button: TextStyle get() = button1
    /**
     * caption, captionLink and captionRegular read caption2, while captionBold reads caption1.
     */
    val caption: TextStyle get() = caption2
    val captionBold: TextStyle get() = caption1
    val captionLink: TextStyle get() = caption2
    val captionRegular: TextStyle get() = caption2
    /**
     * cardNumber is the only alias that reads a code style, code1; code2 and code3 are held, but
     * no alias reads them.
     */
    val cardNumber: TextStyle get() = code1
    val cardSubtitle: TextStyle get() = heading5
    val cardTitle: TextStyle get() = heading5
    val contentStyle: TextStyle get() = body4
    val contentTitle: TextStyle get() = heading5
    val contractInformation: TextStyle get() = body3
    val deadlineStyle: TextStyle get() = body3
    val description: TextStyle get() = body3
    val descriptionStyle: TextStyle get() = body3
    val detail: TextStyle get() = body3
    val detailStyle: TextStyle get() = body3
    val details: TextStyle get() = body3
    val display: TextStyle get() = heading2
    val displayL: TextStyle get() = heading2
    val emptyTextStyle: TextStyle get() = body3
    val errorBody: TextStyle get() = body4
    val errorBodyBold: TextStyle get() = body1
    /**
     * h1 reads heading2 and h3 reads heading1, so the number in an h alias is not the number of
     * the heading it returns; h5 and h6 both read heading5.
     */
    val h1: TextStyle get() = heading2
    val h3: TextStyle get() = heading1
    val h5: TextStyle get() = heading5
    val h6: TextStyle get() = heading5
    val header: TextStyle get() = heading1
    val headerStyle: TextStyle get() = heading1
    val headerSubtitle: TextStyle get() = heading5
    val headerTitle: TextStyle get() = heading1
    val heading: TextStyle get() = heading1
    val headline: TextStyle get() = heading1
    val helpText: TextStyle get() = body3
    val highlight: TextStyle get() = body1
    val hint: TextStyle get() = body3
    val iconCardTitle: TextStyle get() = heading5
    val inProgress: TextStyle get() = body4
    val infoDescription: TextStyle get() = body3
    val infoTitle: TextStyle get() = heading5
    val information: TextStyle get() = body3
    val itemTextStyle: TextStyle get() = body1
    val label: TextStyle get() = label1
    /**
     * labelLarge is the only alias that reads label2; labelMedium and the other label names read
     * label1.
     */
    val labelLarge: TextStyle get() = label2
    val labelMedium: TextStyle get() = label1
    val labelStyle: TextStyle get() = label1
    val legal: TextStyle get() = body3
    val link: TextStyle get() = body1
    val linkStyle: TextStyle get() = body1
    val linkText: TextStyle get() = body1
    val menuItem1: TextStyle get() = body1
    val navigationLabel: TextStyle get() = label1
    val note: TextStyle get() = body3
    val optionTextStyle: TextStyle get() = body1
    /**
     * overline reads label1, not overline1, and no alias here reads overline1.
     */
    val overline: TextStyle get() = label1
    val paragraph: TextStyle get() = body4
    val paragraphLink: TextStyle get() = body1
    val paragraphMedium: TextStyle get() = body1
    val priceStyle: TextStyle get() = body1
    val primaryText: TextStyle get() = body1
    val primaryTextStyle: TextStyle get() = body1
    val promotionalPriceStyle: TextStyle get() = body1
    val question: TextStyle get() = body1
    val screenTitle: TextStyle get() = heading1
    val secondaryText: TextStyle get() = body3
    val secondaryTextStyle: TextStyle get() = body3
    val sectionHeader: TextStyle get() = heading5
    val sectionLabel: TextStyle get() = label1
    val sectionTitle: TextStyle get() = heading5
    val stepLabel: TextStyle get() = label1
    /**
     * The subtitle aliases read heading5, not subtitle1 or subtitle2, and no alias in this class
     * reads either of those.
     */
    val subTitle: TextStyle get() = heading5
    val subline: TextStyle get() = heading5
    val subtitle: TextStyle get() = heading5
    val subtitleStyle: TextStyle get() = heading5
    val synthesisTitle: TextStyle get() = heading5
    val timer: TextStyle get() = heading1
    val title: TextStyle get() = heading1
    val titleLarge: TextStyle get() = heading2
    /**
     * titleMedium reads heading1, the same base as title, while titleLarge reads heading2 and
     * titleSmall reads heading5.
     */
    val titleMedium: TextStyle get() = heading1
    val titleSmall: TextStyle get() = heading5
    val titleStyle: TextStyle get() = heading1
    val titleText: TextStyle get() = heading1
    val topBarTitle: TextStyle get() = heading1
    /**
     * value reads body1, the base it shares with link, bold, highlight and question.
     */
    val value: TextStyle get() = body1
}
