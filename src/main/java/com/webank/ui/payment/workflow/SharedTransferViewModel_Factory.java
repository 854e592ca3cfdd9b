/*
 * Dagger Factory that builds SharedTransferViewModel with its no-argument constructor, with one
 * shared factory kept in a nested holder class.
 */
package com.webank.ui.payment.workflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedTransferViewModel_Factory implements Factory<SharedTransferViewModel> {
  @Override
  public SharedTransferViewModel get() {
    // Each call constructs a new view model, so nothing is cached or reused inside this factory;
    // it needs no dependencies.
    return new SharedTransferViewModel();
  }

  /**
   * INSTANCE is created when this holder is first initialized, so repeated lookups share one
   * factory object.
   */
  public static final class InstanceHolder {
    private static final SharedTransferViewModel_Factory INSTANCE = new SharedTransferViewModel_Factory();
  }
}
