/*
 * Dagger factory for SolraRenTracker, marked Dagger-generated with qualifier and scope metadata;
 * its get method is typed to return SolraRenTracker.
 */
package com.webank.analytics.tracker.solraren;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SolraRenTracker_Factory implements Factory<SolraRenTracker> {
  @Override
  public final SolraRenTracker get() {
    throw null;
  }
}
