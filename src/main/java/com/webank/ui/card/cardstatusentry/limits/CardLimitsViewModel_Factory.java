package com.webank.ui.card.cardstatusentry.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardLimitsViewModel_Factory implements Factory {
  /**
   * Raw Factory type, so get() is declared as returning Object.
   */
  @Override
  public final Object get() {
    throw null;
  }
}
