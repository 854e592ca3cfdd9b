/*
 * Dagger factory for SolraRenStrategy, marked Dagger-generated with qualifier and scope metadata;
 * its get method is typed to return SolraRenStrategy.
 */
package com.webank.analytics.tracker.solraren;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SolraRenStrategy_Factory implements Factory<SolraRenStrategy> {
  @Override
  public final SolraRenStrategy get() {
    throw null;
  }
}
