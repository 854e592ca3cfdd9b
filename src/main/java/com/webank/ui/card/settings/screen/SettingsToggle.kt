/*
 * Boolean callback that SettingsContent passes to DefaultContent as startNfcProgress.
 */
package com.webank.ui.card.settings.screen

internal val SettingsToggle: (Boolean) -> Unit = {

}
