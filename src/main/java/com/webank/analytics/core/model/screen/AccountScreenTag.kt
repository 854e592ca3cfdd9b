/*
 * Declares four singleton ScreenTag subtypes in a sealed interface, so a when over
 * AccountScreenTag can be exhaustive.
 */
package com.webank.analytics.core.model.screen

public sealed interface AccountScreenTag : ScreenTag {
    public data object Home : AccountScreenTag
    public data object BankAccountCreationSuccess : AccountScreenTag
    public data object BankAccountCreationError : AccountScreenTag
    public data object BankAccountCreationNoBioWaiting : AccountScreenTag
}
