/*
 * Exposes a fixed catalog of design-system component previews to the Showkase browser by
 * implementing ShowkaseProvider. Each entry is a ready ShowkaseBrowserComponent value defined in a
 * component package and imported here. Many imports are aliased so that same-named values from
 * different packages can sit side by side, such as the two called defaultStyleComponent in
 * accountWallet and icon. getShowkaseBrowserComponents is the only place the list is assembled,
 * and both getShowkaseComponents and metadata call it, so both return the same entries in the same
 * order. Nothing is cached or mutated, so the methods can be called in any order and any number of
 * times.
 */
package com.webank.design_system.catalog

import com.airbnb.android.showkase.annotation.ShowkaseRootCodegen
import com.airbnb.android.showkase.models.ShowkaseBrowserColor
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.airbnb.android.showkase.models.ShowkaseBrowserTypography
import com.airbnb.android.showkase.models.ShowkaseElementsMetadata
import com.airbnb.android.showkase.models.ShowkaseProvider
import com.webank.design_system.component.accountWallet.defaultStyleComponent as accountWalletDefaultStyleComponent
import com.webank.design_system.component.accountWallet.minifiedComponent
import com.webank.design_system.component.assets.avatarIconDefaultStyleComponent
import com.webank.design_system.component.assets.avatarIconDisabledComponent
import com.webank.design_system.component.assets.avatarIconSquareComponent
import com.webank.design_system.component.assets.avatarTextLargeComponent
import com.webank.design_system.component.assets.avatarTextSmallComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_Chip_0_null as buttonChipComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_DashedButton_0_DefaultStyle as buttonDashedButtonDefaultStyleComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_FabButton_0_DefaultStyle as buttonFabButtonDefaultStyleComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_FloatingActionBar_0_DefaultStyle as buttonFloatingActionBarDefaultStyleComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_GhostButton_0_DefaultStyle as buttonGhostButtonDefaultStyleComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_GhostButton_0_Iconright as buttonGhostButtonIconRightComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_GhostButton_0_Noicon as buttonGhostButtonNoIconComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_PrimaryButton_0_DefaultStyle as buttonPrimaryButtonDefaultStyleComponent
import com.webank.design_system.component.button.com_webank_design_system_component_button_null_Button_SecondaryButton_0_DefaultStyle as buttonSecondaryButtonDefaultStyleComponent
import com.webank.design_system.component.card.disclaimer.browserComponent as cardDisclaimerPreviewComponent
import com.webank.design_system.component.card.facecard.basicFaceCardPhysicalBrowserComponent as basicFaceCardPhysicalComponent
import com.webank.design_system.component.card.facecard.zenFaceCardPhysicalBrowserComponent as zenFaceCardPhysicalComponent
import com.webank.design_system.component.card.facecard.virtualFaceCardPhysicalBrowserComponent as virtualFaceCardPhysicalComponent
import com.webank.design_system.component.card.facecard.zenFaceCardVirtualBrowserComponent as zenFaceCardVirtualComponent
import com.webank.design_system.component.container.blockAddressDefaultStyleComponent as containerBlockAddressDefaultStyleComponent
import com.webank.design_system.component.container.cardAccountDefaultStyleComponent as containerCardAccountDefaultStyleComponent
import com.webank.design_system.component.container.cardAccountIconTrailingComponent as containerCardAccountIconTrailingComponent
import com.webank.design_system.component.container.cardAccountWithIconComponent as containerCardAccountWithIconComponent
import com.webank.design_system.component.container.cardSwitchDefaultStyleComponent as containerCardSwitchDefaultStyleComponent
import com.webank.design_system.component.container.cardSwitchDisabledComponent as containerCardSwitchDisabledComponent
import com.webank.design_system.component.container.cardSwitchNoSubtitleComponent as containerCardSwitchNoSubtitleComponent
import com.webank.design_system.component.container.cardSwitchCheckedComponent as containerCardSwitchCheckedComponent
import com.webank.design_system.component.container.cardTextFlagComponent as containerCardTextFlagComponent
import com.webank.design_system.component.container.cardTextFlagSubtitleComponent as containerCardTextFlagSubtitleComponent
import com.webank.design_system.component.container.cardTextSubtitleComponent as containerCardTextSubtitleComponent
import com.webank.design_system.component.container.expandableCardComponent as containerExpandableCardComponent
import com.webank.design_system.component.container.expandableTextsCardComponent as containerExpandableTextsCardComponent
import com.webank.design_system.component.container.headerViewComponent
import com.webank.design_system.component.container.infoBoxIconComponent
import com.webank.design_system.component.container.infoBoxComponent
import com.webank.design_system.component.container.infoBoxMultiComponent
import com.webank.design_system.component.display.progressSegmentPreviewComponent
import com.webank.design_system.component.display.textDataListPreview1Component
import com.webank.design_system.component.display.textDataListPreview2Component
import com.webank.design_system.component.display.textDataListPreview3Component
import com.webank.design_system.component.display.textDataListPreviewSingleItem1Component
import com.webank.design_system.component.display.textDataListPreviewSingleItem2Browser
import com.webank.design_system.component.display.textDataListPreviewSingleItem3Browser
import com.webank.design_system.component.display.textDataListVerticalContentPreview1Browser
import com.webank.design_system.component.display.textDataListVerticalContentPreview2Browser
import com.webank.design_system.component.display.textDataListVerticalContentPreview3Browser
import com.webank.design_system.component.display.feedMessageDefaultStyleBrowser
import com.webank.design_system.component.display.feedMessageDisableBrowser
import com.webank.design_system.component.display.flagIconDefaultStyleBrowser
import com.webank.design_system.component.display.listOverlineDefaultStyleBrowser
import com.webank.design_system.component.display.multiSelectionDefaultStyleBrowser
import com.webank.design_system.component.display.selectionCardDefaultStyleBrowser
import com.webank.design_system.component.display.selectionCardMultipleChoiceBrowser
import com.webank.design_system.component.display.selectionCardMultipleChoiceWithSubtitleBrowser
import com.webank.design_system.component.display.selectionCardPhoneCardBrowser
import com.webank.design_system.component.display.selectionCardSingleSelectionScrollableListBrowser
import com.webank.design_system.component.display.selectionCardSingleSelectionScrollablePhoneListBrowser
import com.webank.design_system.component.display.selectionCardSingleSelectionStaticListBrowser
import com.webank.design_system.component.display.selectionCardSingleSelectionStaticPhoneListBrowser
import com.webank.design_system.component.display.selectionCardUnselectedBrowser
import com.webank.design_system.component.display.selectionCardUnselectedWithSubtitleBrowser
import com.webank.design_system.component.display.selectionCardWithSubtitleBrowser
import com.webank.design_system.component.display.selectionContentDefaultStyleBrowser
import com.webank.design_system.component.display.textDatalistDefaultStyleBrowserComponent as displayTextDatalistDefaultStyleComponent
import com.webank.design_system.component.display.textDatalistSingleBrowserComponent as displayTextDatalistSingleComponent
import com.webank.design_system.component.display.textDatalistVerticalContentBrowserComponent as displayTextDatalistVerticalContentComponent
import com.webank.design_system.component.icon.defaultStyleComponent as iconButtonDefaultStyleComponent
import com.webank.design_system.component.icon.primaryNegativeEnabledComponent
import com.webank.design_system.component.icon.primaryNegativeFocusedComponent
import com.webank.design_system.component.icon.primaryPositiveDisabledComponent
import com.webank.design_system.component.icon.primaryPositiveFocusedComponent
import com.webank.design_system.component.icon.secondaryPositiveDisabledComponent
import com.webank.design_system.component.icon.primaryPositiveEnabledComponent
import com.webank.design_system.component.icon.secondaryPositiveFocusedComponent
import com.webank.design_system.component.icon.secondaryPositiveLoadingComponent
import com.webank.design_system.component.indicators.comwebankdesignsystemcomponentindicatorsIndicatorBadgeCardDeactivated as indicatorBadgeCardDeactivatedComponent
import com.webank.design_system.component.indicators.comwebankdesignsystemcomponentindicatorsIndicatorBadgeError as indicatorBadgeErrorComponent
import com.webank.design_system.component.indicators.comwebankdesignsystemcomponentindicatorsIndicatorBadgeInfo as indicatorBadgeInfoComponent
import com.webank.design_system.component.indicators.indicatorBadgeSuccessComponent
import com.webank.design_system.component.indicators.indicatorBadgeWarningComponent
import com.webank.design_system.component.indicators.indicatorBannerErrorComponent
import com.webank.design_system.component.indicators.indicatorBannerInfoComponent
import com.webank.design_system.component.indicators.indicatorBannerSuccessComponent
import com.webank.design_system.component.indicators.indicatorBannerWarningComponent
import com.webank.design_system.component.progressBar.semiCircleProgressBarErrorComponent
import com.webank.design_system.component.progressBar.semiCircleProgressBarInfoComponent
import com.webank.design_system.component.progressBar.semiCircleProgressBarSuccessComponent
import com.webank.design_system.component.progressBar.semiCircleProgressBarWarningComponent
import com.webank.design_system.component.selection.CheckBoxCheckedDisabledComponent
import com.webank.design_system.component.selection.CheckBoxCheckedComponent
import com.webank.design_system.component.selection.CheckBoxDisabledComponent
import com.webank.design_system.component.selection.CheckBoxDefaultStyleComponent
import com.webank.design_system.component.selection.SwitchDisabledComponent
import com.webank.design_system.component.selection.ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_SwitchedOff as switchedOffComponent
import com.webank.design_system.component.selection.ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_SwitchedOffSubtitle as switchedOffSubtitleComponent
import com.webank.design_system.component.selection.ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchedon as switchedOnComponent
import com.webank.design_system.component.selection.ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchon__Icon__Text__subtitle__disabled as switchOnIconTextSubtitleDisabledComponent
import com.webank.design_system.component.selection.ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchonbutdisabled as switchOnButDisabledComponent
import com.webank.design_system.component.selection.ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchonwith_Textbutdisabled as switchOnWithTextButDisabledComponent
import com.webank.design_system.component.selection.ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchonwithsubtitle as switchOnWithSubtitleComponent
import com.webank.design_system.component.snackbar.errorComponent
import com.webank.design_system.component.snackbar.infoComponent
import com.webank.design_system.component.snackbar.successComponent
import com.webank.design_system.component.snackbar.warningComponent
import com.webank.design_system.component.stepper.verticalProgressBarSegmentPreviewComponent
import com.webank.design_system.component.stepper.verticalStepperItemPreviewComponent
import com.webank.design_system.component.stepper.verticalStepperKeyPreviewComponent

