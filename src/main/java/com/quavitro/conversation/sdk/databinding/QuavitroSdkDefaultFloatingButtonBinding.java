// ViewBinding for res/layout/quavitro_sdk_default_floating_button.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;

/**
 * Holds the views of the default floating conversation button: a FrameLayout root, an inner
 * background FrameLayout, the clickable button view, its icon and a badge view. Build it through
 * inflate or bind, which check that every view is present.
 */
public final class QuavitroSdkDefaultFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout quavitroSdkConversationButtonBackground;

  @NonNull
  public final View button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View quavitroSdkConversationButtonBadge;

  public QuavitroSdkDefaultFloatingButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout quavitroSdkConversationButtonBackground, @NonNull View button, @NonNull ImageView icon, @NonNull View quavitroSdkConversationButtonBadge) {
    this.rootView = rootView;
    this.quavitroSdkConversationButtonBackground = quavitroSdkConversationButtonBackground;
    this.button = button;
    this.icon = icon;
    this.quavitroSdkConversationButtonBadge = quavitroSdkConversationButtonBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroSdkDefaultFloatingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // while inflate returns the root itself; because it is then added by hand, attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.quavitro_sdk_default_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the four IDs up one after another among rootView's descendants; the first one not found
   * leaves its value in id and breaks out of the labelled block, so only that ID is reported even
   * when several are missing.
   */
  @NonNull
  public static QuavitroSdkDefaultFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quavitro_sdk_conversation_button_background;
      FrameLayout quavitroSdkConversationButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkConversationButtonBackground == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_conversation_button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_conversation_button_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_conversation_button_badge;
      View quavitroSdkConversationButtonBadge = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkConversationButtonBadge == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new QuavitroSdkDefaultFloatingButtonBinding((FrameLayout) rootView, quavitroSdkConversationButtonBackground, button, icon, quavitroSdkConversationButtonBadge);
    }
    // getResourceName gives the full name, so a missing badge yields a message ending in
    // id/quavitro_sdk_conversation_button_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
