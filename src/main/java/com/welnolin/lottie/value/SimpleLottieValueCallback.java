/*
 * Generic interface with no members, parameterised by the value type.
 */
package com.welnolin.lottie.value;

public interface SimpleLottieValueCallback<T> {
}
