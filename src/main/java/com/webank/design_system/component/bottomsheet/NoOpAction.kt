/*
 * A shared no-argument action whose call does nothing and returns Unit.
 */
package com.webank.design_system.component.bottomsheet

internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
