/*
 * Implements Dagger's Factory interface for IdVerificationPhoneNumberOTPViewModel and holds no
 * fields or injected dependencies.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata carry no values, so the binding has no scope and no qualifier.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class IdVerificationPhoneNumberOTPViewModel_Factory implements Factory<IdVerificationPhoneNumberOTPViewModel> {
  @Override
  public IdVerificationPhoneNumberOTPViewModel get() {
    throw null;
  }
}
