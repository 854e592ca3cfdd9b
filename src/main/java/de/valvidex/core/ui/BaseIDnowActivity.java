/*
 * Base activity for the SDK screens that decides which leave-the-flow overlay to show, reports
 * whether one is already visible, watches for internet-capable networks and shows one blocking
 * message dialog at a time. The exit path goes through launchIntoRoot, which shows a quit popup in
 * unified ident mode and otherwise hands over to navigateToRoot. The register and unregister
 * methods do nothing until onCreate has set connectivityManager and networkCallback has been
 * assigned.
 */
package de.valvidex.core.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bforbank.android.R;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowSDK;
import de.valvidex.core.ui.consent.IDnowPrivacyActivity;
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.ui.main.AbortReasonFragment;
import de.valvidex.core.ui.main.QuitPopupFragment;
import de.valvidex.core.ui.qes.IDnowQesNameConfirmingActivity;
import de.valvidex.core.ui.qes.IDnowQesTermsActivity;
import de.valvidex.core.util.AppConfig;

import java.util.Optional;

public abstract class BaseIDnowActivity extends AppCompatActivity {

  /**
   * While null, registerNetworkCallback and unregisterNetworkCallback do nothing.
   */
  @Nullable
  public ConnectivityManager.NetworkCallback networkCallback;
  @Nullable
  public ConnectivityManager connectivityManager;
  /**
   * Kept so that showMessageDialog can see whether its last dialog is still on screen.
   */
  public AlertDialog alertDialog;

  /**
   * Gives true if any one of the abort popup, the quit popup or the abort reason fragment exists
   * and is visible. A lookup that finds nothing counts as false through the Optional, so an
   * activity with none of them attached gives false.
   */
  public final boolean hasVisibleFragment() {
    return Optional.ofNullable(
            (AbortPopupFragment) getSupportFragmentManager().findFragmentByTag(AbortPopupFragment.class.getSimpleName()))
        .map(AbortPopupFragment::isVisible)
        .orElse(false) || Optional.ofNullable(
            (QuitPopupFragment) getSupportFragmentManager().findFragmentByTag(QuitPopupFragment.class.getSimpleName()))
        .map(QuitPopupFragment::isVisible)
        .orElse(false) || Optional.ofNullable(AbortReasonFragment.findFragment(this))
        .map(Fragment::isVisible)
        .orElse(false);
  }

  public final void registerNetworkCallback() {
    if (connectivityManager != null && networkCallback != null) {
      final NetworkRequest networkRequest = new NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .build();
      connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }
  }

  /**
   * The callback is unregistered without checking whether it was registered, and the
   * RuntimeException that ConnectivityManager throws for an unknown callback is caught. Calling
   * this twice, or before registering, is therefore tolerated.
   */
  public final void unregisterNetworkCallback() {
    if (connectivityManager != null && networkCallback != null) {
      try {
        connectivityManager.unregisterNetworkCallback(networkCallback);
      } catch (RuntimeException e) {
        e.getMessage();
      }
    }
  }

  /**
   * A rootView of 0 means the default activity root container. In unified ident mode the quit
   * popup is added and the same rootView travels in its bundle under "root_view". Otherwise the
   * call goes to navigateToRoot.
   */
  public final void launchIntoRoot(BaseIDnowActivity activity, int rootView) {
    if (IDnowSDK.isUnifiedIdent()) {
      final QuitPopupFragment current = (QuitPopupFragment) (this.getSupportFragmentManager().findFragmentByTag(QuitPopupFragment.class.getSimpleName()));
      // Stops a second quit popup from being stacked on a visible one.
      if (current != null && current.isVisible()) {
        return;
      }
      Bundle bundle = new Bundle();
      bundle.putInt("root_view", rootView);
      if (rootView != 0) {
        FragmentNavigator.addFragment(this, rootView, QuitPopupFragment.class, bundle, true, 0, 0);
      } else {
        FragmentNavigator.addFragment(this, R.id.activity_idnow_root, QuitPopupFragment.class, bundle, true, 0, 0);
      }
      return;
    }
    navigateToRoot(activity, rootView);
  }

  /**
   * Drops the new message, without queueing it, while the previous dialog is still showing.
   * Nothing is shown on a finishing activity. Because the dialog cannot be cancelled, only the OK
   * button, through DismissListener, closes it.
   */
  public final void showMessageDialog(String message) {
    if (alertDialog != null && alertDialog.isShowing()) {
      return;
    }
    if (!isFinishing()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(message);
      builder.setCancelable(false);
      builder.setPositiveButton(getResources().getString(R.string.idnow_platform_ok), new DismissListener());
      alertDialog = builder.create();
      alertDialog.show();
    }
  }

  /**
   * A null userAbortReasonsVisible counts as false. When it is true, the type of activity picks
   * the container for the abort reason fragment, for example IDnowQesTermsActivity gives
   * qes_terms_root. When it is false, the abort popup is shown in rootView if that is non-zero, or
   * else in the default place.
   */
  public final void navigateToRoot(BaseIDnowActivity activity, int rootView) {
    Boolean showAbortReasons = AppConfig.getInstance().userAbortReasonsVisible;
    if (showAbortReasons != null && showAbortReasons) {
      if (activity instanceof IDnowPrivacyActivity) {
        FragmentNavigator.addFragment(this, R.id.id_list_privacy_root, AbortReasonFragment.class, null, true, 0, 0);
      } else if (activity instanceof IDnowQesNameConfirmingActivity) {
        FragmentNavigator.addFragment(this, R.id.qes_confirm_root, AbortReasonFragment.class, null, true, 0, 0);
      } else if (activity instanceof IDnowQesTermsActivity) {
        FragmentNavigator.addFragment(this, R.id.qes_terms_root, AbortReasonFragment.class, null, true, 0, 0);
      } else if (activity instanceof IDnowEmiratesNfcActivity) {
        FragmentNavigator.addFragment(this, R.id.emirates_nfc_root, AbortReasonFragment.class, null, true, 0, 0);
      } else {
        FragmentNavigator.addFragment(this, R.id.activity_idnow_root, AbortReasonFragment.class, null, true, 0, 0);
      }
    } else {
      // Only the popup branch checks for a visible copy before showing another.
      final AbortPopupFragment current = (AbortPopupFragment) getSupportFragmentManager().findFragmentByTag(AbortPopupFragment.class.getSimpleName());
      if (current != null && current.isVisible()) {
        return;
      }
      if (rootView != 0) {
        AbortPopupFragment.showInContainer(this, rootView, "");
      } else {
        AbortPopupFragment.showAbortPopup(this, "");
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The activity is finished if the orchestrator has no result listener, activity, config or app
    // context. finish() does not return from this method, so super.onCreate and the connectivity
    // lookup still run afterwards.
    IDnowOrchestrator instance = IDnowOrchestrator.getInstance();
    if (instance.resultListener == null
        || instance.activity == null
        || IDnowOrchestrator.config == null
        || IDnowOrchestrator.appContext == null) {
      finish();
    }
    super.onCreate(savedInstanceState);

    connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
  }
}
