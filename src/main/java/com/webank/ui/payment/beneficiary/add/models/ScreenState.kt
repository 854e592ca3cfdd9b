/*
 * Two-valued screen state, STILL or LOADING, of the add-beneficiary screens.
 */
package com.webank.ui.payment.beneficiary.add.models

enum class ScreenState { STILL, LOADING }
