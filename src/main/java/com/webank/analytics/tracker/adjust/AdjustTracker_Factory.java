/*
 * Dagger factory for AdjustTracker, marked Dagger-generated with qualifier and scope metadata; its
 * get method is typed to return AdjustTracker.
 */
package com.webank.analytics.tracker.adjust;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdjustTracker_Factory implements Factory<AdjustTracker> {
  @Override
  public final AdjustTracker get() {
    throw null;
  }
}
