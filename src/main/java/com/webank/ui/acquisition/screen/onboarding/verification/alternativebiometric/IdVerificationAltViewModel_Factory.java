/*
 * Implements Dagger's Factory interface for IdVerificationAltViewModel and holds no fields or
 * injected dependencies.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are empty, so the binding has neither a scope nor a qualifier.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class IdVerificationAltViewModel_Factory implements Factory<IdVerificationAltViewModel> {
  @Override
  public IdVerificationAltViewModel get() {
    throw null;
  }
}
