/*
 * Defines a closed set of analytics event tags for account-related screens, each a singleton data
 * object carrying one fixed event name. Every subclass passes its name to PianoEventTag with an
 * empty parameter list, and eventParams is also fixed to empty, so these tags identify an action
 * by name alone.
 */
package com.webank.analytics.tracker.piano.tag.event

/**
 * All Piano Analytics Event tag related to Customer Account activities.
 *
 * Notes for developer;
 * Don't put any parameter from user in the tag name.
 */
sealed class PianoAccountEventTag(final override val eventName: String) : PianoEventTag(eventName, emptyList()) {

    /**
     * This is final so no tag can add parameters. It matches the emptyList() passed to the parent
     * constructor, so user data cannot reach the event through parameters either.
     */
    final override val eventParams: List<Pair<String, String>> = emptyList()

    /**
     * As data objects, each tag has one instance, a readable toString and equality by type, so a
     * when over this sealed class can match every tag exhaustively.
     */
    data object BnaAccountCreationSuccessAppButton : PianoAccountEventTag(eventName = "BNA_AccountCreationSuccess_AccessApp_Button")
    data object BnaAccountCreationSuccessIbanShareButton : PianoAccountEventTag(eventName = "BNA_AccountCreationSuccess_IbanShare_Button")
    data object BnaAccountCreationSuccessIbanCopyButton : PianoAccountEventTag(eventName = "BNA_AccountCreationSuccess_IbanCopy_Button")

    data object BnaAccountCreationNoBioWaitingIbanCopyButton : PianoAccountEventTag(eventName = "BNA_AccountCreation_nonBio_waitingScreen_IbanCopy_Button")
    data object BnaAccountCreationNoBioWaitingChatButton : PianoAccountEventTag(eventName = "BNA_AccountCreation_nonBio_waitingScreen_Chat_Button")
    data object BnaAccountCreationNoBioWaitingErrorButton : PianoAccountEventTag(eventName = "BNA_AccountCreation_nonBio_waitingScreen_ErrorScreen_Button")

    data object BnaClientServiceFaqClicked : PianoAccountEventTag(eventName = "BNA_ServiceClient_FAQ_Button")

    data object HomePageTrayTransactionsClick : PianoAccountEventTag(eventName = "BNA_Homepage_Transaction_Click")
    data object HomePageTrayEventClick : PianoAccountEventTag(eventName = "BNA_Homepage_Event_Click")
    data object HomePageQuickActionTransferButton : PianoAccountEventTag(eventName = "BNA_Homepage_Envoyer_Button")
    data object HomePageQuickActionCopyIbanButton : PianoAccountEventTag(eventName = "BNA_Homepage_CopierIBAN_Button")
    data object HomePageQuickActionMenuButton : PianoAccountEventTag(eventName = "BNA_Homepage_Autres_Button")
    data object HomePageLiveChatButton : PianoAccountEventTag(eventName = "BNA_Header_Chat_Button")
    data object HomePageProfileButton : PianoAccountEventTag(eventName = "BNA_Header_Profil_Button")

    /**
     * These two names start with CA_ rather than BNA_ like the tags above.
     */
    data object DownloadContract : PianoAccountEventTag("CA_AwaitingReview_DownloadContract")

    data object DownloadSelfCert : PianoAccountEventTag("CA_AwaitingReview_DownloadSelfCert")
}
