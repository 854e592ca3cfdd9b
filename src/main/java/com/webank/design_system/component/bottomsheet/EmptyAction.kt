/*
 * A shared no-op callback for slots that require an action.
 */
package com.webank.design_system.component.bottomsheet

internal val EmptyAction = {
}
