/*
 * Kind of transfer on the confirmation screen, with NONE for no type.
 */
package com.webank.ui.payment.confirmation

enum class TransferType { NONE, INTERNAL, CLASSIC, INSTANT, SCHEDULED_INTERNAL, SCHEDULED_EXTERNAL }
