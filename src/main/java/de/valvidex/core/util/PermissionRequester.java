/*
 * Asks the user, in a single request, for whichever of camera access and notification posting is
 * still missing. It logs an insights event naming what was asked for, and does nothing when
 * neither is missing.
 */
package de.valvidex.core.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class PermissionRequester {

    public static void requestPermissions(Activity activity) {
        // The constant is only used on API 33 and above; the annotation silences the lint warning
        // for older minimum levels.
        @SuppressLint("InlinedApi")
        final String POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;
        boolean cameraAccessNeeded = activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        // Below API 33 notifications need no runtime grant, so this is false there; from 33 on it
        // tests whether notifications are enabled rather than the permission itself.
        boolean notificationAccessNeeded = !(Build.VERSION.SDK_INT < 33) && !NotificationManagerCompat.from(activity).areNotificationsEnabled();

        if (cameraAccessNeeded && notificationAccessNeeded) {
            InsightsLogger.recordEvent("Camera Access Request And Post Notification Request shown");
            // Every branch uses request code 1, so a result handler cannot tell the cases apart by
            // code and must read the returned permission names.
            activity.requestPermissions(new String[] { Manifest.permission.CAMERA, POST_NOTIFICATIONS }, 1);
        } else if (cameraAccessNeeded) {
            InsightsLogger.recordEvent("Camera Access Request shown");
            activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
        } else if (notificationAccessNeeded) {
            InsightsLogger.recordEvent("Post Notification Request shown");
            activity.requestPermissions(new String[]{ POST_NOTIFICATIONS }, 1);
        }
    }
}
