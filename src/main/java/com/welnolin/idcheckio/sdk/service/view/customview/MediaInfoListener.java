/*
 * Forwards MediaPlayer info events to either a TopBannerView or a StepView. It casts the shared
 * FrameLayout container according to branch and returns the handler's answer on whether the event
 * was handled.
 */
package com.welnolin.idcheckio.sdk.service.view.customview;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.welnolin.idcheckio.sdk.service.view.step.StepView;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {

  public final FrameLayout container;
  // Selects whether the container is a TopBannerView or a StepView.
  public final int branch;

  public MediaInfoListener(FrameLayout container, int branch) {
    this.branch = branch;
    this.container = container;
  }

  @Override
  public final boolean onInfo(MediaPlayer player, int params, int badType) {
    boolean result;
    switch (this.branch) {
      case 0:
        result = TopBannerView.onMediaInfo((TopBannerView) this.container, player, params, badType);
        break;
      // Any branch other than 0 casts to StepView, so the container must be one.
      default:
        result = StepView.onVideoInfo((StepView) this.container, player, params, badType);
        break;
    }
    return result;
  }

}
