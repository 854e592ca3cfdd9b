/*
 * Declares the account event tags as data objects under one sealed interface that also extends
 * EventTag, so code can switch on them with when.
 */
package com.webank.analytics.core.model.event

/** The account events; OpeningAccountEventTag is the one sent to Adjust. */
sealed interface AccountEventTag : EventTag {
    /**
     * Each tag is a data object, a single instance whose equals compares by type and whose
     * toString is its simple name, so renaming one changes that text.
     */
    data object OpeningAccountEventTag : AccountEventTag
    /**
     * Adding a tag here makes every exhaustive when over AccountEventTag stop compiling until it
     * handles the new case.
     */
    data object BnaAccountCreationNoBioWaitingChatButton : AccountEventTag
    data object BnaAccountCreationNoBioWaitingErrorButton : AccountEventTag
    data object BnaAccountCreationNoBioWaitingIbanCopyButton : AccountEventTag
    data object BnaAccountCreationSuccessAppButton : AccountEventTag
    data object BnaAccountCreationSuccessIbanCopyButton : AccountEventTag
    data object BnaAccountCreationSuccessIbanShareButton : AccountEventTag
    data object BnaClientServiceFaqClicked : AccountEventTag
    data object DownloadContract : AccountEventTag
    data object DownloadSelfCert : AccountEventTag
    data object HomePageLiveChatButton : AccountEventTag
    data object HomePageProfileButton : AccountEventTag
    data object HomePageQuickActionCopyIbanButton : AccountEventTag
    data object HomePageQuickActionMenuButton : AccountEventTag
    data object HomePageQuickActionTransferButton : AccountEventTag
    data object HomePageTrayEventClick : AccountEventTag
    data object HomePageTrayTransactionsClick : AccountEventTag
}
