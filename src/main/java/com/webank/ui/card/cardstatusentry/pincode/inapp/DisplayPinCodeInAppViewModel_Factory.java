package com.webank.ui.card.cardstatusentry.pincode.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class DisplayPinCodeInAppViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
