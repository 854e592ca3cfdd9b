package com.webank.ui.card.treatmentresult

/** The result snackbar shown on the card hub. */
enum class SnackBarSimpleResultState {
    Idle,
    LockSuccess,
    LockError,
    UnlockSuccess,
    UnlockError,
    CodePinError,
    NfcCardError,
    SensitiveDataError,
    CardLimitsError,
    EneligibleUserWarning
}
