// ViewBinding for res/layout/quavitro_sdk_chatbox_fragment.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxErrorView;
import com.quavitro.conversation.ui.views.ComposeView;

/**
 * Holds the views of the chatbox screen: a RelativeLayout root, the composer, the error view, the
 * loading ProgressBar and the message RecyclerView; its constructor is the only way to build one.
 */
public final class QuavitroSdkChatboxFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView quavitroSdkChatboxComposeview;

  @NonNull
  public final ChatboxErrorView quavitroSdkChatboxErrorView;

  @NonNull
  public final ProgressBar quavitroSdkChatboxLoader;

  @NonNull
  public final RecyclerView quavitroSdkChatboxRecyclerView;

  public QuavitroSdkChatboxFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ComposeView quavitroSdkChatboxComposeview, @NonNull ChatboxErrorView quavitroSdkChatboxErrorView, @NonNull ProgressBar quavitroSdkChatboxLoader, @NonNull RecyclerView quavitroSdkChatboxRecyclerView) {
    this.rootView = rootView;
    this.quavitroSdkChatboxComposeview = quavitroSdkChatboxComposeview;
    this.quavitroSdkChatboxErrorView = quavitroSdkChatboxErrorView;
    this.quavitroSdkChatboxLoader = quavitroSdkChatboxLoader;
    this.quavitroSdkChatboxRecyclerView = quavitroSdkChatboxRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root itself, the outermost view a host adds to its hierarchy.
    return rootView;
  }

}
