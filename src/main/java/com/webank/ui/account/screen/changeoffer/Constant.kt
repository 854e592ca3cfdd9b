/*
 * Defines a shared string key for this package's code.
 */
package com.webank.ui.account.screen.changeoffer

/**
 * Being const, it is inlined at compile time wherever referenced.
 */
const val OfferNameArg = "OFFER_NAME"
