package com.webank.androidapp.ui.screen.clientservice

/**
 * Who the client service screen speaks to: an applicant during onboarding or a customer.
 */
enum class ClientServiceContext {
    APPLICANT,
    CUSTOMER
}
