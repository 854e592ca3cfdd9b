/*
 * Dagger factory type for the analytics module's tracker provision, marked Dagger-generated with
 * qualifier and scope metadata; it implements raw Factory, so get is typed as Object.
 */
package com.webank.analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_ProvideAnalyticsTracker$analytics_releaseFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
