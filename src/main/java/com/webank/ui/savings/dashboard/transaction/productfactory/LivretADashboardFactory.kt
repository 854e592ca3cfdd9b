/*
 * Supplies the Livret A dashboard title, product type and menu. buildMenu adds the information,
 * statements, interest and close rows in that order. The close row is disabled when isLocked is
 * true.
 */
package com.webank.ui.savings.dashboard.transaction.productfactory

import com.bforbank.android.R
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenuBuilder

class LivretADashboardFactory : SavingDashboardFactory {

    override fun getTitle(): Int = R.string.dashboard_livret_a_title

    override fun getProductType(): SavingsProductType = SavingsProductType.LIVRET_A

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
        builder.addInformationItem()
        builder.addStatementsItem()
        builder.addInterestItem()
        builder.addCloseAccountItem()

        return SavingMenu(
            menuItems = builder.menuItems
        )
    }
}
