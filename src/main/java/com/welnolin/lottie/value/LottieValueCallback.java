package com.welnolin.lottie.value;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.welnolin.lottie.SimpleColorFilter;

/**
 * Supplies a value for an animated property; by default the static value given in the constructor.
 */
public class LottieValueCallback<T> {

  /**
   * Shared by every call on this callback and overwritten each time. Calls from several threads
   * would overwrite each other's fields.
   */
  public final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();

  @Nullable public T value;

  public LottieValueCallback() {
    this.value = null;
  }

  /**
   * Only a SimpleColorFilter can be given here, and it is cast to T without a check.
   */
  public LottieValueCallback(@Nullable SimpleColorFilter value) {
    this.value = (T) value;
  }

  /**
   * Returns the static value; subclasses may compute a value from the frame info.
   */
  @Nullable
  public T getValue(LottieFrameInfo<T> frameInfo) {
    return value;
  }

  /**
   * Fills frameInfo first, so an overriding getValue sees the current frame's data.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) @Nullable
  public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    frameInfo.startFrame = startFrame;
    frameInfo.endFrame = endFrame;
    frameInfo.startValue = startValue;
    frameInfo.endValue = endValue;
    frameInfo.linearKeyframeProgress = linearKeyframeProgress;
    frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
    frameInfo.overallProgress = overallProgress;
    return getValue(frameInfo);
  }
}
