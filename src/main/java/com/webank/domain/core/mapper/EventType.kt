/*
 * Event kinds: current account and virtual card ready, physical card steps, a first-transaction
 * prompt, and OTHERS.
 */
package com.webank.domain.core.mapper

import androidx.annotation.Keep

@Keep
enum class EventType {
    CURRENT_ACCOUNT_READY,
    VIRTUAL_CARD_READY,
    PHYSICAL_CARD_ORDERED,
    PHYSICAL_CARD_SENT,
    PHYSICAL_CARD_TO_ACTIVATE,
    PHYSICAL_CARD_SECRET_CODE_AVAILABLE,
    SHOULD_POST_FIRST_TRANSACTION,
    OTHERS
}
