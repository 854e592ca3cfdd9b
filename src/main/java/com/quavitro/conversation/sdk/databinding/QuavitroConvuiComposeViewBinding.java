// ViewBinding for res/layout/quavitro_convui_compose_view.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;

/**
 * Holds direct references to the compose bar's views: the compose zone, the text edit, and the
 * translate, image, file and send buttons. Bind finds them all once, so callers skip repeated
 * lookups.
 */
public final class QuavitroConvuiComposeViewBinding implements ViewBinding {
  /**
   * The inflated layout itself, exposed through getRoot; the other fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout quavitroConvuiComposeZone;

  @NonNull
  public final EditText quavitroConvuiComposeEdit;

  @NonNull
  public final ImageButton quavitroConvuiTranslateButton;

  @NonNull
  public final ImageButton quavitroConvuiImageButton;

  @NonNull
  public final ImageButton quavitroConvuiFileButton;

  @NonNull
  public final ImageButton quavitroConvuiSendButton;

  /**
   * Stores the views as given without checks; bind is the path that verifies each one exists
   * before calling this.
   */
  public QuavitroConvuiComposeViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout quavitroConvuiComposeZone, @NonNull EditText quavitroConvuiComposeEdit, @NonNull ImageButton quavitroConvuiTranslateButton, @NonNull ImageButton quavitroConvuiImageButton, @NonNull ImageButton quavitroConvuiFileButton, @NonNull ImageButton quavitroConvuiSendButton) {
    this.rootView = rootView;
    this.quavitroConvuiComposeZone = quavitroConvuiComposeZone;
    this.quavitroConvuiComposeEdit = quavitroConvuiComposeEdit;
    this.quavitroConvuiTranslateButton = quavitroConvuiTranslateButton;
    this.quavitroConvuiImageButton = quavitroConvuiImageButton;
    this.quavitroConvuiFileButton = quavitroConvuiFileButton;
    this.quavitroConvuiSendButton = quavitroConvuiSendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConvuiComposeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is the layout's own root rather than the
    // parent, while the parent still supplies layout params. Attaching, when asked, happens next
    // with addView.
    View root = inflater.inflate(R.layout.quavitro_convui_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static QuavitroConvuiComposeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first view that was
    // not found. The lookups run in field order, and later ones are skipped.
    missingId: {
      id = R.id.quavitro_convui_compose_zone;
      // findChildViewById searches below rootView and yields null when no view carries the ID.
      ConstraintLayout quavitroConvuiComposeZone = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiComposeZone == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_compose_edit;
      EditText quavitroConvuiComposeEdit = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiComposeEdit == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_translate_button;
      ImageButton quavitroConvuiTranslateButton = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiTranslateButton == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_image_button;
      ImageButton quavitroConvuiImageButton = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiImageButton == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_file_button;
      ImageButton quavitroConvuiFileButton = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiFileButton == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_send_button;
      ImageButton quavitroConvuiSendButton = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiSendButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new QuavitroConvuiComposeViewBinding((LinearLayout) rootView, quavitroConvuiComposeZone, quavitroConvuiComposeEdit, quavitroConvuiTranslateButton, quavitroConvuiImageButton, quavitroConvuiFileButton, quavitroConvuiSendButton);
    }
    // Turns the numeric ID into its resource name for the message. For example, if the edit is
    // absent, id still holds R.id.quavitro_convui_compose_edit and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
