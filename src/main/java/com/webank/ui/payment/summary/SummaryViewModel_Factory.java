/*
 * Dagger Factory for SummaryViewModel, marked with empty scope and qualifier metadata; its get()
 * never hands back a value.
 */
package com.webank.ui.payment.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummaryViewModel_Factory implements Factory {
  // Raw Factory type, hence the Object return and suppressed rawtypes warnings.
  @Override
  public Object get() {
    // No instance is provided here; throws a NullPointerException.
    throw null;
  }
}
