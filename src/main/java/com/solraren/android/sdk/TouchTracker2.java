/*
 * Holds per-gesture touch state alongside the application, view source and data store it was built
 * with; the constructor sets only those three final references.
 */
package com.solraren.android.sdk;

import android.app.Application;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;

public final class TouchTracker2 {
  public final ViewInfoHolder dataStore;
  public final Application application;
  public TouchTracker2.Listener listener;
  public int downX;
  public int downY;
  public int lastX;
  public int lastY;
  /**
   * Starts at Long.MIN_VALUE rather than 0; every other non-final field keeps its Java default,
   * null or zero, until assigned elsewhere.
   */
  public long lastTimestamp = Long.MIN_VALUE;
  public VelocityTracker velocityTracker;
  public double flingVelocity;
  public double scrollSpeed;
  public final ReservedHolderThree viewSource;
  public WeakList<View> targetView;

  public interface Listener {
  }

  public TouchTracker2(
      @NonNull Application application,
      @NonNull ReservedHolderThree holder,
      @NonNull ViewInfoHolder tracker
  ) {
    this.application = application;
    this.viewSource = holder;
    this.dataStore = tracker;
  }
}
