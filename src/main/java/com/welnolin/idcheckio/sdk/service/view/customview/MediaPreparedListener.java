/*
 * Runs the owning view's setup once a MediaPlayer finishes preparing, for either a TopBannerView
 * or a StepView held as a FrameLayout.
 */
package com.welnolin.idcheckio.sdk.service.view.customview;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.welnolin.idcheckio.sdk.service.view.step.StepView;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

  public final FrameLayout container;
  // Selects whether the container is a TopBannerView or a StepView.
  public final int branch;

  public MediaPreparedListener(FrameLayout container, int branch) {
    this.branch = branch;
    this.container = container;
  }

  @Override
  public final void onPrepared(MediaPlayer player) {
    switch (this.branch) {
      case 0:
        TopBannerView.onVideoPrepared((TopBannerView) this.container, player);
        break;
      // Every non-zero branch treats the container as a StepView and hands the player to its
      // configuration method.
      default:
        StepView.configureVideoPlayer((StepView) this.container, player);
        break;
    }

  }

}
