/*
 * Holds the outcome of edge detection: a ResultEdgeEnum status, a debug message and, optionally,
 * the four corner points of the detected area.
 */
package com.welnolin.android.reiki.utils;

/**
 * A class to store some area and debug information.
 */
public class EdgeResult {
  private ResultEdgeEnum result;
  private String debugMessage;
  private Point topLeft;
  private Point topRight;
  private Point bottomLeft;
  private Point bottomRight;

  
  /**
   * The corner points are stored as given, not copied, so changes the caller makes to them later
   * show through the getters.
   */
  public EdgeResult(ResultEdgeEnum result, String debugMessage, Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
    this.result = result;
    this.debugMessage = debugMessage;
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
  }
  
  /**
   * This form sets all four corners to null, so any getter for a corner returns null for results
   * built this way.
   */
  public EdgeResult(ResultEdgeEnum result, String debugMessage) {
    this.result = result;
    this.debugMessage = debugMessage;
    this.topLeft = null;
    this.topRight = null;
    this.bottomLeft = null;
    this.bottomRight = null;
  }

  public Point getBottomLeft() {
    return bottomLeft;
  }

  public Point getBottomRight() {
    return bottomRight;
  }

  public String getDebugMessage() {
    return debugMessage;
  }

  public ResultEdgeEnum getResult() {
    return result;
  }

  public Point getTopLeft() {
    return topLeft;
  }

  public Point getTopRight() {
    return topRight;
  }
}
