/*
 * Implements Dagger's Factory interface for JourneySummaryViewModel and holds no fields or
 * injected dependencies.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.journeysummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata carry no values, so the binding is unscoped and unqualified.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class JourneySummaryViewModel_Factory implements Factory<JourneySummaryViewModel> {
  @Override
  public JourneySummaryViewModel get() {
    throw null;
  }
}
