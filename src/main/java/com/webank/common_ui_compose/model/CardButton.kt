package com.webank.common_ui_compose.model

/**
 * Equality also compares buttonAction, which for lambdas is by identity, so a new lambda makes an
 * unequal button.
 */
data class CardButton(
    val buttonActionLabel: String,
    val buttonAction: () -> Unit
) {
    // The action comes first in the hash and in the text form
    override fun hashCode(): Int = buttonAction.hashCode() * 31 + buttonActionLabel.hashCode()

    override fun toString(): String =
        "CardButton(buttonAction=$buttonAction, buttonActionLabel=$buttonActionLabel)"
}
