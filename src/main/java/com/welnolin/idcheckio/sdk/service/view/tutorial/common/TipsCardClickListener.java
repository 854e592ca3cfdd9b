/*
 * Sends a click on a TipsFragmentCard control to its start handler for branch 0, or to its
 * page-one handler otherwise.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common;

import android.view.View;

public final class TipsCardClickListener implements View.OnClickListener {

  public final TipsFragmentCard tipsCard;
  // Selects which tips card button handler this listener forwards to.
  public final int branch;

  public TipsCardClickListener(TipsFragmentCard tipsCard, int branch) {
    this.branch = branch;
    this.tipsCard = tipsCard;
  }

  @Override
  public final void onClick(View it) {
    // The test is "not zero", so every branch except 0, not only 1, goes to the page-one handler.
    if (this.branch != 0) {
      TipsFragmentCard.onGotoPage1Clicked(this.tipsCard, it);
    } else {
      TipsFragmentCard.onStartClicked(this.tipsCard, it);
    }

  }

}
