package com.welnolin.lottie.parser;

/**
 * Colour override of the SDK's animations: the colour {@link #a} of an animation is shown as {@link #b}.
 * {@link com.welnolin.lottie.LottieAnimationView} applies it to every animation it loads.
 */
public class ColorParser {
  public static final ColorParser c = new ColorParser();

  /** Colour to replace (opaque ARGB). */
  public int a;
  /** Colour shown instead. */
  public int b;
}
