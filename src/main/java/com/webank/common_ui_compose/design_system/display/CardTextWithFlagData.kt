/*
 * Holds a card's title and leading flag text plus a fixed close-icon drawable id, with value
 * equality, hashing and a readable string built from all three fields.
 */
package com.webank.common_ui_compose.design_system.display

import com.bforbank.android.R

class CardTextWithFlagData(
    val title: String,
    val leadingFlag: String
) {
    /**
     * Set for every instance rather than passed in, so equal titles and flags always make equal
     * objects.
     */
    val trailingIcon: Int = R.drawable.ic_close

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardTextWithFlagData) return false
        if (title != other.title) return false
        if (leadingFlag != other.leadingFlag) return false
        return trailingIcon == other.trailingIcon
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the multiplier 31, matching the fields equals
        // compares.
        var result = title.hashCode()
        result = result * 31 + leadingFlag.hashCode()
        return result * 31 + trailingIcon.hashCode()
    }

    override fun toString(): String =
        "CardTextWithFlagData(title=$title, leadingFlag=$leadingFlag, trailingIcon=$trailingIcon)"
}
