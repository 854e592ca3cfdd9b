/*
 * Dagger Factory tagged as generated, with empty scope and qualifier metadata; get never produces
 * an instance, since throwing null raises a NullPointerException every time.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRecoveryNewDeviceViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
