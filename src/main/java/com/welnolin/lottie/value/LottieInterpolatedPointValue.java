/*
 * Interpolated-value subclass whose getValue override reads the frame's overall progress.
 */
package com.welnolin.lottie.value;

public class LottieInterpolatedPointValue extends LottieInterpolatedValue {

  @Override public final Object getValue(LottieFrameInfo frameInfo) {
    float value = frameInfo.overallProgress;
    throw null;
  }
}