/**
 * The counts describe what this provider returns. The 109 equals the number of entries in
 * getShowkaseBrowserComponents, checked one by one. The zero colors and zero typography match the
 * empty lists from getShowkaseColors, getShowkaseTypography and metadata. No entry is counted as
 * taking a preview parameter. When a component is added to or removed from the list, or colors or
 * typography start being returned, the matching number has to change too, so the annotation keeps
 * agreeing with the real contents.
 */
@ShowkaseRootCodegen(numComposablesWithoutPreviewParameter = 109, numComposablesWithPreviewParameter = 0, numColors = 0, numTypography = 0)
class CatalogModuleCodegen : ShowkaseProvider {
    /**
     * Delegates to getShowkaseBrowserComponents instead of keeping its own list, so the components
     * handed out here cannot drift from the ones metadata reports. Every call builds a new
     * read-only list through listOf. The elements inside are always the same top-level component
     * values, so two calls give lists that are equal element by element but are separate list
     * objects.
     */
    override fun getShowkaseComponents(): List<ShowkaseBrowserComponent> = getShowkaseBrowserComponents()
    /**
     * Always empty, because this catalog registers no color swatches. Neither metadata nor the
     * numColors count reads this method. Adding colors here would also mean filling metadata's
     * second argument and raising numColors, or the three would disagree.
     */
    override fun getShowkaseColors(): List<ShowkaseBrowserColor> = emptyList()
    /**
     * Always empty, because no typography styles are registered. As with colors, metadata passes
     * its own empty list as the third argument and numTypography is a separate literal. Supplying
     * typography therefore takes three matching changes: this method, metadata, and the annotation
     * count.
     */
    override fun getShowkaseTypography(): List<ShowkaseBrowserTypography> = emptyList()
    /**
     * Bundles components, colors and typography into one ShowkaseElementsMetadata, passed
     * positionally in that order. It does not go through getShowkaseComponents, getShowkaseColors
     * or getShowkaseTypography. Instead it calls the builder directly and writes the two empty
     * lists inline. As a result, a change made to only one of those three methods would not appear
     * in what metadata returns.
     */
    override fun metadata(): ShowkaseElementsMetadata {
        // Builds its own fresh list of all 109 entries. That list is not shared with any list
        // returned by an earlier or later getShowkaseComponents call, though both hold the same
        // element references in the same order.
        val list = getShowkaseBrowserComponents()
        // No colors or typography are registered in this catalog.
        return ShowkaseElementsMetadata(list, emptyList(), emptyList())
    }

