package com.webank.ui.payment.accounts

/** How AccountInformation draws an account: a card icon for External, a text avatar for Internal. */
enum class AccountUIType { Internal, External }
