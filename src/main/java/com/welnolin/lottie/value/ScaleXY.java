/*
 * Mutable pair of x and y scale factors; the no-argument constructor gives 1 by 1, and toString
 * prints it as 1.0x1.0.
 */
package com.welnolin.lottie.value;

public class ScaleXY {

  public float scaleX;
  public float scaleY;

  public ScaleXY(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public ScaleXY() {
    this(1f, 1f);
  }

  @Override
  public final String toString() {
    return scaleX + "x" + scaleY;
  }
}
