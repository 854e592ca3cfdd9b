package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Item builder for a LazyListScope receiver; it adds no items before failing.
 */
internal class LazyColumnItemsLambda :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list content is not available in this form, so invoking it always fails.
        throw NullPointerException()
    }
}
