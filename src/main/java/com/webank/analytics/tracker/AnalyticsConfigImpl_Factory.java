/*
 * Dagger factory for AnalyticsConfigImpl, marked Dagger-generated with qualifier and scope
 * metadata; its get method is typed to return AnalyticsConfigImpl.
 */
package com.webank.analytics.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsConfigImpl_Factory implements Factory<AnalyticsConfigImpl> {
  @Override
  public final AnalyticsConfigImpl get() {
    throw null;
  }
}
