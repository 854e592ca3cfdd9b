/*
 * Acts as a Dagger Factory<String> that returns the fully qualified name of
 * JourneySummaryViewModel as a fixed literal, with one shared instance in a nested holder.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.journeysummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class JourneySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The package declared above plus the class name; the string does not change if the view model
    // is renamed or moved.
    return "com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel";
  }

  // Created when the holder class is first initialized; the factory has no state, so one instance
  // is enough.
  public static final class InstanceHolder {
    private static final JourneySummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneySummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
