/*
 * Binds a selection callback to one account detail, so invoking it passes that detail's id; the id
 * is read at call time, not construction.
 */
package com.webank.ui.savings.dashboard.transaction

import com.webank.repo.savings.model.SavingAccountDetail

/**
 * 将账户详情 id 传给 [onSelect]。
 */
private class SelectAccountId(
    private val onSelect: (String) -> Unit,
    private val detail: SavingAccountDetail,
) : () -> Unit {
    override fun invoke() {
        val id = detail.id
        onSelect(id)
    }
}
