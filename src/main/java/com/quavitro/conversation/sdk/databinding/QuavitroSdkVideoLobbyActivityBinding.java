// ViewBinding for res/layout/quavitro_sdk_video_lobby_activity.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.twilio.video.VideoTextureView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;

/**
 * Holds the views of the video lobby screen: a capture VideoTextureView, a permission block with
 * its action Button, a camera-switch button, a controls LinearLayout with camera and microphone
 * toggles, and accept and refuse join Buttons. The constructor sets every field once; inflate and
 * bind are the checked ways to build one.
 */
public final class QuavitroSdkVideoLobbyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoTextureView quavitroSdkVideoLobbyCaptureView;

  @NonNull
  public final LinearLayout quavitroSdkVideoLobbyPermissionRoot;

  @NonNull
  public final Button quavitroSdkVideoLobbyPermissionAction;

  @NonNull
  public final ImageButton quavitroSdkVideoLobbyCameraSwitch;

  @NonNull
  public final LinearLayout quavitroSdkVideoLobbyControls;

  @NonNull
  public final ImageButton quavitroSdkVideoLobbyCameraToggle;

  @NonNull
  public final ImageButton quavitroSdkVideoLobbyMicroToggle;

  /**
   * The accept and refuse buttons are looked up last, so bind reports them only if every earlier
   * view exists.
   */
  @NonNull
  public final Button quavitroSdkVideoLobbyJoinAcceptButton;

  @NonNull
  public final Button quavitroSdkVideoLobbyJoinRefuseButton;

  /**
   * Stores the nine views and the root without checks; a binding built here directly carries
   * whatever the caller passed.
   */
  public QuavitroSdkVideoLobbyActivityBinding(@NonNull FrameLayout rootView, @NonNull VideoTextureView quavitroSdkVideoLobbyCaptureView, @NonNull LinearLayout quavitroSdkVideoLobbyPermissionRoot, @NonNull Button quavitroSdkVideoLobbyPermissionAction, @NonNull ImageButton quavitroSdkVideoLobbyCameraSwitch, @NonNull LinearLayout quavitroSdkVideoLobbyControls, @NonNull ImageButton quavitroSdkVideoLobbyCameraToggle, @NonNull ImageButton quavitroSdkVideoLobbyMicroToggle, @NonNull Button quavitroSdkVideoLobbyJoinAcceptButton, @NonNull Button quavitroSdkVideoLobbyJoinRefuseButton) {
    this.rootView = rootView;
    this.quavitroSdkVideoLobbyCaptureView = quavitroSdkVideoLobbyCaptureView;
    this.quavitroSdkVideoLobbyPermissionRoot = quavitroSdkVideoLobbyPermissionRoot;
    this.quavitroSdkVideoLobbyPermissionAction = quavitroSdkVideoLobbyPermissionAction;
    this.quavitroSdkVideoLobbyCameraSwitch = quavitroSdkVideoLobbyCameraSwitch;
    this.quavitroSdkVideoLobbyControls = quavitroSdkVideoLobbyControls;
    this.quavitroSdkVideoLobbyCameraToggle = quavitroSdkVideoLobbyCameraToggle;
    this.quavitroSdkVideoLobbyMicroToggle = quavitroSdkVideoLobbyMicroToggle;
    this.quavitroSdkVideoLobbyJoinAcceptButton = quavitroSdkVideoLobbyJoinAcceptButton;
    this.quavitroSdkVideoLobbyJoinRefuseButton = quavitroSdkVideoLobbyJoinRefuseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored FrameLayout root, the outermost view of the lobby layout.
    return rootView;
  }

  @NonNull
  public static QuavitroSdkVideoLobbyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroSdkVideoLobbyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on as false so inflate returns the inflated root instead of the
    // parent; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.quavitro_sdk_video_lobby_activity, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the nine IDs in field order through a labelled block: each null lookup breaks out with
   * id set to the failed ID, and only a full pass reaches the constructor.
   */
  @NonNull
  public static QuavitroSdkVideoLobbyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's descendants, not the root itself.
      id = R.id.quavitro_sdk_video_lobby_capture_view;
      VideoTextureView quavitroSdkVideoLobbyCaptureView = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyCaptureView == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_permission_root;
      LinearLayout quavitroSdkVideoLobbyPermissionRoot = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyPermissionRoot == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_permission_action;
      Button quavitroSdkVideoLobbyPermissionAction = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyPermissionAction == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_camera_switch;
      ImageButton quavitroSdkVideoLobbyCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyCameraSwitch == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_controls;
      LinearLayout quavitroSdkVideoLobbyControls = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyControls == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_camera_toggle;
      ImageButton quavitroSdkVideoLobbyCameraToggle = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyCameraToggle == null) {
        break missingId;
      }

      // Example: with only the microphone toggle missing, six lookups pass, the two join-button
      // lookups never run, and the message ends in id/quavitro_sdk_video_lobby_micro_toggle.
      id = R.id.quavitro_sdk_video_lobby_micro_toggle;
      ImageButton quavitroSdkVideoLobbyMicroToggle = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyMicroToggle == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_join_accept_button;
      Button quavitroSdkVideoLobbyJoinAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyJoinAcceptButton == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_join_refuse_button;
      Button quavitroSdkVideoLobbyJoinRefuseButton = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyJoinRefuseButton == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup passed.
      return new QuavitroSdkVideoLobbyActivityBinding((FrameLayout) rootView, quavitroSdkVideoLobbyCaptureView, quavitroSdkVideoLobbyPermissionRoot, quavitroSdkVideoLobbyPermissionAction, quavitroSdkVideoLobbyCameraSwitch, quavitroSdkVideoLobbyControls, quavitroSdkVideoLobbyCameraToggle, quavitroSdkVideoLobbyMicroToggle, quavitroSdkVideoLobbyJoinAcceptButton, quavitroSdkVideoLobbyJoinRefuseButton);
    }
    // The reported name is that of the first missing ID, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
