/*
 * Dagger Factory tied to ProfileInformationViewModel; its empty qualifier and scope metadata mark
 * its binding unqualified and unscoped.
 */
package com.webank.ui.acquisition.screen.profile.information;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProfileInformationViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
