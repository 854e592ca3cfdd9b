/*
 * Holds a theme's colours as 74 observable slots, plus a long list of named colours that are
 * computed getters over those slots. A getter reads its slot each time it is called, so a
 * composable that reads textPrimary, for example, subscribes to color15 and redraws when that slot
 * is written. lightColors and darkColors fill the slots from the LightSemantics and DarkSemantics
 * tables in the same order. LocalBFBColors hands a palette down the composition and falls back to
 * lightColors. The function forms at the end just return the getter of the same name.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.webank.design_system.dictionary.DarkSemantics
import com.webank.design_system.dictionary.LightSemantics

/**
 * The 74 color slots of a theme, each held in snapshot state so that ProvideBFBResources can update
 * the remembered palette in place; the named colors that screens read point at these slots.
 */
@Stable
class BFBColors(
    color1: Color,
    color2: Color,
    color3: Color,
    secondaryVariant: Color,
    color5: Color,
    onPrimary: Color,
    color7: Color,
    primary: Color,
    color9: Color,
    background: Color,
    color11: Color,
    color12: Color,
    color13: Color,
    color14: Color,
    color15: Color,
    color16: Color,
    color17: Color,
    color18: Color,
    color19: Color,
    color20: Color,
    color21: Color,
    color22: Color,
    color23: Color,
    color24: Color,
    color25: Color,
    color26: Color,
    color27: Color,
    color28: Color,
    error: Color,
    color30: Color,
    color31: Color,
    color32: Color,
    color33: Color,
    primaryVariant: Color,
    color35: Color,
    secondary: Color,
    color37: Color,
    color38: Color,
    color39: Color,
    color40: Color,
    color41: Color,
    color42: Color,
    color43: Color,
    color44: Color,
    color45: Color,
    color46: Color,
    color47: Color,
    color48: Color,
    color49: Color,
    color50: Color,
    color51: Color,
    color52: Color,
    color53: Color,
    color54: Color,
    color55: Color,
    color56: Color,
    color57: Color,
    color58: Color,
    color59: Color,
    color60: Color,
    onError: Color,
    color62: Color,
    color63: Color,
    color64: Color,
    color65: Color,
    onBackground: Color,
    color67: Color,
    color68: Color,
    onSecondary: Color,
    color70: Color,
    color71: Color,
    color72: Color,
    color73: Color,
    color74: Color,
) {
    // In this initializer, color1 resolves to the constructor parameter. In the getters and
    // functions below, where parameters are out of scope, the same name means this state. The same
    // pattern holds for each slot.
    var color1 by mutableStateOf(color1)
    // color2 is the most shared slot. Accent, links, focus and selection colours, progress, the
    // primary button and tint20, tint32 and tint80 all read it, so one write recolours every one
    // of them.
    var color2 by mutableStateOf(color2)
    var color3 by mutableStateOf(color3)
    // Among the named colours, only aliceBlue reads secondaryVariant.
    var secondaryVariant by mutableStateOf(secondaryVariant)
    var color5 by mutableStateOf(color5)
    // onPrimary backs the icon and inverse-text names: avatarIconColor, defaultIconColor,
    // iconColor, iconPrimary, descriptionColor, textInverse, textLight, textOnPrimary and
    // bottomBarSelectedContent, among others.
    var onPrimary by mutableStateOf(onPrimary)
    // color7 is the information fill, read by infoBackground and infoBoxBackground.
    var color7 by mutableStateOf(color7)
    // No named colour in this class reads primary; primaryButton and primaryIcon read color2, and
    // primaryText reads color15.
    var primary by mutableStateOf(primary)
    var color9 by mutableStateOf(color9)
    // background backs the screen, scaffold, top bar, status bar and bottom bar backgrounds, as
    // well as progressBarColor and surface. A write here changes all of them together.
    var background by mutableStateOf(background)
    // color11 is the container fill. Cards, lists, avatar backgrounds and previews, boxes, the
    // checked checkbox and its checkmark, surface1, surfaceActive and surfacePressed read it.
    var color11 by mutableStateOf(color11)
    // color12 is the line colour: borders in their default and enabled states, card borders,
    // dividers, separators, outlines, step borders and the skeleton placeholders.
    var color12 by mutableStateOf(color12)
    // color13 covers disabled and inactive states for borders, icons, labels, text, progress,
    // unselected navigation items, unchecked checkboxes and the terminated and inactive statuses.
    var color13 by mutableStateOf(color13)
    var color14 by mutableStateOf(color14)
    // color15 is the main foreground. Body and title text, icons, content, palette colours 1 to 5,
    // and a few backgrounds such as headerBackground, iconBackground, itemBackground and
    // listItemBackground read it.
    var color15 by mutableStateOf(color15)
    // color16 backs error and negative foregrounds: borderError, errorBorder, errorIcon,
    // errorText, critical80, negative, negativeText, textError and textNegative.
    var color16 by mutableStateOf(color16)
    var color17 by mutableStateOf(color17)
    var color18 by mutableStateOf(color18)
    var color19 by mutableStateOf(color19)
    var color20 by mutableStateOf(color20)
    var color21 by mutableStateOf(color21)
    var color22 by mutableStateOf(color22)
    var color23 by mutableStateOf(color23)
    // color24 is the secondary foreground: labels, descriptions, subtitles, helper and detail
    // text, neutral names, tertiary, trout and the secondary button content.
    var color24 by mutableStateOf(color24)
    // color25 backs success and positive names, together with bonus, greenIcon, greenText and
    // validation.
    var color25 by mutableStateOf(color25)
    // color26 backs warning, warningBorder, warningIcon and warningText; the warning fill reads
    // color60 instead.
    var color26 by mutableStateOf(color26)
    // Read by scrimColor only.
    var color27 by mutableStateOf(color27)
    // Read by ripple only.
    var color28 by mutableStateOf(color28)
    // error is a separate slot from color16. Both palettes seed it from the same source as
    // color16, yet writing one does not change the other, and the named error colours read
    // color16.
    var error by mutableStateOf(error)
    var color30 by mutableStateOf(color30)
    var color31 by mutableStateOf(color31)
    var color32 by mutableStateOf(color32)
    var color33 by mutableStateOf(color33)
    // Like primary, the slots primaryVariant, secondary, onError and onSecondary are read by no
    // named colour here and can be reached only through their own names.
    var primaryVariant by mutableStateOf(primaryVariant)
    var color35 by mutableStateOf(color35)
    var secondary by mutableStateOf(secondary)
    var color37 by mutableStateOf(color37)
    var color38 by mutableStateOf(color38)
    // color39 is the error fill, read by errorBackground and surfaceError.
    var color39 by mutableStateOf(color39)
    var color40 by mutableStateOf(color40)
    var color41 by mutableStateOf(color41)
    var color42 by mutableStateOf(color42)
    var color43 by mutableStateOf(color43)
    var color44 by mutableStateOf(color44)
    var color45 by mutableStateOf(color45)
    var color46 by mutableStateOf(color46)
    var color47 by mutableStateOf(color47)
    var color48 by mutableStateOf(color48)
    var color49 by mutableStateOf(color49)
    var color50 by mutableStateOf(color50)
    var color51 by mutableStateOf(color51)
    var color52 by mutableStateOf(color52)
    var color53 by mutableStateOf(color53)
    var color54 by mutableStateOf(color54)
    var color55 by mutableStateOf(color55)
    var color56 by mutableStateOf(color56)
    // color58 is the success fill, read by successBackground only.
    var color57 by mutableStateOf(color57)
    var color58 by mutableStateOf(color58)
    var color59 by mutableStateOf(color59)
    // color60 is read by both warningBackground and upgradeCardBackground, so those two always
    // match.
    var color60 by mutableStateOf(color60)
    var onError by mutableStateOf(onError)
    var color62 by mutableStateOf(color62)
    var color63 by mutableStateOf(color63)
    var color64 by mutableStateOf(color64)
    var color65 by mutableStateOf(color65)
    // onBackground is reached through onSurface as well as through its own name.
    var onBackground by mutableStateOf(onBackground)
    // color67 backs emptyText and the three placeholder names.
    var color67 by mutableStateOf(color67)
    var color68 by mutableStateOf(color68)
    var onSecondary by mutableStateOf(onSecondary)
    var color70 by mutableStateOf(color70)
    var color71 by mutableStateOf(color71)
    var color72 by mutableStateOf(color72)
    var color73 by mutableStateOf(color73)
    var color74 by mutableStateOf(color74)

    // Several names here are the same colour under different spellings or wordings, all reading
    // one slot. For example, checkBoxChecked and checkboxChecked both give color11, and link,
    // linkColor, linkText and textLink all give color2.
    val accent: Color get() = color2
    val action: Color get() = color2
    val activeColor: Color get() = color2
    val activeStatus: Color get() = color2
    // The only named colour built on secondaryVariant.
    val aliceBlue: Color get() = secondaryVariant
    val alternativeBackground: Color get() = color11
    val avatarBackground: Color get() = color11
    val avatarColor: Color get() = color11
    // Avatar content and text read color15, while the avatar backgrounds and previews read
    // color11.
    val avatarContent: Color get() = color15
    val avatarIconColor: Color get() = onPrimary
    val avatarIconTint: Color get() = color11
    val avatarPreviewLarge: Color get() = color11
    val avatarPreviewSmall: Color get() = color11
    val avatarPreviewSquare: Color get() = color11
    val avatarText: Color get() = color15
    // Every name with background in it on this run reads the background slot, except
    // backgroundFilled, backgroundFocused, backgroundLight and backgroundSecondary, which read
    // color11.
    val backgroundColor: Color get() = background
    val backgroundDark: Color get() = background
    val backgroundDefault: Color get() = background
    val backgroundFilled: Color get() = color11
    val backgroundFocused: Color get() = color11
    val backgroundLight: Color get() = color11
    val backgroundPrimary: Color get() = background
    val backgroundSecondary: Color get() = color11
    val basicTextColor: Color get() = color15
    val bodyColor: Color get() = color15
    val bodyText: Color get() = color15
    val bodyTextColor: Color get() = color15
    val bonus: Color get() = color25
    val boostTextColor: Color get() = color15
    val border: Color get() = color12
    // Border states split over slots: active, focused and pressed read color2; default and enabled
    // read color12; disabled and inactive read color13; error reads color16.
    val borderActive: Color get() = color2
    val borderColor: Color get() = color12
    val borderDefault: Color get() = color12
    val borderDisabled: Color get() = color13
    val borderEnabled: Color get() = color12
    val borderError: Color get() = color16
    val borderFocused: Color get() = color2
    val borderInactive: Color get() = color13
    val borderPressed: Color get() = color2
    val bottomBarBackground: Color get() = background
    val bottomBarSelectedContent: Color get() = onPrimary
    val boxBackground: Color get() = color11
    val brand: Color get() = color2
    val brandLight: Color get() = color2
    val cardBackground: Color get() = color11
    val cardBorder: Color get() = color12
    val cardText: Color get() = color15
    // The checked fill and the checkmark both read color11, so the mark has the same colour as the
    // box under it; unchecked reads color13.
    val checkBoxChecked: Color get() = color11
    val checkBoxUnchecked: Color get() = color13
    val checkboxChecked: Color get() = color11
    val checkboxCheckmark: Color get() = color11
    val checkboxUnchecked: Color get() = color13
    val chevronTint: Color get() = color2
    val colorForegroundDefault: Color get() = color15
    val colorScaffoldBackground: Color get() = background
    val commentsIcon: Color get() = color15
    val containerBackground: Color get() = color11
    val content: Color get() = color15
    // contentBackground reads color15, the same slot as content and contentColor, so it gives the
    // same colour as the text it would sit behind.
    val contentBackground: Color get() = color15
    val contentColor: Color get() = color15
    val contentPrimary: Color get() = color15
    val coverContent: Color get() = color15
    val critical80: Color get() = color16
    val dataText: Color get() = color24
    val deadlineText: Color get() = color24
    val defaultBorderColor: Color get() = color12
    val defaultIconColor: Color get() = onPrimary
    val description: Color get() = color24
    // descriptionColor reads onPrimary while description reads color24; the names are alike but
    // the slots differ.
    val descriptionColor: Color get() = onPrimary
    val detailsText: Color get() = color24
    val dialogButtonText: Color get() = color15
    val disabled: Color get() = color13
    val disabledText: Color get() = color13
    val divider: Color get() = color12
    val dividerColor: Color get() = color12
    val downgradeCardBackground: Color get() = color11
    val dropDownTint: Color get() = color2
    val emptyText: Color get() = color67
    // The error fill reads color39, while the error foregrounds read color16.
    val errorBackground: Color get() = color39
    val errorBorder: Color get() = color16
    val errorIcon: Color get() = color16
    val errorText: Color get() = color16
    val feedback: Color get() = color15
    val fieldEnabled: Color get() = color2
    val fieldReadOnly: Color get() = color15
    val foundationPrimary: Color get() = onPrimary
    val greenIcon: Color get() = color25
    val greenText: Color get() = color25
    val groupedBackground: Color get() = color11
    val h80Text: Color get() = color15
    // headerBackground and headerText both read color15.
    val headerBackground: Color get() = color15
    val headerText: Color get() = color15
    val helpText: Color get() = color24
    val icon: Color get() = color15
    val iconActive: Color get() = color2
    val iconBackground: Color get() = color15
    val iconColor: Color get() = onPrimary
    val iconContainerBackground: Color get() = color11
    val iconDefault: Color get() = color15
    val iconDisabled: Color get() = color13
    val iconEnabled: Color get() = color2
    val iconFocused: Color get() = color2
    val iconGrey: Color get() = color24
    val iconInactive: Color get() = color13
    val iconPrimary: Color get() = onPrimary
    val iconSelected: Color get() = color2
    val iconTint: Color get() = color2
    val iconUnselected: Color get() = color13
    val inProgressStatus: Color get() = color2
    val inactiveStatus: Color get() = color13
    val indicator: Color get() = color2
    val indicatorInverted: Color get() = color2
    val info: Color get() = color15
    // The info fills read color7, infoBoxIcon reads color11, infoBorder and infoIconTint read
    // color2, and the info text and icons read color15.
    val infoBackground: Color get() = color7
    val infoBorder: Color get() = color2
    val infoBoxBackground: Color get() = color7
    val infoBoxIcon: Color get() = color11
    val infoBoxText: Color get() = color15
    val infoIcon: Color get() = color15
    val infoIconTint: Color get() = color2
    val infoText: Color get() = color15
    // itemBackground and itemText both read color15; listItemBackground, a few lines below, reads
    // it too.
    val itemBackground: Color get() = color15
    val itemText: Color get() = color15
    val label: Color get() = color24
    val labelDisabled: Color get() = color13
    val labelIconSkeleton: Color get() = color12
    val labelText: Color get() = color24
    val labelTextSkeleton: Color get() = color12
    val link: Color get() = color2
    val linkColor: Color get() = color2
    val linkText: Color get() = color2
    val listBackground: Color get() = color11
    val listItemBackground: Color get() = color15
    val loadingContent: Color get() = color15
    val m80Text: Color get() = color24
    val navigationItemSelected: Color get() = color2
    val navigationItemUnselected: Color get() = color13
    val negative: Color get() = color16
    val negativeText: Color get() = color16
    val neutral: Color get() = color24
    val neutral50: Color get() = color24
    val neutralDark: Color get() = color24
    val neutralText: Color get() = color24
    val neutralsBrandsBodyText: Color get() = color2
    val neutralsBrandsTitleLarge: Color get() = color2
    val noteText: Color get() = color24
    val onPrimaryActivated: Color get() = onPrimary
    val outline: Color get() = color12
    val outlineDark: Color get() = color12
    val outlineLight: Color get() = color12
    // All five palette colours read color15, so they give one colour.
    val paletteColor1: Color get() = color15
    val paletteColor2: Color get() = color15
    val paletteColor3: Color get() = color15
    val paletteColor4: Color get() = color15
    val paletteColor5: Color get() = color15
    val pickerButtonText: Color get() = color15
    val placeholder: Color get() = color67
    val placeholderActive: Color get() = color67
    val placeholderDefault: Color get() = color67
    val positive: Color get() = color25
    val positiveText: Color get() = color25
    val priceText: Color get() = color15
    val primaryActivated: Color get() = color2
    val primaryButton: Color get() = color2
    val primaryIcon: Color get() = color2
    val primaryPressed: Color get() = color2
    val primaryScreenBackground: Color get() = background
    val primaryText: Color get() = color15
    val primaryTextColor: Color get() = color15
    val progress: Color get() = color2
    val progressActive: Color get() = color2
    // progressBarColor reads background, while progress, progressColor and the active progress
    // names read color2 and progressInactive reads color13.
    val progressBarColor: Color get() = background
    val progressColor: Color get() = color2
    val progressInactive: Color get() = color13
    val progressIndicator: Color get() = color2
    val progressOnDark: Color get() = color2
    val promotionalPriceText: Color get() = color15
    val ripple: Color get() = color28
    val screenBackground: Color get() = background
    val screenBackgroundColor: Color get() = background
    val scrimColor: Color get() = color27
    val scrolledBackground: Color get() = background
    val secondaryButtonBorder: Color get() = color12
    val secondaryButtonBorderDisabled: Color get() = color13
    val secondaryButtonContent: Color get() = color24
    val secondaryButtonContentDisabled: Color get() = color13
    val secondaryText: Color get() = color24
    val secondaryTextColor: Color get() = color24
    val sectionHeaderText: Color get() = color15
    val separator: Color get() = color12
    val simpleCardBackground: Color get() = color11
    val skeleton: Color get() = color12
    val snackbarText: Color get() = color15
    val status: Color get() = color15
    val statusBarColor: Color get() = background
    val stepBorder: Color get() = color12
    val subText: Color get() = color24
    val subtext: Color get() = color24
    val subtitle: Color get() = color24
    val subtitleText: Color get() = color24
    val success: Color get() = color25
    // The success fill reads color58; the other success names read color25.
    val successBackground: Color get() = color58
    val successBorder: Color get() = color25
    val successIcon: Color get() = color25
    val successText: Color get() = color25
    val surface1: Color get() = color11
    val surfaceActive: Color get() = color11
    val surfaceError: Color get() = color39
    val surfacePressed: Color get() = color11
    val terminatedStatus: Color get() = color13
    val tertiary: Color get() = color24
    val text: Color get() = color15
    val textAccent: Color get() = color2
    val textActive: Color get() = color2
    val textBody: Color get() = color15
    val textColor: Color get() = color15
    val textCreditor: Color get() = color15
    val textDark: Color get() = color24
    val textDefault: Color get() = color15
    val textDetail: Color get() = color24
    val textDisabled: Color get() = color13
    val textEnabled: Color get() = color2
    val textError: Color get() = color16
    val textFocused: Color get() = color2
    val textInactive: Color get() = color13
    // The inverse and light text names read onPrimary, the slot that iconColor and iconPrimary
    // also use.
    val textInverse: Color get() = onPrimary
    val textLight: Color get() = onPrimary
    val textLink: Color get() = color2
    val textNegative: Color get() = color16
    val textNeutral: Color get() = color24
    val textOnBackground: Color get() = color15
    val textOnPrimary: Color get() = onPrimary
    val textPressed: Color get() = color2
    val textPrimary: Color get() = color15
    val textSecondary: Color get() = color24
    val textTertiary: Color get() = color24
    val textTitle: Color get() = color15
    val themedBackground: Color get() = background
    val timerText: Color get() = color15
    val tint20: Color get() = color2
    val tint32: Color get() = color2
    val tint80: Color get() = color2
    val title: Color get() = color15
    val titleColor: Color get() = color15
    val titleText: Color get() = color15
    val titleTextColor: Color get() = color15
    val topBar: Color get() = background
    val topBarBackground: Color get() = background
    val topBarColor: Color get() = background
    val topBarContent: Color get() = color15
    // transparent, white and whiteColor are fixed values: they ignore slot writes and give the
    // same colour in lightColors and darkColors.
    val transparent: Color get() = Color.Transparent
    val trout: Color get() = color24
    // The upgrade card reads color60, the warning fill, while downgradeCardBackground reads
    // color11, the card fill.
    val upgradeCardBackground: Color get() = color60
    val validation: Color get() = color25
    val warning: Color get() = color26
    val warningBackground: Color get() = color60
    val warningBorder: Color get() = color26
    val warningIcon: Color get() = color26
    val warningText: Color get() = color26
    val white: Color get() = Color.White
    val whiteColor: Color get() = Color.White
    // surface reads background, and onSurface reads onBackground.
    val surface: Color get() = background
    val onSurface: Color get() = onBackground

    // The same colors, for the screens that read them as functions.
    fun accent(): Color = accent
    // Each function returns the getter of the same name, so it reads the same slot and subscribes
    // in the same way when called in composition.
    fun activeStatus(): Color = activeStatus
    fun avatarColor(): Color = avatarColor
    // The function background() and the slot background sit side by side, as Kotlin allows a
    // property and a function to share a name; this returns the slot's current value.
    fun background(): Color = background
    fun backgroundColor(): Color = backgroundColor
    fun bodyColor(): Color = bodyColor
    fun bodyText(): Color = bodyText
    fun bodyTextColor(): Color = bodyTextColor
    fun border(): Color = border
    fun borderColor(): Color = borderColor
    fun cardBackground(): Color = cardBackground
    fun containerBackground(): Color = containerBackground
    fun critical80(): Color = critical80
    fun deadlineText(): Color = deadlineText
    fun defaultBorderColor(): Color = defaultBorderColor
    fun defaultIconColor(): Color = defaultIconColor
    fun detailsText(): Color = detailsText
    fun dialogButtonText(): Color = dialogButtonText
    fun disabledText(): Color = disabledText
    fun divider(): Color = divider
    fun downgradeCardBackground(): Color = downgradeCardBackground
    fun h80Text(): Color = h80Text
    fun icon(): Color = icon
    fun iconBackground(): Color = iconBackground
    // iconColor() gives onPrimary, while iconTint() gives color2 and icon() gives color15.
    fun iconColor(): Color = iconColor
    fun iconPrimary(): Color = iconPrimary
    fun iconTint(): Color = iconTint
    fun inactiveStatus(): Color = inactiveStatus
    fun infoBackground(): Color = infoBackground
    fun infoIcon(): Color = infoIcon
    fun itemBackground(): Color = itemBackground
    fun linkColor(): Color = linkColor
    fun m80Text(): Color = m80Text
    fun pickerButtonText(): Color = pickerButtonText
    fun placeholder(): Color = placeholder
    fun priceText(): Color = priceText
    fun primaryText(): Color = primaryText
    fun primaryTextColor(): Color = primaryTextColor
    // progressBarColor() gives the background slot, not the progress colour color2.
    fun progressBarColor(): Color = progressBarColor
    fun progressIndicator(): Color = progressIndicator
    fun promotionalPriceText(): Color = promotionalPriceText
    fun screenBackground(): Color = screenBackground
    fun screenBackgroundColor(): Color = screenBackgroundColor
    fun secondaryText(): Color = secondaryText
    fun secondaryTextColor(): Color = secondaryTextColor
    fun simpleCardBackground(): Color = simpleCardBackground
    fun subText(): Color = subText
    // surface() reaches the background slot through surface, so it matches background() and
    // screenBackground().
    fun surface(): Color = surface
    fun textBody(): Color = textBody
    fun textColor(): Color = textColor
    fun textNegative(): Color = textNegative
    fun textPrimary(): Color = textPrimary
    fun textSecondary(): Color = textSecondary
    fun tint20(): Color = tint20
    fun tint32(): Color = tint32
    fun tint80(): Color = tint80
    fun titleColor(): Color = titleColor
    fun titleText(): Color = titleText
    fun titleTextColor(): Color = titleTextColor
    fun topBarColor(): Color = topBarColor
    // Gives color60, the same colour as warningBackground.
    fun upgradeCardBackground(): Color = upgradeCardBackground
}

