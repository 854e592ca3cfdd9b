package com.webank.core.model

/**
 * Card statuses. toCardStatusUI reads the ordinals: 0 and 1 show as ordered, then shipped,
 * activated, (unknown), cancelled, locked and expired.
 */
enum class CardStatusEnum {
    ORDERED,
    EDITED,
    SHIPPED,
    ACTIVATED,
    UNKNOWN,
    CANCELLED,
    LOCKED,
    EXPIRED,
    ORDERED_PENDING,
    ORDERED_INSIDE_REVIEW,
    UNACTIVATED,
    BLOCKED,
    DELIVERED_BLOCKED,
    AUTHORISING_ACTIVATION,
    AUTHORISING_CHANGE_PIN,
    TERMINATED,
    UNREACHABLE
}
