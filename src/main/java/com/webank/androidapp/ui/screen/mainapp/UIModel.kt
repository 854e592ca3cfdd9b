/*
 * Fixed lists for the main screen, built from resource IDs: four navigation destinations and four
 * bottom sheet entries.
 */
package com.webank.androidapp.ui.screen.mainapp

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetItem

/**
 * Items keep this order; none sets enabled, so all four take the default true, and the current
 * account entry uses the market place icons.
 */
val navigationItems: List<NavigationItem> =
    listOf(
        NavigationItem(R.string.navigation_container_current_account, R.drawable.ic_menu_market_place, R.drawable.ic_menu_market_place_filled, "account_screen_route"),
        NavigationItem(R.string.navigation_container_saving, R.drawable.ic_menu_savings, R.drawable.ic_menu_savings_filled, "savings_screen_route"),
        NavigationItem(R.string.navigation_container_payment, R.drawable.ic_menu_payment, R.drawable.ic_menu_payment_filled, "payment_dashboard_screen_route"),
        NavigationItem(R.string.navigation_container_credit, R.drawable.ic_menu_plus, R.drawable.ic_menu_plus_filled, "credit_insurance_route")
    )

/**
 * Each entry passes a title and a description string by position, and its icon by name.
 */
val bottomSheetItems: List<BottomSheetItem> =
    listOf(
        BottomSheetItem(R.string.information, R.string.iban_bic_rib, icon = R.drawable.ic_information),
        BottomSheetItem(R.string.statements, R.string.download_statements, icon = R.drawable.ic_archive),
        BottomSheetItem(R.string.manage_title, R.string.manage_description, icon = R.drawable.ic_manage),
        BottomSheetItem(R.string.card_title, R.string.card_description, icon = R.drawable.ic_card)
    )
