/*
 * Three-argument callback over event type, title and category that ignores every argument and does
 * nothing.
 */
package com.webank.ui.savings.dashboard.transaction

import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventType

private object OnTypeCategoryNoOp : (EventType, String, EventCategory) -> Unit {
    override fun invoke(type: EventType, title: String, category: EventCategory) = Unit
}
