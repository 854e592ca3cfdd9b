/*
 * Handles the two buttons of a GenericDialogFragment through one listener class, choosing the
 * action by the classId given at construction. Both paths remove the dialog from the hosting
 * BaseIDnowActivity. A classId of 0 does only that. Any other value, such as 1, then opens the
 * system app-details settings screen for this app's package. Each path wraps its work in the
 * monitoring enter and exit calls, and the exit call runs even when the work throws.
 */
package de.valvidex.core.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;

public final class SettingsClickListener implements View.OnClickListener {
   public final int classId;
   public final GenericDialogFragment host;

   public SettingsClickListener(GenericDialogFragment host, int classId) {
      this.classId = classId;
      this.host = host;
   }

   public final void onClick(View view) {
      int classId = this.classId;
      Fragment fragment = this.host;
      switch(classId) {
      case 0:
         Callback.onClick_ENTER(view);

         try {
            FragmentNavigator.removeFragment((BaseIDnowActivity)fragment.requireActivity(), GenericDialogFragment.class);
         } finally {
            Callback.onClick_EXIT();
         }

         return;
      default:
         Callback.onClick_ENTER(view);

         try {
            FragmentNavigator.removeFragment((BaseIDnowActivity)fragment.requireActivity(), GenericDialogFragment.class);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // This builds the URI package:<this app's package name>, which makes the settings
            // screen open on this app's own details.
            intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
            fragment.startActivity(intent);
         } finally {
            Callback.onClick_EXIT();
         }
      }
   }
}
