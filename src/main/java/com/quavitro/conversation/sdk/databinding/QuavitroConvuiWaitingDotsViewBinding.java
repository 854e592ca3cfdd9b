// ViewBinding for res/layout/quavitro_convui_waiting_dots_view.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;

/**
 * Holds the waiting indicator's views: a container and three dot images found under the root.
 * Unlike the card bindings, the container is looked up by ID, so it may be a different view from
 * the root.
 */
public final class QuavitroConvuiWaitingDotsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout quavitroConvuiWaitingDotsContainer;

  @NonNull
  public final ImageView quavitroConvuiWaitingDot1;

  @NonNull
  public final ImageView quavitroConvuiWaitingDot2;

  @NonNull
  public final ImageView quavitroConvuiWaitingDot3;

  /**
   * Assigns the five references unchecked; bind verifies the four children first.
   */
  public QuavitroConvuiWaitingDotsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout quavitroConvuiWaitingDotsContainer, @NonNull ImageView quavitroConvuiWaitingDot1, @NonNull ImageView quavitroConvuiWaitingDot2, @NonNull ImageView quavitroConvuiWaitingDot3) {
    this.rootView = rootView;
    this.quavitroConvuiWaitingDotsContainer = quavitroConvuiWaitingDotsContainer;
    this.quavitroConvuiWaitingDot1 = quavitroConvuiWaitingDot1;
    this.quavitroConvuiWaitingDot2 = quavitroConvuiWaitingDot2;
    this.quavitroConvuiWaitingDot3 = quavitroConvuiWaitingDot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static QuavitroConvuiWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_convui_waiting_dots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the container, then dots 1, 2 and 3; the first one missing stops the search and is
   * named in a NullPointerException.
   */
  @NonNull
  public static QuavitroConvuiWaitingDotsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break leaves this block it names the ID that
    // failed.
    missingId: {
      id = R.id.quavitro_convui_waiting_dots_container;
      LinearLayout quavitroConvuiWaitingDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiWaitingDotsContainer == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_waiting_dot_1;
      // Searches under rootView, so a dot is found anywhere in the inflated tree, not only inside
      // the container.
      ImageView quavitroConvuiWaitingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiWaitingDot1 == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_waiting_dot_2;
      ImageView quavitroConvuiWaitingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiWaitingDot2 == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_waiting_dot_3;
      ImageView quavitroConvuiWaitingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiWaitingDot3 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root throws
      // ClassCastException.
      return new QuavitroConvuiWaitingDotsViewBinding((LinearLayout) rootView, quavitroConvuiWaitingDotsContainer, quavitroConvuiWaitingDot1, quavitroConvuiWaitingDot2, quavitroConvuiWaitingDot3);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
