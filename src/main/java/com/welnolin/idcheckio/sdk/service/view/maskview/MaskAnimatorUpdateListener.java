/*
 * Applies each frame of a ValueAnimator to one corner coordinate of a MaskView. Moving the whole
 * mask therefore takes one animator and listener per coordinate, eight in all.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview;

import android.animation.ValueAnimator;

public final class MaskAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final MaskView maskView;
  // Selects which mask corner coordinate this listener animates.
  public final int branch;

  public MaskAnimatorUpdateListener(MaskView maskView, int branch) {
    this.branch = branch;
    this.maskView = maskView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator it) {

    // Branches run clockwise from the left-top corner, x before y: 0 and 1 are left-top, 2 and 3
    // right-top, 4 and 5 right-bottom, 6 and 7 left-bottom.
    switch (this.branch) {
      case 0:
        MaskView.animateLeftTopX(this.maskView, it);
        break;
      case 1:
        MaskView.animateLeftTopY(this.maskView, it);
        break;
      case 2:
        MaskView.animateRightTopX(this.maskView, it);
        break;
      case 3:
        MaskView.animateRightTopY(this.maskView, it);
        break;
      case 4:
        MaskView.animateRightBottomX(this.maskView, it);
        break;
      case 5:
        MaskView.animateRightBottomY(this.maskView, it);
        break;
      case 6:
        MaskView.animateLeftBottomX(this.maskView, it);
        break;
      default:
        MaskView.animateLeftBottomY(this.maskView, it);
        break;
    }

  }

}
