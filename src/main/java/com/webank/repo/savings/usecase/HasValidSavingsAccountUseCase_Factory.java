/*
 * Supplies HasValidSavingsAccountUseCase instances through the raw Factory interface, so get() is
 * typed as Object and callers must cast the result.
 */
package com.webank.repo.savings.usecase;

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
public final class HasValidSavingsAccountUseCase_Factory implements Factory {
  // Constructs directly; this factory has no newInstance or create helper.
  @Override
  public final Object get() {
    return new HasValidSavingsAccountUseCase();
  }

  public static final class InstanceHolder {
    // Creates a factory instance when the holder class is initialized.
    static {
      new HasValidSavingsAccountUseCase_Factory();
    }
  }
}
