package com.webank.design_system.component.card

/**
 * True only for the two boost offers, physical or virtual.
 */
fun CardOffer.isBoost(): Boolean =
    this == CardOffer.PHYSICAL_BOOST || this == CardOffer.VIRTUAL_BOOST

/** The card offers: basic or boost, each as a physical or a virtual card. */
enum class CardOffer { PHYSICAL_BASIC, PHYSICAL_BOOST, VIRTUAL_BASIC, VIRTUAL_BOOST }
