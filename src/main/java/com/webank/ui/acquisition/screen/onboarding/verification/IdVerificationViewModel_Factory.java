/*
 * Implements Dagger's Factory interface for IdVerificationViewModel and holds no fields or
 * injected dependencies.
 */
package com.webank.ui.acquisition.screen.onboarding.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata have no values, so the binding is unscoped and unqualified.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class IdVerificationViewModel_Factory implements Factory<IdVerificationViewModel> {
  @Override
  public IdVerificationViewModel get() {
    throw null;
  }
}
