/*
 * Yields DocumentData values for text keyframes without blending between them. g returns the
 * keyframe's start document and switches to its end document only at progress 1.0, unless a value
 * callback is set in e, which then decides the result. l installs such a callback through k,
 * wrapping a String callback together with a frame-info object and a DocumentData.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation {
   public TextKeyframeAnimation() {
      super();
      throw null;
   }

   public TextKeyframeAnimation(List list) {
      super(list);
   }

    public final void l(final LottieValueCallback<String> lottieValueCallback) {
        final LottieFrameInfo lottieFrameInfo = new LottieFrameInfo();
        final DocumentData documentData = new DocumentData();
        k(new TextKeyframeAnimation$1(lottieFrameInfo, lottieValueCallback, documentData));
    }

    @Override
    public final Object g(Keyframe keyframe, float f) {
        DocumentData documentData = (DocumentData) keyframe.b;
        if (this.e != null) {
            DocumentData documentData2 = (DocumentData) keyframe.c;
            float f2 = keyframe.g;
            Float f3 = keyframe.h;
            // A keyframe with no end frame in h is reported to the callback as ending at
            // Float.MAX_VALUE.
            float f4 = f3 == null ? Float.MAX_VALUE : f3.floatValue();
            return (DocumentData) this.e.b(f2, f4, documentData, documentData2 == null ? documentData : documentData2, f, d(), this.d);
        }
        // Example: progress 0.99 still returns the start document; only exactly 1.0 with a
        // non-null end value returns the end document.
        if (f == 1.0f) {
            DocumentData documentData3 = (DocumentData) keyframe.c;
            if (documentData3 != null) {
                return documentData3;
            }
        }
        return documentData;
    }
}
