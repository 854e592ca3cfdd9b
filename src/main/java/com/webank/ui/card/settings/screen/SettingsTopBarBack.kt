/*
 * No-argument callback that SettingsTopBar passes to createTopBarConfig as onBackButtonClicked.
 */
package com.webank.ui.card.settings.screen

internal val SettingsTopBarBack: () -> Unit = {

}
