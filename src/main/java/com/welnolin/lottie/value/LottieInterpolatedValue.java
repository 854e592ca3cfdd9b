/*
 * Abstract, package-private base callback whose getValue reads the frame's overall progress.
 */
package com.welnolin.lottie.value;

abstract class LottieInterpolatedValue<T> extends LottieValueCallback<T> {

    @Override
    public T getValue(LottieFrameInfo<T> frameInfo) {
        float value = frameInfo.overallProgress;
        throw null;
    }
}