    /**
     * The single source of the catalog's contents. Every element is an imported top-level value,
     * so this method only gathers references: no component is created, filtered, deduplicated or
     * sorted here. Entries reach callers in exactly the order written, and listOf keeps
     * duplicates, so listing one value twice would make it appear twice. To add a preview, import
     * its value, aliasing it if its name clashes with an existing import. Then place it in the
     * list and raise numComposablesWithoutPreviewParameter above to match the new total.
     */
    fun getShowkaseBrowserComponents(): List<ShowkaseBrowserComponent> {
        // Entries are grouped by source package, in this order: account wallet, assets, buttons,
        // cards, containers, display, icon, indicators, progress bar, selection, snackbar and
        // stepper, 109 in all. Within a group the order is neither alphabetical nor by state. For
        // example, the icon default style entry sits between primaryPositiveDisabledComponent and
        // primaryPositiveFocusedComponent. Likewise, progressSegmentPreviewComponent sits among
        // the display selection cards. Since nothing reorders the result, each position shown here
        // is the position callers receive.
        return listOf(
            accountWalletDefaultStyleComponent,
            minifiedComponent,
            avatarIconDefaultStyleComponent,
            avatarIconDisabledComponent,
            avatarIconSquareComponent,
            avatarTextLargeComponent,
            avatarTextSmallComponent,
            buttonChipComponent,
            buttonDashedButtonDefaultStyleComponent,
            buttonFabButtonDefaultStyleComponent,
            buttonFloatingActionBarDefaultStyleComponent,
            buttonGhostButtonDefaultStyleComponent,
            buttonGhostButtonIconRightComponent,
            buttonGhostButtonNoIconComponent,
            buttonPrimaryButtonDefaultStyleComponent,
            buttonSecondaryButtonDefaultStyleComponent,
            cardDisclaimerPreviewComponent,
            basicFaceCardPhysicalComponent,
            zenFaceCardPhysicalComponent,
            virtualFaceCardPhysicalComponent,
            zenFaceCardVirtualComponent,
            containerBlockAddressDefaultStyleComponent,
            containerCardAccountDefaultStyleComponent,
            containerCardAccountWithIconComponent,
            containerCardAccountIconTrailingComponent,
            containerCardTextFlagComponent,
            containerCardTextFlagSubtitleComponent,
            containerCardTextSubtitleComponent,
            containerExpandableTextsCardComponent,
            containerExpandableCardComponent,
            headerViewComponent,
            infoBoxMultiComponent,
            infoBoxIconComponent,
            infoBoxComponent,
            containerCardSwitchCheckedComponent,
            containerCardSwitchDisabledComponent,
            containerCardSwitchNoSubtitleComponent,
            containerCardSwitchDefaultStyleComponent,
            feedMessageDisableBrowser,
            feedMessageDefaultStyleBrowser,
            multiSelectionDefaultStyleBrowser,
            selectionCardPhoneCardBrowser,
            progressSegmentPreviewComponent,
            selectionCardMultipleChoiceBrowser,
            selectionCardMultipleChoiceWithSubtitleBrowser,
            listOverlineDefaultStyleBrowser,
            selectionCardDefaultStyleBrowser,
            selectionCardUnselectedBrowser,
            flagIconDefaultStyleBrowser,
            selectionCardWithSubtitleBrowser,
            selectionCardUnselectedWithSubtitleBrowser,
            selectionContentDefaultStyleBrowser,
            selectionCardSingleSelectionScrollablePhoneListBrowser,
            selectionCardSingleSelectionScrollableListBrowser,
            selectionCardSingleSelectionStaticListBrowser,
            selectionCardSingleSelectionStaticPhoneListBrowser,
            displayTextDatalistDefaultStyleComponent,
            textDataListPreview1Component,
            textDataListPreview2Component,
            textDataListPreview3Component,
            displayTextDatalistSingleComponent,
            textDataListPreviewSingleItem1Component,
            textDataListPreviewSingleItem2Browser,
            textDataListPreviewSingleItem3Browser,
            displayTextDatalistVerticalContentComponent,
            textDataListVerticalContentPreview1Browser,
            textDataListVerticalContentPreview2Browser,
            textDataListVerticalContentPreview3Browser,
            primaryNegativeEnabledComponent,
            primaryNegativeFocusedComponent,
            primaryPositiveDisabledComponent,
            iconButtonDefaultStyleComponent,
            primaryPositiveFocusedComponent,
            secondaryPositiveDisabledComponent,
            primaryPositiveEnabledComponent,
            secondaryPositiveFocusedComponent,
            secondaryPositiveLoadingComponent,
            indicatorBadgeCardDeactivatedComponent,
            indicatorBadgeErrorComponent,
            indicatorBadgeInfoComponent,
            indicatorBadgeSuccessComponent,
            indicatorBadgeWarningComponent,
            indicatorBannerErrorComponent,
            indicatorBannerInfoComponent,
            indicatorBannerSuccessComponent,
            indicatorBannerWarningComponent,
            semiCircleProgressBarErrorComponent,
            semiCircleProgressBarInfoComponent,
            semiCircleProgressBarSuccessComponent,
            semiCircleProgressBarWarningComponent,
            CheckBoxCheckedDisabledComponent,
            CheckBoxCheckedComponent,
            CheckBoxDisabledComponent,
            CheckBoxDefaultStyleComponent,
            switchOnWithTextButDisabledComponent,
            switchedOnComponent,
            switchOnWithSubtitleComponent,
            switchOnButDisabledComponent,
            switchOnIconTextSubtitleDisabledComponent,
            SwitchDisabledComponent,
            switchedOffComponent,
            switchedOffSubtitleComponent,
            errorComponent,
            infoComponent,
            successComponent,
            warningComponent,
            verticalProgressBarSegmentPreviewComponent,
            verticalStepperItemPreviewComponent,
            verticalStepperKeyPreviewComponent
        )
    }
}
