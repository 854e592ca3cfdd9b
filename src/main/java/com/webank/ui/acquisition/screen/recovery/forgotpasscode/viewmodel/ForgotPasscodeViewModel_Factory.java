/*
 * Dagger Factory marked generated, with empty scope and qualifier metadata; its get method returns
 * nothing, because throwing null raises a NullPointerException on each call.
 */
package com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasscodeViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
