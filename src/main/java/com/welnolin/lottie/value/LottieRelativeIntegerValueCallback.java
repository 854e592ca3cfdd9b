/*
 * Computes its result on each frame from the keyframe endpoints and the integer offset held in the
 * inherited value field.
 */
package com.welnolin.lottie.value;

import android.graphics.PointF;

import com.welnolin.lottie.utils.MiscUtils;

/**
 * Adds the static value to the integer interpolated between the keyframe's start and end values.
 */
public class LottieRelativeIntegerValueCallback extends LottieValueCallback {

  @Override public final Object getValue(LottieFrameInfo frameInfo) {
    // Unboxing requires both keyframe values to be non-null Integers.
    int startValue = (Integer) frameInfo.startValue;
    int endValue = (Integer) frameInfo.endValue;
    float progress = frameInfo.interpolatedKeyframeProgress;
    PointF unusedPoint = MiscUtils.currentPoint;
    // Example: start 10, end 20 and progress 0.25 give 12.5, which the cast truncates toward zero
    // to 12; with offset 5 the result is 17.
    int interpolated = (int) (progress * (endValue - startValue) + startValue);
    Object offset = this.value;
    if (offset == null) {
      throw new IllegalArgumentException(
          "You must provide a static value in the constructor , call setValue, or override getValue.");
    }
    return ((Integer) offset).intValue() + interpolated;
  }
}
