package com.webank.design_system.component.card

/**
 * True only for the two boost offers, physical or virtual.
 */
val CardOffer.isBoost: Boolean
    get() = this == CardOffer.PHYSICAL_BOOST || this == CardOffer.VIRTUAL_BOOST
