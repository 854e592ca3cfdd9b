/*
 * Names the two kinds of bottom sheet content: terms or confidentiality.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions

sealed class BottomSheetScreen {
    data object SheetTerms : BottomSheetScreen()
    data object SheetConfidentiality : BottomSheetScreen()
}
