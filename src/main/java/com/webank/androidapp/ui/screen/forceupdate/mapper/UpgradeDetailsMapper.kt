/*
 * Converts domain upgrade details into the screen's UI model, copying every field unchanged.
 */
package com.webank.androidapp.ui.screen.forceupdate.mapper

import com.webank.androidapp.ui.screen.forceupdate.model.UpgradeDetailsUi
import com.webank.domain.remoteconfig.availability.model.UpgradeDetails

/**
 * Named arguments keep each value bound to its field even if parameter order changes.
 */
internal fun UpgradeDetails.toUi() = UpgradeDetailsUi(
    title = title,
    message = message,
    actionTitle = actionTitle,
    redirectUrl = redirectUrl,
    hasToUpgrade = hasToUpgrade,
)