/**
 * Slots take lightColorN in constructor order, the named slots included: secondaryVariant takes
 * lightColor4, onPrimary lightColor6, primary lightColor8 and background lightColor10. error takes
 * lightColor16, the same source as color16. This is a single top-level instance, so a write to one
 * of its slots is seen by all code that holds it.
 */
val lightColors = BFBColors(
    color1 = LightSemantics.lightColor1,
    color2 = LightSemantics.lightColor2,
    color3 = LightSemantics.lightColor3,
    secondaryVariant = LightSemantics.lightColor4,
    color5 = LightSemantics.lightColor5,
    onPrimary = LightSemantics.lightColor6,
    color7 = LightSemantics.lightColor7,
    primary = LightSemantics.lightColor8,
    color9 = LightSemantics.lightColor9,
    background = LightSemantics.lightColor10,
    color11 = LightSemantics.lightColor11,
    color12 = LightSemantics.lightColor12,
    color13 = LightSemantics.lightColor13,
    color14 = LightSemantics.lightColor14,
    color15 = LightSemantics.lightColor15,
    color16 = LightSemantics.lightColor16,
    color17 = LightSemantics.lightColor17,
    color18 = LightSemantics.lightColor18,
    color19 = LightSemantics.lightColor19,
    color20 = LightSemantics.lightColor20,
    color21 = LightSemantics.lightColor21,
    color22 = LightSemantics.lightColor22,
    color23 = LightSemantics.lightColor23,
    color24 = LightSemantics.lightColor24,
    color25 = LightSemantics.lightColor25,
    color26 = LightSemantics.lightColor26,
    color27 = LightSemantics.lightColor27,
    color28 = LightSemantics.lightColor28,
    error = LightSemantics.lightColor16,
    color30 = LightSemantics.lightColor30,
    color31 = LightSemantics.lightColor31,
    color32 = LightSemantics.lightColor32,
    color33 = LightSemantics.lightColor33,
    primaryVariant = LightSemantics.lightColor34,
    color35 = LightSemantics.lightColor35,
    secondary = LightSemantics.lightColor36,
    color37 = LightSemantics.lightColor37,
    color38 = LightSemantics.lightColor38,
    color39 = LightSemantics.lightColor39,
    color40 = LightSemantics.lightColor40,
    color41 = LightSemantics.lightColor41,
    color42 = LightSemantics.lightColor42,
    color43 = LightSemantics.lightColor43,
    color44 = LightSemantics.lightColor44,
    color45 = LightSemantics.lightColor45,
    color46 = LightSemantics.lightColor46,
    color47 = LightSemantics.lightColor47,
    color48 = LightSemantics.lightColor48,
    color49 = LightSemantics.lightColor49,
    color50 = LightSemantics.lightColor50,
    color51 = LightSemantics.lightColor51,
    color52 = LightSemantics.lightColor52,
    color53 = LightSemantics.lightColor53,
    color54 = LightSemantics.lightColor54,
    color55 = LightSemantics.lightColor55,
    color56 = LightSemantics.lightColor56,
    color57 = LightSemantics.lightColor57,
    color58 = LightSemantics.lightColor58,
    color59 = LightSemantics.lightColor59,
    color60 = LightSemantics.lightColor60,
    onError = LightSemantics.lightColor61,
    color62 = LightSemantics.lightColor62,
    color63 = LightSemantics.lightColor63,
    color64 = LightSemantics.lightColor64,
    color65 = LightSemantics.lightColor65,
    onBackground = LightSemantics.lightColor66,
    color67 = LightSemantics.lightColor67,
    color68 = LightSemantics.lightColor68,
    onSecondary = LightSemantics.lightColor69,
    color70 = LightSemantics.lightColor70,
    color71 = LightSemantics.lightColor71,
    color72 = LightSemantics.lightColor72,
    color73 = LightSemantics.lightColor73,
    color74 = LightSemantics.lightColor74,
)

