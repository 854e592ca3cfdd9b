/*
 * Sends a click to one of six static ViewService handlers, picked by branch, giving each the
 * ViewService instance and the clicked view.
 */
package com.welnolin.idcheckio.sdk.service.view;

import android.view.View;

public final class ViewServiceClickListener implements View.OnClickListener {

  public final ViewService viewService;
  // Selects which ViewService click handler this listener forwards to.
  public final int branch;

  public ViewServiceClickListener(ViewService viewService, int branch) {
    this.branch = branch;
    this.viewService = viewService;
  }

  @Override
  public final void onClick(View it) {
    switch (this.branch) {
      case 0:
        ViewService.onCloseButtonClicked(this.viewService, it);
        break;
      case 1:
        ViewService.onTorchButtonClicked(this.viewService, it);
        break;
      case 2:
        ViewService.onManualCaptureClicked(this.viewService, it);
        break;
      case 3:
        ViewService.onConsentAcceptClicked(this.viewService, it);
        break;
      case 4:
        ViewService.onConsentDeclineClicked(this.viewService, it);
        break;
      // Branch 5, and any value outside 0 to 4, falls through to the retry handler, so an unknown
      // branch is not rejected.
      default:
        ViewService.onRetryClicked(this.viewService, it);
        break;
    }

  }

}
