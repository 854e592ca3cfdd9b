/*
 * Each invocation reads the id from the held account detail at that moment and hands it to the
 * selection callback.
 */
package com.webank.ui.savings.dashboard.transaction

import com.webank.repo.savings.model.SavingAccountDetail

/** 与 [SelectAccountId] 同理。 */
private class SelectAccountIdCopy(
    private val onSelect: (String) -> Unit,
    private val detail: SavingAccountDetail,
) : () -> Unit {
    override fun invoke() {
        val id = detail.id
        onSelect(id)
    }
}
