/*
 * Dagger factory class for the AccessTTP view model, tagged as generated with empty qualifier and
 * scope metadata, implementing raw Factory.
 */
package com.webank.androidapp.ui.screen.accesstpp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessTTPViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
