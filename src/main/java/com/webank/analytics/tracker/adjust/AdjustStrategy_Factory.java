/*
 * Dagger factory for AdjustStrategy, marked Dagger-generated with qualifier and scope metadata;
 * its get method is typed to return AdjustStrategy.
 */
package com.webank.analytics.tracker.adjust;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdjustStrategy_Factory implements Factory<AdjustStrategy> {
  @Override
  public final AdjustStrategy get() {
    throw null;
  }
}
