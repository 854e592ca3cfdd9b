// ViewBinding for res/layout/quavitro_sdk_chatbox_error_view.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxErrorView;

/**
 * Holds the error view's title, subtitle and retry texts with a ChatboxErrorView as root. There is
 * no inflate or bind here, so only its constructor builds it, from views the caller has already
 * found.
 */
public final class QuavitroSdkChatboxErrorViewBinding implements ViewBinding {
  @NonNull
  private final ChatboxErrorView rootView;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores references as given; nothing checks them against a layout.
   */
  public QuavitroSdkChatboxErrorViewBinding(@NonNull ChatboxErrorView rootView, @NonNull TextView retryButton, @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ChatboxErrorView getRoot() {
    return rootView;
  }

}
