/*
 * Models the three states of the force-upgrade screen; only Success carries details to display.
 */
package com.webank.androidapp.ui.screen.forceupdate

import com.webank.androidapp.ui.screen.forceupdate.model.UpgradeDetailsUi

sealed class ForceUpgradeState {

    object Loading : ForceUpgradeState()

    object Error : ForceUpgradeState()

    data class Success(
        val upgradeDetails: UpgradeDetailsUi,
    ) : ForceUpgradeState()
}
