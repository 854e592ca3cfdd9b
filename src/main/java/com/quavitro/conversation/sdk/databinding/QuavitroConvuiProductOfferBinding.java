// ViewBinding for res/layout/quavitro_convui_product_offer.xml, written as the view binding generator writes it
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
 * Holds the product offer card's views: image and divider, name, price, original price,
 * availability, description and link layout. It is built by bind alone from an inflated root, and
 * the card container is that root.
 */
public final class QuavitroConvuiProductOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root again; bind fills it with rootView rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout quavitroConvuiProductOffer;

  @NonNull
  public final ShapeableImageView quavitroConvuiProductOfferImage;

  @NonNull
  public final View quavitroConvuiProductOfferImageDivider;

  /**
   * Filled from the ID quavitro_convui_product_offer_name; the field name leaves out the ID's
   * prefix.
   */
  @NonNull
  public final TextView productOfferName;

  @NonNull
  public final TextView quavitroConvuiProductOfferPrice;

  @NonNull
  public final TextView quavitroConvuiProductOfferOriginPrice;

  @NonNull
  public final TextView quavitroConvuiProductOfferAvailability;

  /**
   * Likewise filled from quavitro_convui_product_offer_description.
   */
  @NonNull
  public final TextView productOfferDescription;

  @NonNull
  public final LinearLayout quavitroConvuiProductOfferLinkLayout;

  /**
   * Takes the views as given; bind passes rootView for both of the first two.
   */
  public QuavitroConvuiProductOfferBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout quavitroConvuiProductOffer, @NonNull ShapeableImageView quavitroConvuiProductOfferImage, @NonNull View quavitroConvuiProductOfferImageDivider, @NonNull TextView productOfferName, @NonNull TextView quavitroConvuiProductOfferPrice, @NonNull TextView quavitroConvuiProductOfferOriginPrice, @NonNull TextView quavitroConvuiProductOfferAvailability, @NonNull TextView productOfferDescription, @NonNull LinearLayout quavitroConvuiProductOfferLinkLayout) {
    this.rootView = rootView;
    this.quavitroConvuiProductOffer = quavitroConvuiProductOffer;
    this.quavitroConvuiProductOfferImage = quavitroConvuiProductOfferImage;
    this.quavitroConvuiProductOfferImageDivider = quavitroConvuiProductOfferImageDivider;
    this.productOfferName = productOfferName;
    this.quavitroConvuiProductOfferPrice = quavitroConvuiProductOfferPrice;
    this.quavitroConvuiProductOfferOriginPrice = quavitroConvuiProductOfferOriginPrice;
    this.quavitroConvuiProductOfferAvailability = quavitroConvuiProductOfferAvailability;
    this.productOfferDescription = productOfferDescription;
    this.quavitroConvuiProductOfferLinkLayout = quavitroConvuiProductOfferLinkLayout;
  }

  /**
   * Returns the same view as quavitroConvuiProductOffer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up eight children in field order and stops at the first missing one, throwing
   * NullPointerException with its resource name. On success, all fields are non-null, matching
   * their annotations.
   */
  @NonNull
  public static QuavitroConvuiProductOfferBinding bind(@NonNull View rootView) {
    int id;
    // Breaking this labelled block skips the return and falls through to the error path, with id
    // still on the failing lookup.
    missingId: {
      id = R.id.quavitro_convui_product_offer_image;
      // findChildViewById searches rootView's descendants and returns null if none has the ID; the
      // result is typed by the variable it is assigned to.
      ShapeableImageView quavitroConvuiProductOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiProductOfferImage == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_image_divider;
      View quavitroConvuiProductOfferImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiProductOfferImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_name;
      TextView productOfferName = ViewBindings.findChildViewById(rootView, id);
      if (productOfferName == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_price;
      TextView quavitroConvuiProductOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiProductOfferPrice == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_origin_price;
      TextView quavitroConvuiProductOfferOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiProductOfferOriginPrice == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_availability;
      TextView quavitroConvuiProductOfferAvailability = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiProductOfferAvailability == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_description;
      TextView productOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (productOfferDescription == null) {
        break missingId;
      }

      // Link layout is the last check; a root that passes it holds all eight children.
      id = R.id.quavitro_convui_product_offer_link_layout;
      LinearLayout quavitroConvuiProductOfferLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (quavitroConvuiProductOfferLinkLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups; casting rootView to LinearLayout twice throws
      // ClassCastException for any other root type.
      return new QuavitroConvuiProductOfferBinding((LinearLayout) rootView, (LinearLayout) rootView, quavitroConvuiProductOfferImage, quavitroConvuiProductOfferImageDivider, productOfferName, quavitroConvuiProductOfferPrice, quavitroConvuiProductOfferOriginPrice, quavitroConvuiProductOfferAvailability, productOfferDescription, quavitroConvuiProductOfferLinkLayout);
    }
    // Example: if price and everything before it are present but origin price is absent, id holds
    // the origin price ID, and the thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
