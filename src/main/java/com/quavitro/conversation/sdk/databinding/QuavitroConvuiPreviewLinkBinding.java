// ViewBinding for res/layout/quavitro_convui_preview_link.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the link preview's views: a loading bar, an image with its divider, and a content group
 * with title and description. It is built only by bind from an already inflated root; no inflate
 * method is offered.
 */
public final class QuavitroConvuiPreviewLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the root itself; bind supplies rootView for both this field and rootView.
   */
  @NonNull
  public final LinearLayout quavitroConvuiPreviewLink;

  @NonNull
  public final ProgressBar quavitroConvuiPreviewLinkLoader;

  @NonNull
  public final ShapeableImageView quavitroConvuiPreviewLinkImage;

  @NonNull
  public final View quavitroConvuiPreviewLinkImageDivider;

  @NonNull
  public final LinearLayout quavitroConvuiPreviewLinkContentGroup;

  @NonNull
  public final TextView quavitroConvuiPreviewLinkTitle;

  @NonNull
  public final TextView quavitroConvuiPreviewLinkDescription;

  /**
   * Stores the references unchecked; passing the root twice, as bind does, makes
   * quavitroConvuiPreviewLink and getRoot return one view.
   */
  public QuavitroConvuiPreviewLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout quavitroConvuiPreviewLink, @NonNull ProgressBar quavitroConvuiPreviewLinkLoader, @NonNull ShapeableImageView quavitroConvuiPreviewLinkImage, @NonNull View quavitroConvuiPreviewLinkImageDivider, @NonNull LinearLayout quavitroConvuiPreviewLinkContentGroup, @NonNull TextView quavitroConvuiPreviewLinkTitle, @NonNull TextView quavitroConvuiPreviewLinkDescription) {
    this.rootView = rootView;
    this.quavitroConvuiPreviewLink = quavitroConvuiPreviewLink;
    this.quavitroConvuiPreviewLinkLoader = quavitroConvuiPreviewLinkLoader;
    this.quavitroConvuiPreviewLinkImage = quavitroConvuiPreviewLinkImage;
    this.quavitroConvuiPreviewLinkImageDivider = quavitroConvuiPreviewLinkImageDivider;
    this.quavitroConvuiPreviewLinkContentGroup = quavitroConvuiPreviewLinkContentGroup;
    this.quavitroConvuiPreviewLinkTitle = quavitroConvuiPreviewLinkTitle;
    this.quavitroConvuiPreviewLinkDescription = quavitroConvuiPreviewLinkDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the six child IDs under rootView. It returns a binding when all are found and
   * otherwise throws NullPointerException naming the first missing one.
   */
  @NonNull
  public static QuavitroConvuiPreviewLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out of this block leaves the failing ID
    // for the message below.
    missingId: {
      id = R.id.quavitro_convui_preview_link_loader;
      // The loader is checked first, so when several views are absent the loader's ID is the one
      // reported.
      ProgressBar quavitroConvuiPreviewLinkLoader = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiPreviewLinkLoader == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_image;
      ShapeableImageView quavitroConvuiPreviewLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiPreviewLinkImage == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_image_divider;
      View quavitroConvuiPreviewLinkImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiPreviewLinkImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_content_group;
      LinearLayout quavitroConvuiPreviewLinkContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiPreviewLinkContentGroup == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_title;
      TextView quavitroConvuiPreviewLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiPreviewLinkTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_description;
      // Description is the last check; passing it means no break occurred.
      TextView quavitroConvuiPreviewLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiPreviewLinkDescription == null) {
        break missingId;
      }

      // All lookups found a view; the root is cast twice to LinearLayout, so a root of any other
      // class fails with ClassCastException.
      return new QuavitroConvuiPreviewLinkBinding((LinearLayout) rootView, (LinearLayout) rootView, quavitroConvuiPreviewLinkLoader, quavitroConvuiPreviewLinkImage, quavitroConvuiPreviewLinkImageDivider, quavitroConvuiPreviewLinkContentGroup, quavitroConvuiPreviewLinkTitle, quavitroConvuiPreviewLinkDescription);
    }
    // getResourceName gives the ID's package, type and entry name. For example, a missing title
    // reports the name of quavitro_convui_preview_link_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
