/*
 * Zero-argument callback, a single shared object, that does nothing when invoked.
 */
package com.webank.ui.savings.dashboard.transaction

/**
 * 空操作回调。
 */
private object SavingsTransactionNoOp : () -> Unit {
    override fun invoke() = Unit
}
