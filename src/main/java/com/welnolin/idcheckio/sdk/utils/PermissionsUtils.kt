/*
 * Asks a fragment's host activity for the camera permission and reads back the permission result.
 * checkAndRequestPermissions returns true only when the camera is already granted. Otherwise it
 * starts a request with code 1 and returns false, so the caller must wait for the fragment's
 * result callback. That callback passes the result to verifyPermissions, which accepts it only for
 * that request code.
 */
package com.welnolin.idcheckio.sdk.utils

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.util.HashMap

object PermissionsUtils {
    private const val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    private const val TAG = "PermissionsUtils"

    fun checkAndRequestPermissions(fragment: Fragment): Boolean {

        // A fragment with no activity returns false without requesting anything.
        val activity = fragment.activity ?: return false

        val camera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)

        val listPermissionsNeeded: MutableList<String> = ArrayList()

        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            // The result arrives in the fragment's onRequestPermissionsResult, not the activity's.
            fragment.requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    fun verifyPermissions(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // verify received permissions against requested permissions.
        // Returns true only if camera and record audio permissions are granted,
        // otherwise logs which permissions are missing.

        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            // Both entries start as granted, so a permission missing from the result counts as
            // granted; a request for CAMERA alone that is granted returns true.
            val perms =
                HashMap<String, Int>()
            // Initialize the map with both permissions
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED
            // An empty result array leaves the map unchecked and returns false.
            if (grantResults.isNotEmpty()) {
                // Fill with actual results from user
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                if (perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                    perms[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED
                ) {
                    LoggingService.writeLog(
                        TAG,
                        "Read phone state and camera services permission granted",
                        EnumLogLevel.INFO
                    )
                    return true
                }

                // This branch only logs; both outcomes still fall through to false.
                if (perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED) {
                    LoggingService.writeLog(
                        TAG,
                        "Record audio permission refused and camera permission granted",
                        EnumLogLevel.INFO
                    )
                } else {
                    LoggingService.writeLog(
                        TAG,
                        "Some permissions are not granted ask again ",
                        EnumLogLevel.INFO
                    )
                }
            }
        }
        // Any other request code also returns false.
        return false
    }
}
