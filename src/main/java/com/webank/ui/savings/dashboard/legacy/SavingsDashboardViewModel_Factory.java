/*
 * Declares a Dagger Factory of SavingsDashboardViewModel whose only provider method is get(); the
 * scope and qualifier metadata annotations hold no values.
 */
package com.webank.ui.savings.dashboard.legacy;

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
public final class SavingsDashboardViewModel_Factory implements Factory<SavingsDashboardViewModel> {
  @Override
  public SavingsDashboardViewModel get() {
    throw null;
  }
}
