/*
 * Request name given to the request manager for the card transaction list call.
 */
package com.webank.data.card.transaction.list

const val TRANSACTION_LIST_CARD = "TRANSACTION_LIST_CARD"
