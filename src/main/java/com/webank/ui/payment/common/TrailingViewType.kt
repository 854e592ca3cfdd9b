/*
 * Choices for the trailing view of a payment component, NONE among them.
 */
package com.webank.ui.payment.common

enum class TrailingViewType { NONE, ARROW_RIGHT, ARROW_BOTTOM, RADIO_BUTTON, GHOST_BUTTON }
