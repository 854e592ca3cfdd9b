/*
 * Dagger Factory type for ServiceAvailabilityViewModel, whose get() method is the single entry
 * point the dependency graph uses to request an instance of the view model.
 */
package com.webank.androidapp.ui.screen.serviceavailability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceAvailabilityViewModel_Factory implements Factory<ServiceAvailabilityViewModel> {
  @Override
  public ServiceAvailabilityViewModel get() {
    throw null;
  }
}
