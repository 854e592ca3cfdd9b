/*
 * Contract for deciding whether the virtual-card disclaimer should currently be displayed.
 */
package com.webank.data.card.disclaimervirtualcard

interface DisclaimerVirtualCardRepository {

    fun shouldShowDisclaimer(): Boolean
}
