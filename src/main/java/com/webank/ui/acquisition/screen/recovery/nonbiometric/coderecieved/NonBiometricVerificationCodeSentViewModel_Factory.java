/*
 * Dagger factory for the verification-code-sent view model: it holds no providers, and its get
 * method takes no dependencies and never returns an instance.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonBiometricVerificationCodeSentViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
