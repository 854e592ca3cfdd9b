/*
 * Dagger factory class for the force-upgrade view model, tagged as generated with empty qualifier
 * and scope metadata, implementing raw Factory.
 */
package com.webank.androidapp.ui.screen.forceupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceUpgradeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
