/*
 * UI copy of the upgrade details, whose defaults give an empty instance that needs no upgrade.
 */
package com.webank.androidapp.ui.screen.forceupdate.model

data class UpgradeDetailsUi(
    val title: String = "",
    val message: String = "",
    val actionTitle: String = "",
    val redirectUrl: String = "",
    val hasToUpgrade: Boolean = false,
)
