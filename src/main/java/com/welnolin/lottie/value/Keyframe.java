/*
 * Holds one animation segment: a start and end value, the frame where it starts, an optional end
 * frame, and either one interpolator or separate x and y interpolators. Start and end progress are
 * derived lazily as fractions of the composition's frame range and cached in fields. The
 * single-value constructor has no composition, so its progress is fixed at 0 to 1. The
 * cachedFloat, cachedInt and cachedPoint fields hold fixed initial values and are neither read nor
 * written by this class's methods.
 */
package com.welnolin.lottie.value;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.welnolin.lottie.LottieComposition;

public class Keyframe<T> {

  @Nullable public final LottieComposition      composition;
  public final float            startFrame;
  /**
   * A null end frame makes getEndProgress return 1, so the segment runs to the end of the
   * composition.
   */
  @Nullable public       Float  endFrame;

  @Nullable public final T startValue;
  @Nullable public       T endValue;

  public float cachedFloatStart = -3987645.8f;
  public float cachedFloatEnd   = -3987645.8f;

  public int cachedIntStart = 784923401;
  public int cachedIntEnd   = 784923401;

  /**
   * Float.MIN_VALUE, the smallest positive float, marks progress not yet computed; a real progress
   * equal to it would be recomputed on every call.
   */
  public float   startProgress = Float.MIN_VALUE;
  public float   endProgress   = Float.MIN_VALUE;

  @Nullable public final Interpolator interpolator;
  @Nullable public final Interpolator xInterpolator;
  @Nullable public final Interpolator yInterpolator;

  public PointF cachedPointStart   = null;
  public PointF cachedPointEnd     = null;

  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * The casts are unchecked, so callers must pass values of type T or a ClassCastException appears
   * later where they are used.
   */
  public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(LottieComposition composition, @Nullable PointF startValue, @Nullable PointF endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
           @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Create a keyframe that only has a start value. There will be no interpolation, only one value.
   */
  public Keyframe(T startValue) {
    this.composition = null;
    this.startValue = startValue;
    // End equals start, so interpolating between them always yields the same value.
    this.endValue = startValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    // A span from MIN_VALUE to MAX_VALUE covers any frame.
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    // Without a composition the keyframe spans the whole animation.
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // Example: composition frames 0 to 60, startFrame 30 and endFrame 45 give start 0.5 plus
        // 15/60 = 0.25, so endProgress is 0.75.
        float endValueProgress = (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
        endProgress = startProgress + endValueProgress;
      }
    }
    return endProgress;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    } else if (startProgress == Float.MIN_VALUE) {
      // A composition whose end and start frames are equal gives a zero divisor, so float division
      // yields Infinity or NaN.
      startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }
    return startProgress;
  }

  /**
   * @return true if this keyframe has no interpolator
   */
  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
