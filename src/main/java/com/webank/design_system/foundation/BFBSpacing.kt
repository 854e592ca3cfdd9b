/*
 * Holds a Compose spacing scale: the 23 constructor steps are the only stored values, and every
 * other property is a getter that returns one of those steps or a fixed dp. Because the getters
 * only forward to the steps, copy(spacing8 = 20.dp) moves every getter that reads spacing8 to
 * 20.dp at once, while the fixed-dp getters stay where they are. Equality, hashCode and copy cover
 * only the 23 steps, so two instances with equal steps give equal values for every getter.
 * @Immutable tells Compose that an instance does not change once it is built.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The 23 dictionary spacing steps; the names that screens read point at them. */
@Immutable
data class BFBSpacing(
    val spacing1: Dp,
    val spacing2: Dp,
    val spacing3: Dp,
    val spacing4: Dp,
    val spacing5: Dp,
    val spacing6: Dp,
    val spacing7: Dp,
    val spacing8: Dp,
    val spacing9: Dp,
    val spacing10: Dp,
    val spacing11: Dp,
    val spacing12: Dp,
    val spacing13: Dp,
    val spacing14: Dp,
    val spacing15: Dp,
    val spacing16: Dp,
    val spacing17: Dp,
    val spacing18: Dp,
    val spacing19: Dp,
    val spacing20: Dp,
    val spacing21: Dp,
    val spacing22: Dp,
    val spacing23: Dp,
) {
    /**
     * Each getter has no backing field; it reads its step again on every access, so the getters
     * never hold a value that differs from the instance's steps.
     */
    val arcPadding: Dp get() = spacing8
    val badgeBottomPadding: Dp get() = spacing4
    val badgeContentHorizontal: Dp get() = spacing4
    val badgeInnerVertical: Dp get() = spacing4
    val badgeOuterVertical: Dp get() = spacing4
    val blockSpacing: Dp get() = spacing8
    val bodyPadding: Dp get() = spacing8
    val bodyTop: Dp get() = spacing8
    val bodyTopPadding: Dp get() = spacing8
    /**
     * The five 1.dp getters (border, borderWidth, dividerHeight, dividerThickness, hairline) are
     * fixed and do not follow any step, so changing a step through copy leaves them at 1.dp.
     */
    val border: Dp get() = 1.dp
    val borderWidth: Dp get() = 1.dp
    val bottom: Dp get() = spacing8
    val bottomGap: Dp get() = spacing4
    val bottomPadding: Dp get() = spacing8
    val bottomSpacing: Dp get() = spacing8
    val boxPaddingHorizontal: Dp get() = spacing8
    val boxPaddingVertical: Dp get() = spacing8
    val buttonBottomPadding: Dp get() = spacing8
    val buttonEndPadding: Dp get() = spacing8
    val buttonHorizontalPadding: Dp get() = spacing8
    /**
     * A height limit that reads the same step as the paddings around it, so changing spacing8 also
     * changes how tall a button may be.
     */
    val buttonMaxHeight: Dp get() = spacing8
    val buttonPadding: Dp get() = spacing8
    val buttonSpacing: Dp get() = spacing8
    val buttonTextVertical: Dp get() = spacing4
    val buttonTop: Dp get() = spacing8
    val buttonTopPadding: Dp get() = spacing8
    val buttonVerticalPadding: Dp get() = spacing8
    val cardBottomSpacing: Dp get() = spacing8
    val cardHorizontal: Dp get() = spacing8
    val cardHorizontalPadding: Dp get() = spacing8
    val cardPadding: Dp get() = spacing8
    val cardTop: Dp get() = spacing8
    val cardTopPadding: Dp get() = spacing8
    val cardVertical: Dp get() = spacing8
    val cardVerticalMargin: Dp get() = spacing8
    val cardsSpacing: Dp get() = spacing8
    val cellVertical: Dp get() = spacing4
    val compact: Dp get() = spacing8
    val containerPadding: Dp get() = spacing8
    val containerVerticalPadding: Dp get() = spacing8
    val content: Dp get() = spacing8
    val contentBottomPadding: Dp get() = spacing8
    val contentInset: Dp get() = spacing8
    val contentPadding: Dp get() = spacing8
    val contentSpacing: Dp get() = spacing8
    val contentTop: Dp get() = spacing8
    val contentTopPadding: Dp get() = spacing8
    /**
     * Corner radii come from the same steps as gaps: this one follows spacing4, and the image and
     * row radii follow spacing6.
     */
    val cornerRadiusSmall: Dp get() = spacing4
    val default: Dp get() = spacing8
    val descriptionSpacing: Dp get() = spacing8
    val descriptionTopPadding: Dp get() = spacing8
    val dividerInset: Dp get() = spacing8
    val dividerHeight: Dp get() = 1.dp
    val dividerThickness: Dp get() = 1.dp
    val dividerTop: Dp get() = spacing8
    val edge: Dp get() = spacing8
    val edgeVertical: Dp get() = spacing8
    /**
     * spacing2 backs both elevations as well as the tiny, xxs, xxSmall, xxsmall, extraExtraSmall
     * and progressSegment sizes, so changing it moves shadows and small gaps together.
     */
    val elevation: Dp get() = spacing2
    val endPadding: Dp get() = spacing8
    val errorBottomSpacing: Dp get() = spacing8
    val errorTopSpacing: Dp get() = spacing8
    /**
     * The named size ladder runs from xxxSmall on spacing1, through xxs on spacing2, xs on
     * spacing3, small on spacing4, medium on spacing8, mediumLarge on spacing10, large on
     * spacing11, xl on spacing13 and xxl on spacing15, up to huge on spacing17.
     */
    val extraExtraLarge: Dp get() = spacing15
    val extraExtraSmall: Dp get() = spacing2
    val extraHuge: Dp get() = spacing17
    val extraLarge: Dp get() = spacing13
    val extraSmall: Dp get() = spacing3
    val fieldSpacing: Dp get() = spacing4
    val fieldTop: Dp get() = spacing4
    val firstCardHorizontal: Dp get() = spacing8
    val firstCardTop: Dp get() = spacing8
    val footer: Dp get() = spacing8
    val gap: Dp get() = spacing4
    val groupSpacing: Dp get() = spacing8
    /**
     * Reads no step, so it stays a single dp line under any scale.
     */
    val hairline: Dp get() = 1.dp
    val headerSpacing: Dp get() = spacing11
    val headerTop: Dp get() = spacing11
    val headerTopPadding: Dp get() = spacing11
    val horizontal: Dp get() = spacing8
    val horizontalPadding: Dp get() = spacing8
    val huge: Dp get() = spacing17
    val iconEnd: Dp get() = spacing4
    val iconEndPadding: Dp get() = spacing4
    val iconGap: Dp get() = spacing4
    val iconPadding: Dp get() = spacing4
    /**
     * A size, not a gap, yet it reads spacing11 like large and the section spacings, so icons grow
     * with section spacing.
     */
    val iconSize: Dp get() = spacing11
    val iconSpacing: Dp get() = spacing4
    val iconStartPadding: Dp get() = spacing4
    val iconTextSpacing: Dp get() = spacing4
    val iconTop: Dp get() = spacing4
    /**
     * The only getter with a fixed size other than 1.dp; it stays at 200.dp whatever steps the
     * instance holds.
     */
    val illustrationHeight: Dp get() = 200.dp
    val illustrationPadding: Dp get() = spacing11
    val illustrationSpacing: Dp get() = spacing11
    val illustrationTop: Dp get() = spacing11
    val illustrationTopPadding: Dp get() = spacing11
    val imageBottomPadding: Dp get() = spacing8
    /**
     * Shares spacing6 with rowCornerRadius; no other getter reads that step.
     */
    val imageCornerRadius: Dp get() = spacing6
    val imageToTitle: Dp get() = spacing4
    val imageTopPadding: Dp get() = spacing8
    val inProgressTop: Dp get() = spacing8
    val indent: Dp get() = spacing8
    val indicatorGap: Dp get() = spacing4
    val indicatorPadding: Dp get() = spacing8
    val initialsTopPadding: Dp get() = spacing8
    val inner: Dp get() = spacing4
    val innerPadding: Dp get() = spacing4
    val innerSpacing: Dp get() = spacing4
    val inputGap: Dp get() = spacing4
    val inputSpacing: Dp get() = spacing8
    val itemGap: Dp get() = spacing4
    val itemOffset: Dp get() = spacing4
    val itemPadding: Dp get() = spacing4
    val itemSpacing: Dp get() = spacing4
    val itemVerticalPadding: Dp get() = spacing4
    val labelSpacing: Dp get() = spacing4
    /**
     * large and lg are two names for spacing11 and always return the same value.
     */
    val large: Dp get() = spacing11
    val lg: Dp get() = spacing11
    val listHorizontalPadding: Dp get() = spacing8
    val listTop: Dp get() = spacing8
    val listTopPadding: Dp get() = spacing8
    val listVerticalPadding: Dp get() = spacing8
    val logoStartPadding: Dp get() = spacing8
    val margin: Dp get() = spacing8
    val md: Dp get() = spacing8
    val medium: Dp get() = spacing8
    /**
     * The only getter that reads spacing10, so this step can change without moving any other named
     * size.
     */
    val mediumLarge: Dp get() = spacing10
    val menuSpacing: Dp get() = spacing8
    val messageTop: Dp get() = spacing8
    val optionsTopSpacing: Dp get() = spacing8
    val padding: Dp get() = spacing8
    /**
     * Follows spacing13, the same step as extraLarge, xl, xLarge and xlarge, so all five always
     * agree.
     */
    val paddingExtraLarge: Dp get() = spacing13
    val paddingLarge: Dp get() = spacing11
    val paddingMedium: Dp get() = spacing8
    val paddingSmall: Dp get() = spacing4
    val pagePadding: Dp get() = spacing8
    val paragraphSpacing: Dp get() = spacing8
    val pickerPadding: Dp get() = spacing8
    val previewPadding: Dp get() = spacing8
    val progressSegment: Dp get() = spacing2
    val rateTop: Dp get() = spacing8
    val regular: Dp get() = spacing8
    val rowCornerRadius: Dp get() = spacing6
    val rowPadding: Dp get() = spacing4
    val rowVerticalPadding: Dp get() = spacing4
    val screenHorizontal: Dp get() = spacing8
    val screenMargin: Dp get() = spacing8
    val screenPadding: Dp get() = spacing8
    val screenTop: Dp get() = spacing8
    val screenTopPadding: Dp get() = spacing8
    val searchBarTop: Dp get() = spacing8
    val searchTop: Dp get() = spacing8
    val secondaryButtonSpacing: Dp get() = spacing8
    val secondaryButtonTopPadding: Dp get() = spacing8
    /**
     * Each section getter reads spacing11, the step of the header and illustration getters, so the
     * gaps between sections match those around headers and illustrations.
     */
    val section: Dp get() = spacing11
    val sectionBottom: Dp get() = spacing11
    val sectionGap: Dp get() = spacing11
    val sectionPadding: Dp get() = spacing11
    val sectionSpacing: Dp get() = spacing11
    val sectionTop: Dp get() = spacing11
    val sectionTopPadding: Dp get() = spacing11
    val sheetElevation: Dp get() = spacing2
    val sheetPadding: Dp get() = spacing8
    val sheetTop: Dp get() = spacing8
    /**
     * small and smallSpacing read spacing4, the step of most text, icon and item gaps, so changing
     * spacing4 shifts them all together.
     */
    val small: Dp get() = spacing4
    val smallSpacing: Dp get() = spacing4
    val snackbarHorizontal: Dp get() = spacing8
    val snackbarHostTop: Dp get() = spacing8
    val snackbarPadding: Dp get() = spacing8
    val snackbarTopPadding: Dp get() = spacing8
    val startPadding: Dp get() = spacing8
    val subtitleTop: Dp get() = spacing4
    val textBelowTitlePadding: Dp get() = spacing4
    val textBottomPadding: Dp get() = spacing4
    val textEnd: Dp get() = spacing4
    val textFieldVertical: Dp get() = spacing4
    val textGap: Dp get() = spacing4
    val textHeight: Dp get() = spacing4
    val textMargin: Dp get() = spacing4
    val textPadding: Dp get() = spacing4
    val textSpacing: Dp get() = spacing4
    val textStart: Dp get() = spacing4
    val textTop: Dp get() = spacing4
    val textTopPadding: Dp get() = spacing4
    val textVertical: Dp get() = spacing4
    val textVerticalPadding: Dp get() = spacing4
    val timerSpacing: Dp get() = spacing8
    val timerTextPadding: Dp get() = spacing4
    /**
     * The same value as xxs and xxSmall, and also the same as the elevations.
     */
    val tiny: Dp get() = spacing2
    val titlePadding: Dp get() = spacing4
    val titleSpacing: Dp get() = spacing4
    val titleToDetails: Dp get() = spacing4
    val titleTop: Dp get() = spacing4
    val titleTopPadding: Dp get() = spacing4
    val top: Dp get() = spacing8
    val topBarStartPadding: Dp get() = spacing8
    val topInset: Dp get() = spacing8
    val topPadding: Dp get() = spacing8
    val topSpacing: Dp get() = spacing8
    val vertical: Dp get() = spacing8
    val verticalPadding: Dp get() = spacing8
    /**
     * xLarge, xl and xlarge are three names for the same step; a change to spacing13 reaches all
     * three.
     */
    val xLarge: Dp get() = spacing13
    val xSmall: Dp get() = spacing3
    val xl: Dp get() = spacing13
    val xlarge: Dp get() = spacing13
    val xs: Dp get() = spacing3
    val xsmall: Dp get() = spacing3
    /**
     * xxLarge, xxl and extraExtraLarge read spacing15; huge and extraHuge, one step further, read
     * spacing17.
     */
    val xxLarge: Dp get() = spacing15
    val xxSmall: Dp get() = spacing2
    val xxl: Dp get() = spacing15
    val xxs: Dp get() = spacing2
    val xxsmall: Dp get() = spacing2
    /**
     * The smallest named size and the only getter that reads spacing1.
     */
    val xxxSmall: Dp get() = spacing1
}
