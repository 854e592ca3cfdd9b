/*
 * Builds the LDDS dashboard from the same four preset rows as the other products, then appends a
 * donation row last. getMenuTitles likewise ends with the donation title, giving four titles.
 */
package com.webank.ui.savings.dashboard.transaction.productfactory

import com.bforbank.android.R
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.ui.commun.accountdetail.navigation.AccountDetailNavigation
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenuBuilder

class LddsDashboardFactory : SavingDashboardFactory {

    override fun getTitle(): Int = R.string.dashboard_ldds_title

    override fun getProductType(): SavingsProductType = SavingsProductType.LDDS

    override fun getMenuTitles(): List<Int> = listOf(
        R.string.info,
        R.string.bank_statement,
        R.string.bank_rate,
        R.string.dashboard_menu_donation,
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

        // Added through addItem rather than a preset. It uses detail index 3 with closing set to
        // null. It keeps the default enabled flag and tracking code, so it stays enabled even when
        // isLocked is true.
        builder.addItem(
            iconRes = R.drawable.ic_archive,
            titleRes = R.string.dashboard_menu_donation,
            subtitleRes = R.string.dashboard_menu_donation_more,
            navigationCommand = NavigationCommand.ToDestination(
                AccountDetailNavigation.buildRoute(
                    accountId = accountId,
                    index = 3,
                    productType = SavingsProductType.LDDS.name,
                    closing = null
                )
            )
        )

        return SavingMenu(
            menuItems = builder.menuItems
        )
    }
}
