/*
 * Defines a closed set of module-internal singleton screen tags for saving pages. Each object
 * passes one fixed name string to PianoScreenTag and exposes that same string again as tagName.
 * Nothing is shared or mutable, so any object can be used at any time, and comparing by identity
 * or by equality gives the same result.
 */
package com.webank.analytics.tracker.piano.tag.screen

@Suppress("ClassName")
internal sealed class PianoSavingScreenTag(
    savingTagName: String,
) : PianoScreenTag(savingTagName) {

    /**
     * Being final, no object can override tagName, so each tag's name is exactly the string given
     * in its declaration.
     */
    final override val tagName: String = savingTagName

    data object HomePage : PianoSavingScreenTag("SAVE_Homepage")

    /*  Compte sur livret page */

    data object Saving : PianoSavingScreenTag("SAVE_Livret_Dashboard")

    data object ProductChoice : PianoSavingScreenTag("SAVE_Homepage_Discover_Productslist")

    data object PendingPage : PianoSavingScreenTag("SAVE_Livret_Pending")

    data object Deposit : PianoSavingScreenTag("SAVE_LivretSubscription_FirstDeposit")

    data object Notice : PianoSavingScreenTag("SAVE_LivretSubscription_Signature")

    data object Characteristics :
        PianoSavingScreenTag("SAVE_LivretSubscription_LivretDescription")

    data object Confirmation :
        PianoSavingScreenTag("SAVE_LivretSubscription_OpeningConfirmationRequest")

    data object Closing :
        PianoSavingScreenTag("SAVE_Livret_Closing")

    /* details pages */

    data object TaxExemption : PianoSavingScreenTag("SAVE_LivretDetails_Dispense")

    data object Interest : PianoSavingScreenTag("SAVE_LivretDetails_Interests")

    data object Statements : PianoSavingScreenTag("SAVE_LivretDetails_Statements")

    data object Information : PianoSavingScreenTag("SAVE_LivretDetails_Information")
}
