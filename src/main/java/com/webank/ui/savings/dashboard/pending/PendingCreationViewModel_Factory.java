/*
 * Declares a Dagger Factory of PendingCreationViewModel with get() as its only provider method;
 * the scope and qualifier metadata annotations hold no values.
 */
package com.webank.ui.savings.dashboard.pending;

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
public final class PendingCreationViewModel_Factory implements Factory<PendingCreationViewModel> {
  @Override
  public PendingCreationViewModel get() {
    throw null;
  }
}
