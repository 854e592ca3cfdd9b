package com.webank.analytics.core.model.screen

/**
 * Every saving screen tag is listed here, so a when over SavingScreenTag can be exhaustive without
 * an else branch, and a new tag makes such whens fail to compile until handled. As data objects,
 * each toString returns the bare object name, for example "HomePage", and equality holds across
 * any deserialized instance. Tags belonging to other features implement ScreenTag directly rather
 * than this interface.
 */
sealed interface SavingScreenTag : ScreenTag {
    /**
     * Data object representing the "HomePage" screen tag.
     * This object is intended to be used as a tag for tracking screen views.
     */
    data object HomePage : SavingScreenTag

    /**
     * Data object representing the "PendingPage" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object PendingPage : SavingScreenTag

    /**
     * Data object representing the "ProductChoice" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object ProductChoice : SavingScreenTag

    /**
     * Data object representing the "Information" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Information : SavingScreenTag

    /**
     * Data object representing the "Confirmation" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Confirmation : SavingScreenTag

    /**
     * Data object representing the "Deposit" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Deposit : SavingScreenTag

    /**
     * Data object representing the "Interest" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Interest : SavingScreenTag

    /**
     * Data object representing the "Saving" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Saving : SavingScreenTag

    /**
     * Data object representing the "TaxExemption" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object TaxExemption : SavingScreenTag

    /**
     * Data object representing the "Characteristics" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Characteristics : SavingScreenTag

    /**
     * Data object representing the "Statements" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Statements : SavingScreenTag

    /**
     * Data object representing the "Notice" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Notice : SavingScreenTag

    /**
     * Data object representing the "Closing" screen tag.
     * This object is intended to be used as a tag for tracking screen views
     */
    data object Closing : SavingScreenTag
}
