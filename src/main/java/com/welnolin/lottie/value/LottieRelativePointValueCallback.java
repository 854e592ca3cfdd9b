/*
 * Interpolates a point between the keyframe's start and end values and shifts it by the PointF
 * offset held in the inherited value field.
 */
package com.welnolin.lottie.value;

import android.graphics.PointF;

import com.welnolin.lottie.utils.MiscUtils;

public class LottieRelativePointValueCallback extends LottieValueCallback {

  /**
   * A single PointF is reused on every call, so each returned point is overwritten by the next
   * getValue call; copy it to keep it.
   */
  public final PointF result = new PointF();

  @Override public final Object getValue(LottieFrameInfo frameInfo) {
    PointF result = this.result;
    result.set(
        MiscUtils.lerp(((PointF) frameInfo.startValue).x, ((PointF) frameInfo.endValue).x, frameInfo.interpolatedKeyframeProgress),
        MiscUtils.lerp(((PointF) frameInfo.startValue).y, ((PointF) frameInfo.endValue).y, frameInfo.interpolatedKeyframeProgress)
    );
    Object value = this.value;
    if (value == null) {
      throw new IllegalArgumentException(
          "You must provide a static value in the constructor , call setValue, or override getValue.");
    }
    PointF offset = (PointF) value;
    // Example: if interpolation gives (5, 10), an offset of (1, 1) turns it into (6, 11).
    result.offset(offset.x, offset.y);
    return result;
  }
}
