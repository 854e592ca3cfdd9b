/*
 * Collects the menu rows for one savings account in the order the add methods are called. The
 * account id, lock state and product type given at construction feed every preset row. The id and
 * the product enum name go into account-detail routes. The lock state disables the close row and
 * is passed as the closing argument of the interest route. Callers add rows, then read menuItems.
 */
package com.webank.ui.savings.dashboard.transaction.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bforbank.android.R
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.ui.commun.accountdetail.navigation.AccountDetailNavigation

class SavingMenuBuilder(
    private val accountId: String,
    private val isLocked: Boolean,
    private val productType: SavingsProductType
) {
    /**
     * Nothing is deduplicated, so calling a preset twice adds two rows. Factories hand this same
     * list to SavingMenu without copying it.
     */
    val menuItems = mutableListOf<SavingMenuItem>()

    /**
     * Appends one row at the end of the list; rows are enabled unless the caller passes isEnabled
     * = false.
     */
    fun addItem(
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        navigationCommand: NavigationCommand.ToDestination,
        isEnabled: Boolean = true,
        trackingCode: String = ""
    ) {
        menuItems += SavingMenuItem(
            iconRes = iconRes,
            titleRes = titleRes,
            subtitleRes = subtitleRes,
            navigationCommand = navigationCommand,
            trackingCode = trackingCode,
            isEnabled = isEnabled
        )
    }

    /**
     * The route is built from the product enum name, so LIVRET_A gives
     * "savings_close_account//LIVRET_A". The row is disabled while the account is locked.
     */
    fun addCloseAccountItem() {
        addItem(
            iconRes = R.drawable.ic_close_livret,
            titleRes = R.string.dashboard_menu_close,
            subtitleRes = R.string.dashboard_menu_close_more,
            navigationCommand = NavigationCommand.ToDestination(
                "savings_close_account//" + productType.name
            ),
            trackingCode = "SAVE_Livret_Dashboard_settings_Closing_Button",
            isEnabled = !isLocked
        )
    }

    fun addInformationItem() {
        addItem(
            iconRes = R.drawable.ic_information,
            titleRes = R.string.dashboard_menu_information,
            subtitleRes = R.string.dashboard_menu_information_more,
            navigationCommand = NavigationCommand.ToDestination(
                AccountDetailNavigation.buildRoute(
                    accountId = accountId,
                    index = DETAIL_INFORMATION,
                    productType = productType.name
                )
            ),
            trackingCode = "SAVE_Livret_Dashboard_settings_Information_Button"
        )
    }

    /**
     * Only the interest route receives the lock state, as closing; the other preset detail routes
     * omit that argument.
     */
    fun addInterestItem() {
        addItem(
            iconRes = R.drawable.ic_interest,
            titleRes = R.string.dashboard_menu_interest,
            subtitleRes = R.string.dashboard_menu_interest_more,
            navigationCommand = NavigationCommand.ToDestination(
                AccountDetailNavigation.buildRoute(
                    accountId = accountId,
                    index = DETAIL_INTEREST,
                    productType = productType.name,
                    closing = isLocked
                )
            ),
            trackingCode = "SAVE_Livret_Dashboard_settings_Interests_Button"
        )
    }

    /**
     * Uses detail index 1, while the interest row, which is added after it, uses 2.
     */
    fun addStatementsItem() {
        addItem(
            iconRes = R.drawable.ic_archive,
            titleRes = R.string.dashboard_menu_statements,
            subtitleRes = R.string.dashboard_menu_statements_more,
            navigationCommand = NavigationCommand.ToDestination(
                AccountDetailNavigation.buildRoute(
                    accountId = accountId,
                    index = DETAIL_STATEMENT,
                    productType = productType.name
                )
            ),
            trackingCode = "SAVE_Livret_Dashboard_settings_Statements_Button"
        )
    }

    companion object {
        // Indexes of the account detail destinations
        private const val DETAIL_INFORMATION = 0
        /**
         * LddsDashboardFactory passes index 3 directly for its donation row rather than through a
         * constant here.
         */
        private const val DETAIL_STATEMENT = 1
        private const val DETAIL_INTEREST = 2
    }
}
