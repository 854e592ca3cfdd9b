/*
 * Wraps the accompanist rememberPermissionState: in inspection mode it returns a
 * GrantedPermissionState, otherwise it passes the permission and callback straight to the library.
 */
package com.webank.common_ui_compose.permissions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

// Previews cannot request permissions, so they get an already granted state.
@ExperimentalPermissionsApi
@Composable
fun rememberPermissionState(
    permission: String,
    onPermissionResult: (Boolean) -> Unit = {},
): PermissionState =
    if (LocalInspectionMode.current) {
        // onPermissionResult is never called on this path.
        GrantedPermissionState()
    } else {
        // The full package name is needed because an unqualified call would resolve to this same
        // function and recurse forever.
        com.google.accompanist.permissions.rememberPermissionState(permission, onPermissionResult)
    }
