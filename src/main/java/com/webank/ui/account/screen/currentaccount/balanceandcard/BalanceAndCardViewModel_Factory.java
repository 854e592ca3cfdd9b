package com.webank.ui.account.screen.currentaccount.balanceandcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Raw Factory type, so get() is typed Object and any caller must cast the result itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceAndCardViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
