/*
 * State of a payment form field: DEFAULT, VALID or INVALID.
 */
package com.webank.ui.payment.common

enum class FieldState { DEFAULT, VALID, INVALID }
