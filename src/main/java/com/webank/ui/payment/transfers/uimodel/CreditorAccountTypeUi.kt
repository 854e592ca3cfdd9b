package com.webank.ui.payment.transfers.uimodel

/** The kind of account a scheduled transfer credits, matched by name from the API's creditor type. */
enum class CreditorAccountTypeUi {
    CURRENT,
    BFB_PLUS,
    A,
    LDD,
    IBAN,
    UNKNOWN,
}
