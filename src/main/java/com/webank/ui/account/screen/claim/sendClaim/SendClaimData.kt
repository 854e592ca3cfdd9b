/*
 * Defines the two fixed option lists a claim form offers: the services a claim can concern and the
 * reasons behind it. Each entry pairs a numeric value with a string resource, so the label is
 * resolved in the user's language when shown while the value stays the same. Values start at 1 and
 * follow list order. An entry's value is therefore its list position plus one, so position 0 gives
 * value 1 and position 7 gives value 8. The view model stores the position, not the value.
 */
package com.webank.ui.account.screen.claim.sendClaim

import com.bforbank.android.R

/**
 * Eight services with values 1 to 8. Adding an entry anywhere but the end shifts the positions of
 * all entries after it.
 */
val serviceOptions = listOf(
    LocalizedOption(
        value = 1,
        stringResId = R.string.send_claim_screen_content_service_account
    ),
    LocalizedOption(
        value = 2,
        stringResId = R.string.send_claim_screen_content_service_card
    ),
    LocalizedOption(
        value = 3,
        stringResId = R.string.send_claim_screen_content_service_check
    ),
    LocalizedOption(
        value = 4,
        stringResId = R.string.send_claim_screen_content_service_transfer
    ),
    LocalizedOption(
        value = 5,
        stringResId = R.string.send_claim_screen_content_service_credit
    ),
    LocalizedOption(
        value = 6,
        stringResId = R.string.send_claim_screen_content_service_saving
    ),
    LocalizedOption(
        value = 7,
        stringResId = R.string.send_claim_screen_content_service_card_insurance
    ),
    LocalizedOption(
        value = 8,
        stringResId = R.string.send_claim_screen_content_service_all_mobile_insurance
    )
)

/**
 * Fourteen reasons with values 1 to 14. The last entry uses the generic "other" label resource.
 */
val reasonOptions = listOf(
    LocalizedOption(
        value = 1,
        stringResId = R.string.send_claim_screen_content_reason_quality
    ),
    LocalizedOption(
        value = 2,
        stringResId = R.string.send_claim_screen_content_reason_behavior
    ),
    LocalizedOption(
        value = 3,
        stringResId = R.string.send_claim_screen_content_reason_information
    ),
    LocalizedOption(
        value = 4,
        stringResId = R.string.send_claim_screen_content_reason_implementation
    ),
    LocalizedOption(
        value = 5,
        stringResId = R.string.send_claim_screen_content_reason_pricing
    ),
    LocalizedOption(
        value = 6,
        stringResId = R.string.send_claim_screen_content_reason_unauthorized_operation
    ),
    LocalizedOption(
        value = 7,
        stringResId = R.string.send_claim_screen_content_reason_processing_time
    ),
    LocalizedOption(
        value = 8,
        stringResId = R.string.send_claim_screen_content_reason_default_operation
    ),
    LocalizedOption(
        value = 9,
        stringResId = R.string.send_claim_screen_content_reason_other_claim
    ),
    LocalizedOption(
        value = 10,
        stringResId = R.string.send_claim_screen_content_reason_closure
    ),
    LocalizedOption(
        value = 11,
        stringResId = R.string.send_claim_screen_content_reason_default_transfer
    ),
    LocalizedOption(
        value = 12,
        stringResId = R.string.send_claim_screen_content_reason_file
    ),
    LocalizedOption(
        value = 13,
        stringResId = R.string.send_claim_screen_content_reason_fraud
    ),
    LocalizedOption(
        value = 14,
        stringResId = R.string.send_claim_screen_content_reason_other
    )
)
