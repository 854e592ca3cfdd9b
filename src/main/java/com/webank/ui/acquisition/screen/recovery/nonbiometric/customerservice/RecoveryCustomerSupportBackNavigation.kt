package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

/** Icon of the customer support screen's top bar. */
enum class RecoveryCustomerSupportBackNavigation { BACK_ARROW, CLOSE_ICON }
