/*
 * Lists every edit bottom sheet as a closed set of singleton objects, with NONE as one member.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

/**
 * Because the class is sealed, all subtypes are declared here, so a when over it needs no else
 * branch, and adding an object makes every exhaustive when handle it.
 */
sealed class EditBottomSheetScreen {
    object NONE : EditBottomSheetScreen()
    object SheetCivility : EditBottomSheetScreen()
    object SheetCityOfBirth : EditBottomSheetScreen()
    object SheetCityOfBirthText : EditBottomSheetScreen()
    object SheetCountryOfBirth : EditBottomSheetScreen()
    object SheetNationality : EditBottomSheetScreen()
    object SheetIssueCountry : EditBottomSheetScreen()
    object SheetJobTitle : EditBottomSheetScreen()
    object SheetEmploymentStatus : EditBottomSheetScreen()
    object SheetUSPerson : EditBottomSheetScreen()
    object SheetActivitySector : EditBottomSheetScreen()
    object SheetYearlyIncome : EditBottomSheetScreen()
    /**
     * Lacks the Sheet prefix but is the same kind of object, as is CityTaxation.
     */
    object FinancialAssets : EditBottomSheetScreen()
    object SheetInformationTaxation : EditBottomSheetScreen()
    object SheetNIFTaxation : EditBottomSheetScreen()
    object SheetCountryTaxation : EditBottomSheetScreen()
    object CityTaxation : EditBottomSheetScreen()
}
