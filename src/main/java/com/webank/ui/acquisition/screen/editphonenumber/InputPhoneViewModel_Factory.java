/*
 * Dagger Factory for InputPhoneViewModel whose get never returns: throw null raises a
 * NullPointerException on every call.
 */
package com.webank.ui.acquisition.screen.editphonenumber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InputPhoneViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
