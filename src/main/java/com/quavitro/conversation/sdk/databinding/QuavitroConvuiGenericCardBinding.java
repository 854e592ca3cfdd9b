// ViewBinding for res/layout/quavitro_convui_generic_card.xml, written as the view binding generator writes it
// (no generator runs in this build).
package com.quavitro.conversation.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bforbank.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Gives typed access to a card's views: the image, the divider, the title and content texts with
 * their layout, and the link layout. Only bind builds it here, and there is no inflate path, so
 * the caller inflates the card layout.
 */
public final class QuavitroConvuiGenericCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the root twice, since the card container is the layout
   * root and needs no lookup.
   */
  @NonNull
  public final LinearLayout quavitroConvuiGenericCard;

  @NonNull
  public final ShapeableImageView quavitroConvuiGenericCardImage;

  @NonNull
  public final View quavitroConvuiGenericCardImageDivider;

  @NonNull
  public final LinearLayout quavitroConvuiGenericCardTitleContentLayout;

  @NonNull
  public final TextView quavitroConvuiGenericCardTitle;

  @NonNull
  public final TextView quavitroConvuiGenericCardContent;

  @NonNull
  public final LinearLayout quavitroConvuiGenericCardLinkLayout;

  /**
   * Assigns as given; only bind checks that each view exists.
   */
  public QuavitroConvuiGenericCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout quavitroConvuiGenericCard, @NonNull ShapeableImageView quavitroConvuiGenericCardImage, @NonNull View quavitroConvuiGenericCardImageDivider, @NonNull LinearLayout quavitroConvuiGenericCardTitleContentLayout, @NonNull TextView quavitroConvuiGenericCardTitle, @NonNull TextView quavitroConvuiGenericCardContent, @NonNull LinearLayout quavitroConvuiGenericCardLinkLayout) {
    this.rootView = rootView;
    this.quavitroConvuiGenericCard = quavitroConvuiGenericCard;
    this.quavitroConvuiGenericCardImage = quavitroConvuiGenericCardImage;
    this.quavitroConvuiGenericCardImageDivider = quavitroConvuiGenericCardImageDivider;
    this.quavitroConvuiGenericCardTitleContentLayout = quavitroConvuiGenericCardTitleContentLayout;
    this.quavitroConvuiGenericCardTitle = quavitroConvuiGenericCardTitle;
    this.quavitroConvuiGenericCardContent = quavitroConvuiGenericCardContent;
    this.quavitroConvuiGenericCardLinkLayout = quavitroConvuiGenericCardLinkLayout;
  }

  /**
   * Returns the card layout root, the same view held in quavitroConvuiGenericCard.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the six looked-up views in a fixed order and throws on the first one missing; the card
   * container itself is not looked up.
   */
  @NonNull
  public static QuavitroConvuiGenericCardBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets a failed lookup jump past the return to the error path, with id still
    // set to the missing ID.
    missingId: {
      id = R.id.quavitro_convui_generic_card_image;
      // Searches rootView's descendants; null means the card layout lacks this ID.
      ShapeableImageView quavitroConvuiGenericCardImage = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiGenericCardImage == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_image_divider;
      View quavitroConvuiGenericCardImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiGenericCardImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_title_content_layout;
      LinearLayout quavitroConvuiGenericCardTitleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiGenericCardTitleContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_title;
      TextView quavitroConvuiGenericCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiGenericCardTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_content;
      TextView quavitroConvuiGenericCardContent = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiGenericCardContent == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_link_layout;
      LinearLayout quavitroConvuiGenericCardLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiGenericCardLinkLayout == null) {
        break missingId;
      }

      // rootView fills both the root and the card slot, cast to LinearLayout, so a root of another
      // type throws ClassCastException here.
      return new QuavitroConvuiGenericCardBinding((LinearLayout) rootView, (LinearLayout) rootView, quavitroConvuiGenericCardImage, quavitroConvuiGenericCardImageDivider, quavitroConvuiGenericCardTitleContentLayout, quavitroConvuiGenericCardTitle, quavitroConvuiGenericCardContent, quavitroConvuiGenericCardLinkLayout);
    }
    // Example: if the image lookup passed but the divider is missing, id holds the divider's ID,
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
