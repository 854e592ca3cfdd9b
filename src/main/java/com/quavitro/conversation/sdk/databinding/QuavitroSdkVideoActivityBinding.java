// ViewBinding for res/layout/quavitro_sdk_video_activity.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.twilio.video.VideoTextureView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;

/**
 * Holds the views of the video call screen: two VideoTextureViews for the primary and thumbnail
 * video, an empty-state layout with its ProgressBar, the remote microphone indicator, a back
 * button, the thumbnail's root and frame, and a button group with microphone, camera,
 * camera-switch and hang-up buttons. Every field is final and set once by the constructor.
 */
public final class QuavitroSdkVideoActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.quavitro_sdk_primary_video_view; bind fails on this one first if the layout
   * lacks it.
   */
  @NonNull
  public final VideoTextureView quavitroSdkPrimaryVideoView;

  @NonNull
  public final LinearLayout quavitroSdkVideoEmptyLayout;

  @NonNull
  public final ProgressBar quavitroSdkVideoEmptyProgress;

  @NonNull
  public final ImageView quavitroSdkRemoteMic;

  @NonNull
  public final ImageButton quavitroSdkVideoBack;

  @NonNull
  public final FrameLayout quavitroSdkThumbnailVideoRoot;

  @NonNull
  public final FrameLayout quavitroSdkThumbnailVideoFrame;

  @NonNull
  public final VideoTextureView quavitroSdkThumbnailVideoView;

  @NonNull
  public final LinearLayout quavitroSdkButtonGroup;

  @NonNull
  public final ImageButton quavitroSdkMic;

  @NonNull
  public final ImageButton quavitroSdkCamera;

  @NonNull
  public final ImageButton quavitroSdkSwitchCamera;

  @NonNull
  public final ImageButton quavitroSdkHangUp;

  /**
   * Stores the thirteen views and the root as given without checking them; bind is the path that
   * guarantees each one was found.
   */
  public QuavitroSdkVideoActivityBinding(@NonNull FrameLayout rootView, @NonNull VideoTextureView quavitroSdkPrimaryVideoView, @NonNull LinearLayout quavitroSdkVideoEmptyLayout, @NonNull ProgressBar quavitroSdkVideoEmptyProgress, @NonNull ImageView quavitroSdkRemoteMic, @NonNull ImageButton quavitroSdkVideoBack, @NonNull FrameLayout quavitroSdkThumbnailVideoRoot, @NonNull FrameLayout quavitroSdkThumbnailVideoFrame, @NonNull VideoTextureView quavitroSdkThumbnailVideoView, @NonNull LinearLayout quavitroSdkButtonGroup, @NonNull ImageButton quavitroSdkMic, @NonNull ImageButton quavitroSdkCamera, @NonNull ImageButton quavitroSdkSwitchCamera, @NonNull ImageButton quavitroSdkHangUp) {
    this.rootView = rootView;
    this.quavitroSdkPrimaryVideoView = quavitroSdkPrimaryVideoView;
    this.quavitroSdkVideoEmptyLayout = quavitroSdkVideoEmptyLayout;
    this.quavitroSdkVideoEmptyProgress = quavitroSdkVideoEmptyProgress;
    this.quavitroSdkRemoteMic = quavitroSdkRemoteMic;
    this.quavitroSdkVideoBack = quavitroSdkVideoBack;
    this.quavitroSdkThumbnailVideoRoot = quavitroSdkThumbnailVideoRoot;
    this.quavitroSdkThumbnailVideoFrame = quavitroSdkThumbnailVideoFrame;
    this.quavitroSdkThumbnailVideoView = quavitroSdkThumbnailVideoView;
    this.quavitroSdkButtonGroup = quavitroSdkButtonGroup;
    this.quavitroSdkMic = quavitroSdkMic;
    this.quavitroSdkCamera = quavitroSdkCamera;
    this.quavitroSdkSwitchCamera = quavitroSdkSwitchCamera;
    this.quavitroSdkHangUp = quavitroSdkHangUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored FrameLayout root, the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static QuavitroSdkVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_ attributes on the layout's
    // root element have no parent to build params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroSdkVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params for the root;
    // attaching happens below so that the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.quavitro_sdk_video_activity, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen IDs in declaration order; the first lookup that returns null stops the
   * rest, and its ID is turned into the exception message.
   */
  @NonNull
  public static QuavitroSdkVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, so the root's own ID is
      // never matched here.
      id = R.id.quavitro_sdk_primary_video_view;
      VideoTextureView quavitroSdkPrimaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkPrimaryVideoView == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_empty_layout;
      LinearLayout quavitroSdkVideoEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoEmptyLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_empty_progress;
      ProgressBar quavitroSdkVideoEmptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoEmptyProgress == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_remote_mic;
      ImageView quavitroSdkRemoteMic = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkRemoteMic == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_back;
      ImageButton quavitroSdkVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoBack == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_thumbnail_video_root;
      FrameLayout quavitroSdkThumbnailVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkThumbnailVideoRoot == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_thumbnail_video_frame;
      FrameLayout quavitroSdkThumbnailVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkThumbnailVideoFrame == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_thumbnail_video_view;
      VideoTextureView quavitroSdkThumbnailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkThumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_button_group;
      LinearLayout quavitroSdkButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkButtonGroup == null) {
        break missingId;
      }

      // Example: if only quavitro_sdk_mic is absent, the nine lookups before it pass, the camera,
      // switch-camera and hang-up lookups are skipped, and the message names id/quavitro_sdk_mic.
      id = R.id.quavitro_sdk_mic;
      ImageButton quavitroSdkMic = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkMic == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_camera;
      ImageButton quavitroSdkCamera = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkCamera == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_switch_camera;
      ImageButton quavitroSdkSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkSwitchCamera == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_hang_up;
      ImageButton quavitroSdkHangUp = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkHangUp == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast requires the inflated root to be
      // a FrameLayout and throws ClassCastException otherwise.
      return new QuavitroSdkVideoActivityBinding((FrameLayout) rootView, quavitroSdkPrimaryVideoView, quavitroSdkVideoEmptyLayout, quavitroSdkVideoEmptyProgress, quavitroSdkRemoteMic, quavitroSdkVideoBack, quavitroSdkThumbnailVideoRoot, quavitroSdkThumbnailVideoFrame, quavitroSdkThumbnailVideoView, quavitroSdkButtonGroup, quavitroSdkMic, quavitroSdkCamera, quavitroSdkSwitchCamera, quavitroSdkHangUp);
    }
    // id still holds the value that failed, so getResourceName reports that one ID in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, so no field of a
    // built binding can be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
