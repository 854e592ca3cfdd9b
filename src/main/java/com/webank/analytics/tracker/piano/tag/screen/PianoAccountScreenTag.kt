/*
 * Fixed set of account screen tags; each singleton passes one literal to PianoScreenTag and
 * returns it unchanged as tagName.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoAccountScreenTag(val name: String) : PianoScreenTag(name) {

    /**
     * Final, so no case can report another value.
     */
    final override val tagName: String
        get() = name

    data object AccountHome : PianoAccountScreenTag("BNA_Homepage_View")


    data object BankAccountCreationNoBioWaiting : PianoAccountScreenTag("BNA_AccountCreation_nonBio_waitingScreen_View")

    data object BankAccountCreationError : PianoAccountScreenTag("BNA_AccountCreation_nonBio_waitingScreen_ErrorScreen_View")

    data object BankAccountCreationSuccess : PianoAccountScreenTag("BNA_AccountCreationSuccess_View")

}
