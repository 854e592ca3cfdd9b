/*
 * Forwards a click to one of three GenericCardHelperKt handlers, passing along the
 * UploadTutorialManager it holds and the clicked view.
 */
package com.welnolin.idcheckio.sdk.service.view;

import android.view.View;

import com.welnolin.idcheckio.sdk.service.view.tutorial.common.UploadTutorialManager;

public final class UploadTutorialClickListener implements View.OnClickListener {
  public final UploadTutorialManager tutorialManager;
  // Selects which tutorial button handler this listener forwards to.
  public final int branch;

  public UploadTutorialClickListener(UploadTutorialManager tutorialManager, int branch) {
    this.branch = branch;
    this.tutorialManager = tutorialManager;
  }

  @Override
  public final void onClick(View it) {
    // The branch is final, so one instance always sends clicks to the same handler.
    switch (this.branch) {
      case 0:
        GenericCardHelperKt.onCameraButtonClicked(tutorialManager, it);
        break;
      case 1:
        GenericCardHelperKt.onTipsButtonClicked(tutorialManager, it);
        break;
      // Branch 2, and any value other than 0 or 1, reaches the upload handler.
      default:
        GenericCardHelperKt.onUploadButtonClicked(tutorialManager, it);
        break;
    }

  }

}
