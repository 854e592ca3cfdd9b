/*
 * Holds size and spacing tokens as a data class whose five constructor values are its only state;
 * equals, hashCode and copy see just these. Every named getter returns its own dp literal rather
 * than reading the constructor values. As a result, providing a BFBDimension with a different
 * icon24 through LocalBFBDimension leaves icon, iconSize and every other alias unchanged. Most
 * aliases resolve to 16.dp. The rest follow a scale of 4, 6, 8, 20, 24, 32, 40 and 48 dp, plus
 * fixed sizes such as 1, 12, 56, 120 and 200 dp.
 */
package com.webank.design_system.foundation

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * 图标大小token
 *
 * @property icon24：基础图标的尺寸
 * @property icon36：弹窗关闭按钮图标尺寸
 * @property size8：可以想象成一个方块或椭圆，把带颜色的点就像一个画框一样包在里面，并确保这个点永远不会和[色彩token]的"choice"组件发生交叉。
 * @property size52：图文icon特殊尺寸
 */
data class BFBDimension(
    val icon24: Dp,
    val icon36: Dp,
    val size8: Dp,
    val size52: Dp,
    val dimension100: Dp,
) {
    /**
     * Each getter returns a value from its own literal, so changing one literal changes only that
     * alias, even where several names share a value.
     */
    val amountBottomSpacing: Dp get() = 16.dp
    val areaCodeTopPadding: Dp get() = 16.dp
    val avatarLabelSpacing: Dp get() = 8.dp
    val bannerSpacing: Dp get() = 16.dp
    /**
     * barHeight at 96.dp and boxWidth at 328.dp are the largest single values apart from the
     * illustration size.
     */
    val barHeight: Dp get() = 96.dp
    val barPadding: Dp get() = 16.dp
    val bodyTopSpacing: Dp get() = 16.dp
    /**
     * borderWidth and the divider values are separate 1.dp literals and do not follow
     * BFBBordersWidth.borderWidth1 if that token changes.
     */
    val borderWidth: Dp get() = 1.dp
    val bottomMargin: Dp get() = 16.dp
    val bottomPadding: Dp get() = 16.dp
    /**
     * bottomSheetElevation, cardElevation, elevation and sheetElevation are all 4.dp, and both
     * blur radii are 12.dp.
     */
    val bottomSheetElevation: Dp get() = 4.dp
    val bottomSheetHorizontalPadding: Dp get() = 16.dp
    val bottomSheetTopPadding: Dp get() = 16.dp
    val bottomSpacing: Dp get() = 16.dp
    val boxWidth: Dp get() = 328.dp
    val buttonBottomPadding: Dp get() = 16.dp
    /**
     * buttonHeight is 16.dp, the same as the paddings. rowHeight, valueHeight, sheetPeekHeight and
     * skeletonCellHeight are 56.dp.
     */
    val buttonHeight: Dp get() = 16.dp
    val buttonSpacing: Dp get() = 16.dp
    val buttonTopPadding: Dp get() = 16.dp
    val buttonTopSpacing: Dp get() = 16.dp
    val buttonVerticalPadding: Dp get() = 16.dp
    val captionTopPadding: Dp get() = 16.dp
    val cardBlurRadius: Dp get() = 12.dp
    val cardContentPadding: Dp get() = 16.dp
    /**
     * cardCornerRadius here is a 12.dp literal, separate from the cardCornerRadius alias in
     * BFBBordersRadius, which reads radius12. The two change independently.
     */
    val cardCornerRadius: Dp get() = 12.dp
    val cardElevation: Dp get() = 4.dp
    val cardHorizontalSpacing: Dp get() = 16.dp
    val cardPadding: Dp get() = 16.dp
    val cardSpacing: Dp get() = 16.dp
    val cardTopPadding: Dp get() = 16.dp
    val cardTopSpacing: Dp get() = 16.dp
    val cardVerticalSpacing: Dp get() = 16.dp
    val cellMinHeight: Dp get() = 8.dp
    val contentPadding: Dp get() = 16.dp
    val contentSpacing: Dp get() = 16.dp
    val contentTopPadding: Dp get() = 16.dp
    val cornerRadius: Dp get() = 12.dp
    val curvedBackgroundHeight: Dp get() = 16.dp
    val dateBottomSpacing: Dp get() = 16.dp
    val defaultPadding: Dp get() = 16.dp
    val descriptionPadding: Dp get() = 16.dp
    val dialogCornerRadius: Dp get() = 12.dp
    val dimension: Dp get() = 16.dp
    val dividerHeight: Dp get() = 1.dp
    val dividerPadding: Dp get() = 16.dp
    val dividerThickness: Dp get() = 1.dp
    val elevation: Dp get() = 4.dp
    val endPadding: Dp get() = 16.dp
    val errorSpacing: Dp get() = 16.dp
    val errorTextTopPadding: Dp get() = 8.dp
    /**
     * The size words map as follows: xxSmall is 4, xSmall and its variants are 6, small is 8,
     * medium is 16, mediumLarge is 20, large is 24, xLarge and extraLarge are 32, xxLarge is 40
     * and xxxLarge is 48 dp.
     */
    val extraLarge: Dp get() = 32.dp
    val extraSmall: Dp get() = 6.dp
    val fieldSpacing: Dp get() = 8.dp
    val firstSectionSpacing: Dp get() = 24.dp
    val flagIconSize: Dp get() = 24.dp
    val formTopSpacing: Dp get() = 16.dp
    /**
     * Every header padding and spacing is 24.dp, as are the section values further down. The title
     * paddings and spacings are 8.dp, and headerShadowBlurRadius is 12.dp.
     */
    val headerAmountTopPadding: Dp get() = 24.dp
    val headerBottomPadding: Dp get() = 24.dp
    val headerBottomSpacing: Dp get() = 24.dp
    val headerShadowBlurRadius: Dp get() = 12.dp
    val headerSpacing: Dp get() = 24.dp
    val headerTitleTopPadding: Dp get() = 24.dp
    val headerTopPadding: Dp get() = 24.dp
    val horizontal: Dp get() = 16.dp
    val horizontalMargin: Dp get() = 16.dp
    val horizontalPadding: Dp get() = 16.dp
    val horizontalSpacing: Dp get() = 16.dp
    /**
     * icon, iconSize, iconContainerSize and the other 24.dp icon values are literals and do not
     * read the icon24 constructor value, although the default icon24 is also 24.dp.
     */
    val icon: Dp get() = 24.dp
    val iconBottomPadding: Dp get() = 8.dp
    val iconContainerSize: Dp get() = 24.dp
    val iconPadding: Dp get() = 8.dp
    val iconSize: Dp get() = 24.dp
    val iconSpacing: Dp get() = 8.dp
    val iconStartPadding: Dp get() = 8.dp
    val iconTextSpacing: Dp get() = 8.dp
    /**
     * Illustration width and height are both 200.dp, giving a square area. imageWidth, imageHeight
     * and imageSize are all 120.dp.
     */
    val illustrationHeight: Dp get() = 200.dp
    val illustrationSpacing: Dp get() = 24.dp
    val illustrationWidth: Dp get() = 200.dp
    val imageCornerRadius: Dp get() = 12.dp
    val imageHeight: Dp get() = 120.dp
    val imageSize: Dp get() = 120.dp
    val imageWidth: Dp get() = 120.dp
    val indicatorDot: Dp get() = 8.dp
    val infoIconPadding: Dp get() = 8.dp
    val infoIconSize: Dp get() = 24.dp
    val innerCornerRadius: Dp get() = 12.dp
    val inputSpacing: Dp get() = 16.dp
    val itemPadding: Dp get() = 8.dp
    val itemSpacing: Dp get() = 8.dp
    val labelBottomPadding: Dp get() = 8.dp
    val large: Dp get() = 24.dp
    val largeSpacing: Dp get() = 24.dp
    val lineWidth: Dp get() = 16.dp
    val loaderSpacing: Dp get() = 8.dp
    val logoPadding: Dp get() = 16.dp
    val logoTopPadding: Dp get() = 16.dp
    val medium: Dp get() = 16.dp
    val mediumLarge: Dp get() = 20.dp
    val mediumSpacing: Dp get() = 16.dp
    val movementAugmentedStartingPointSize: Dp get() = 120.dp
    val navIconTopPadding: Dp get() = 8.dp
    val outerCornerRadius: Dp get() = 12.dp
    val padding: Dp get() = 16.dp
    val paddingBottom: Dp get() = 16.dp
    val paddingHorizontal: Dp get() = 16.dp
    val paddingLarge: Dp get() = 24.dp
    val paddingMedium: Dp get() = 16.dp
    val paddingSmall: Dp get() = 8.dp
    val paddingTop: Dp get() = 16.dp
    val paddingVertical: Dp get() = 16.dp
    val panBottomPadding: Dp get() = 16.dp
    val paragraphSpacing: Dp get() = 16.dp
    val phoneNumberTopPadding: Dp get() = 16.dp
    val pickerTopPadding: Dp get() = 16.dp
    val pricePadding: Dp get() = 16.dp
    val progressBarHorizontalPadding: Dp get() = 16.dp
    val progressBarSize: Dp get() = 48.dp
    val progressBarStrokeWidth: Dp get() = 1.dp
    val progressBottomPadding: Dp get() = 16.dp
    val progressHeight: Dp get() = 4.dp
    val progressInvertedBottomPadding: Dp get() = 16.dp
    val progressSegmentWidth: Dp get() = 4.dp
    val progressStrokeWidth: Dp get() = 1.dp
    val radius: Dp get() = 12.dp
    val reasonStartPadding: Dp get() = 16.dp
    val rowHeight: Dp get() = 56.dp
    val rowVerticalPadding: Dp get() = 8.dp
    val screenHorizontalPadding: Dp get() = 16.dp
    val screenPadding: Dp get() = 16.dp
    val screenTopSpacing: Dp get() = 16.dp
    val sectionPadding: Dp get() = 24.dp
    val sectionSpacing: Dp get() = 24.dp
    val sectionTopSpacing: Dp get() = 24.dp
    val sectionVerticalPadding: Dp get() = 24.dp
    val selectedStepSize: Dp get() = 12.dp
    val sheetBottomSpacing: Dp get() = 16.dp
    val sheetContentPadding: Dp get() = 16.dp
    val sheetCornerRadius: Dp get() = 12.dp
    val sheetElevation: Dp get() = 4.dp
    val sheetPadding: Dp get() = 16.dp
    val sheetPeekHeight: Dp get() = 56.dp
    val sheetSpacing: Dp get() = 16.dp
    val sizeDp4: Dp get() = 16.dp
    val sizeLarge: Dp get() = 24.dp
    val sizeSmall: Dp get() = 8.dp
    val skeletonCellHeight: Dp get() = 56.dp
    val skeletonSize: Dp get() = 24.dp
    val small: Dp get() = 8.dp
    val smallPadding: Dp get() = 8.dp
    val smallSpacing: Dp get() = 8.dp
    val smallX: Dp get() = 6.dp
    val space: Dp get() = 16.dp
    val spaceMedium: Dp get() = 16.dp
    val spaceSmall: Dp get() = 8.dp
    val spacerPadding: Dp get() = 8.dp
    val spacerWidth: Dp get() = 8.dp
    val spacing: Dp get() = 16.dp
    val spacingCodeSent: Dp get() = 16.dp
    val spacingCustomerService: Dp get() = 16.dp
    val spacingDefault: Dp get() = 16.dp
    val spacingInvalidOtp: Dp get() = 16.dp
    /**
     * spacingL and spacingS both return 16.dp, unlike spacingLarge at 24.dp and spacingSmall at
     * 8.dp, so those short and long names are not interchangeable. spacingXS and spacingXL do
     * match their long forms.
     */
    val spacingL: Dp get() = 16.dp
    val spacingLarge: Dp get() = 24.dp
    val spacingM: Dp get() = 16.dp
    val spacingMedium: Dp get() = 16.dp
    val spacingS: Dp get() = 16.dp
    val spacingSmall: Dp get() = 8.dp
    val spacingXL: Dp get() = 32.dp
    val spacingXLarge: Dp get() = 32.dp
    val spacingXS: Dp get() = 6.dp
    val spacingXSmall: Dp get() = 6.dp
    val spacingXXLarge: Dp get() = 40.dp
    val standardSpacing: Dp get() = 16.dp
    val start: Dp get() = 16.dp
    val startPadding: Dp get() = 16.dp
    val statusBarHeight: Dp get() = 24.dp
    val stepSize: Dp get() = 8.dp
    val stepperContentGap: Dp get() = 8.dp
    val stepperHorizontalPadding: Dp get() = 16.dp
    val stepperItemSpacing: Dp get() = 8.dp
    val stepperSegmentPadding: Dp get() = 16.dp
    val subtitleTopPadding: Dp get() = 8.dp
    val tabPadding: Dp get() = 8.dp
    val tagNremark: Dp get() = 16.dp
    val textSpacing: Dp get() = 8.dp
    val textVerticalPadding: Dp get() = 8.dp
    val timelineTopPadding: Dp get() = 16.dp
    val titlePadding: Dp get() = 8.dp
    val titleSpacing: Dp get() = 8.dp
    val titleTopPadding: Dp get() = 8.dp
    val titleTopSpacing: Dp get() = 8.dp
    val top: Dp get() = 16.dp
    val topInset: Dp get() = 16.dp
    val topPadding: Dp get() = 16.dp
    val topSpacing: Dp get() = 16.dp
    val trailingSize: Dp get() = 24.dp
    val valueHeight: Dp get() = 56.dp
    val vertical: Dp get() = 16.dp
    val verticalPadding: Dp get() = 16.dp
    val verticalSpacing: Dp get() = 16.dp
    val xLarge: Dp get() = 32.dp
    val xSmall: Dp get() = 6.dp
    val xSmall2: Dp get() = 6.dp
    val xlarge: Dp get() = 32.dp
    val xsmall: Dp get() = 6.dp
    val xxLarge: Dp get() = 40.dp
    val xxSmall: Dp get() = 4.dp
    val xxxLarge: Dp get() = 48.dp
}

/** Local composition providing access to dimension tokens. */
val LocalBFBDimension = compositionLocalOf { dimension }

/**
 * Default instance read by LocalBFBDimension when no value is provided. dimension100 is set here,
 * but no getter in the class reads it.
 */
internal val dimension = BFBDimension(
    icon24 = 24.dp,
    icon36 = 36.dp,
    size8 = 8.dp,
    size52 = 52.dp,
    dimension100 = 100.dp
)
