/*
 * Contract for per-product dashboard configuration, giving a title, product type, menu titles and
 * menu. fromType picks the implementation for a product type.
 */
package com.webank.ui.savings.dashboard.transaction.productfactory

import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu

interface SavingDashboardFactory {

    fun getTitle(): Int

    fun getProductType(): SavingsProductType

    fun getMenuTitles(): List<Int>

    fun buildMenu(accountId: String, isLocked: Boolean): SavingMenu

    companion object {
        /**
         * The when expression has no else branch, so any new SavingsProductType fails compilation
         * until it is mapped here. CSL, LIVRET and BFB_PLUS share one factory.
         */
        fun fromType(type: SavingsProductType): SavingDashboardFactory = when (type) {
            SavingsProductType.LIVRET_A -> LivretADashboardFactory()
            SavingsProductType.LDDS -> LddsDashboardFactory()
            SavingsProductType.CSL, SavingsProductType.LIVRET, SavingsProductType.BFB_PLUS -> CslDashboardFactory()
        }
    }
}
