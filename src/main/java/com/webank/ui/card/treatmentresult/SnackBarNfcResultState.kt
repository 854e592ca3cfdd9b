package com.webank.ui.card.treatmentresult

/** The result snackbar shown on the card NFC settings. */
enum class SnackBarNfcResultState {
    Idle,
    LockSuccess,
    LockError,
    UnlockSuccess,
    UnlockError
}
