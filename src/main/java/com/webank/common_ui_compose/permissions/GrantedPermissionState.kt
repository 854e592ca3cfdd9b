/*
 * Supplies a PermissionState that always reports Granted, has an empty permission name, and
 * ignores requests to launch the permission dialog.
 */
package com.webank.common_ui_compose.permissions

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@ExperimentalPermissionsApi
class GrantedPermissionState : PermissionState {
    override val permission = ""
    override fun launchPermissionRequest() = Unit
    override val status: PermissionStatus = PermissionStatus.Granted
}
