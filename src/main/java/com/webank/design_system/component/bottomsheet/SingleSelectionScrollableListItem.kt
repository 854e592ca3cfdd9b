/*
 * Lazy list item body that uses change flags to decide whether recomposition can skip the item.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

private class SingleSelectionScrollableListItem() : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, composer: Composer, changed: Int) {
        // With changed 128 and both inputs unchanged, dirty combines 128, 2 and 16 into 146, so a
        // composer that is skipping skips to the group end.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composer.changed(p1)) 4 else 2
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(p2)) 32 else 16
        }
        // Only skipping with unchanged inputs is handled here
        if ((dirty and 0x2db) != 146 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
