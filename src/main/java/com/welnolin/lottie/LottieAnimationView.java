package com.welnolin.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.welnolin.lottie.parser.ColorParser;

/**
 * The SDK's animation view: Lottie's view that shows the override colour of {@link ColorParser} in place
 * of the colour it replaces, in every animation it loads.
 */
public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {

  public LottieAnimationView(Context context) {
    super(context);
    applyColorOverride();
  }

  public LottieAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyColorOverride();
  }

  public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyColorOverride();
  }

  private void applyColorOverride() {
    addLottieOnCompositionLoadedListener(composition -> addValueCallback(new KeyPath("**"), LottieProperty.COLOR, frameInfo -> {
      final Integer color = frameInfo.getStartValue();
      final ColorParser parser = ColorParser.c;
      return color != null && (color | 0xFF000000) == (parser.a | 0xFF000000) ? parser.b : color;
    }));
  }
}
