/*
 * Event category enum with a single constant, OTHER, kept by @Keep.
 */
package com.webank.domain.core.mapper

import androidx.annotation.Keep

@Keep
enum class EventCategory {
    OTHER
}
