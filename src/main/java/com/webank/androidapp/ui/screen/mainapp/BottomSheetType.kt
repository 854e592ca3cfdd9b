package com.webank.androidapp.ui.screen.mainapp

/** Which content the main container's bottom sheet shows. */
enum class BottomSheetType {
    ACCOUNT,
    ACCOUNT_2,
    TRANSACTION_DETAIL,
    WELCOME,
}
