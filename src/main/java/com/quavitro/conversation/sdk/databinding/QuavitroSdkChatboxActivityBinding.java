// ViewBinding for res/layout/quavitro_sdk_chatbox_activity.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;

/**
 * Holds the chat screen's toolbar and fragment container, found once under a LinearLayout root.
 */
public final class QuavitroSdkChatboxActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar quavitroSdkChatboxToolbar;

  @NonNull
  public final FrameLayout quavitroSdkChatboxFragmentContainer;

  public QuavitroSdkChatboxActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar quavitroSdkChatboxToolbar, @NonNull FrameLayout quavitroSdkChatboxFragmentContainer) {
    this.rootView = rootView;
    this.quavitroSdkChatboxToolbar = quavitroSdkChatboxToolbar;
    this.quavitroSdkChatboxFragmentContainer = quavitroSdkChatboxFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built for any container and the
   * view is left unattached.
   */
  @NonNull
  public static QuavitroSdkChatboxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroSdkChatboxActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not the parent, comes back; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.quavitro_sdk_chatbox_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the toolbar, then the fragment container, under rootView; the first missing one is
   * named in a NullPointerException.
   */
  @NonNull
  public static QuavitroSdkChatboxActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the failing view's ID.
    missingId: {
      id = R.id.quavitro_sdk_chatbox_toolbar;
      Toolbar quavitroSdkChatboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxToolbar == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_chatbox_fragment_container;
      FrameLayout quavitroSdkChatboxFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxFragmentContainer == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new QuavitroSdkChatboxActivityBinding((LinearLayout) rootView, quavitroSdkChatboxToolbar, quavitroSdkChatboxFragmentContainer);
    }
    // Example: a layout with the toolbar but no fragment container reports the container's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
