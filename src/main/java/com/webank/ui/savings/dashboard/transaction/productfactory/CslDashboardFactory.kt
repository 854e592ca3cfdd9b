/*
 * Supplies the dashboard title, product type and menu for CSL accounts. fromType also maps LIVRET
 * and BFB_PLUS here, so those products get the CSL title, and CSL is the product name in their
 * routes.
 */
package com.webank.ui.savings.dashboard.transaction.productfactory

import com.bforbank.android.R
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenuBuilder

class CslDashboardFactory : SavingDashboardFactory {

    override fun getTitle(): Int = R.string.dashboard_csl_title

    override fun getProductType(): SavingsProductType = SavingsProductType.CSL

    override fun getMenuTitles(): List<Int> = listOf(
        R.string.info,
        R.string.bank_statement,
        R.string.bank_rate,
    )

    override fun buildMenu(accountId: String, isLocked: Boolean): SavingMenu {
        val builder = SavingMenuBuilder(
            accountId = accountId,
            isLocked = isLocked,
            productType = getProductType()
        )
        // The order of these calls sets the order of the rows: information, statements, interest,
        // then close.
        builder.addInformationItem()
        builder.addStatementsItem()
        builder.addInterestItem()
        builder.addCloseAccountItem()

        return SavingMenu(
            menuItems = builder.menuItems
        )
    }
}
