/*
 * Supplies a fixed string equal to ServiceAvailabilityViewModel's fully qualified class name
 * through a Dagger Factory, and keeps one shared instance of this factory in a nested holder
 * class.
 */
package com.webank.androidapp.ui.screen.serviceavailability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceAvailabilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Every call returns this same literal, which spells the view model's package followed by its
    // class name.
    return "com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel";
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized by the JVM.
     */
    private static final ServiceAvailabilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceAvailabilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