/**
 * Same slot order as lightColors, taken from DarkSemantics, with error again seeded from
 * darkColor16. It is likewise one shared instance.
 */
val darkColors = BFBColors(
    color1 = DarkSemantics.darkColor1,
    color2 = DarkSemantics.darkColor2,
    color3 = DarkSemantics.darkColor3,
    secondaryVariant = DarkSemantics.darkColor4,
    color5 = DarkSemantics.darkColor5,
    onPrimary = DarkSemantics.darkColor6,
    color7 = DarkSemantics.darkColor7,
    primary = DarkSemantics.darkColor8,
    color9 = DarkSemantics.darkColor9,
    background = DarkSemantics.darkColor10,
    color11 = DarkSemantics.darkColor11,
    color12 = DarkSemantics.darkColor12,
    color13 = DarkSemantics.darkColor13,
    color14 = DarkSemantics.darkColor14,
    color15 = DarkSemantics.darkColor15,
    color16 = DarkSemantics.darkColor16,
    color17 = DarkSemantics.darkColor17,
    color18 = DarkSemantics.darkColor18,
    color19 = DarkSemantics.darkColor19,
    color20 = DarkSemantics.darkColor20,
    color21 = DarkSemantics.darkColor21,
    color22 = DarkSemantics.darkColor22,
    color23 = DarkSemantics.darkColor23,
    color24 = DarkSemantics.darkColor24,
    color25 = DarkSemantics.darkColor25,
    color26 = DarkSemantics.darkColor26,
    color27 = DarkSemantics.darkColor27,
    color28 = DarkSemantics.darkColor28,
    error = DarkSemantics.darkColor16,
    color30 = DarkSemantics.darkColor30,
    color31 = DarkSemantics.darkColor31,
    color32 = DarkSemantics.darkColor32,
    color33 = DarkSemantics.darkColor33,
    primaryVariant = DarkSemantics.darkColor34,
    color35 = DarkSemantics.darkColor35,
    secondary = DarkSemantics.darkColor36,
    color37 = DarkSemantics.darkColor37,
    color38 = DarkSemantics.darkColor38,
    color39 = DarkSemantics.darkColor39,
    color40 = DarkSemantics.darkColor40,
    color41 = DarkSemantics.darkColor41,
    color42 = DarkSemantics.darkColor42,
    color43 = DarkSemantics.darkColor43,
    color44 = DarkSemantics.darkColor44,
    color45 = DarkSemantics.darkColor45,
    color46 = DarkSemantics.darkColor46,
    color47 = DarkSemantics.darkColor47,
    color48 = DarkSemantics.darkColor48,
    color49 = DarkSemantics.darkColor49,
    color50 = DarkSemantics.darkColor50,
    color51 = DarkSemantics.darkColor51,
    color52 = DarkSemantics.darkColor52,
    color53 = DarkSemantics.darkColor53,
    color54 = DarkSemantics.darkColor54,
    color55 = DarkSemantics.darkColor55,
    color56 = DarkSemantics.darkColor56,
    color57 = DarkSemantics.darkColor57,
    color58 = DarkSemantics.darkColor58,
    color59 = DarkSemantics.darkColor59,
    color60 = DarkSemantics.darkColor60,
    onError = DarkSemantics.darkColor61,
    color62 = DarkSemantics.darkColor62,
    color63 = DarkSemantics.darkColor63,
    color64 = DarkSemantics.darkColor64,
    color65 = DarkSemantics.darkColor65,
    onBackground = DarkSemantics.darkColor66,
    color67 = DarkSemantics.darkColor67,
    color68 = DarkSemantics.darkColor68,
    onSecondary = DarkSemantics.darkColor69,
    color70 = DarkSemantics.darkColor70,
    color71 = DarkSemantics.darkColor71,
    color72 = DarkSemantics.darkColor72,
    color73 = DarkSemantics.darkColor73,
    color74 = DarkSemantics.darkColor74,
)

/**
 * Readers outside any provider get lightColors. As a static local, providing a different palette
 * instance recomposes all content below the provider, not just its readers; slot writes on the
 * same instance recompose only the readers of those slots.
 */
val LocalBFBColors = staticCompositionLocalOf { lightColors }
