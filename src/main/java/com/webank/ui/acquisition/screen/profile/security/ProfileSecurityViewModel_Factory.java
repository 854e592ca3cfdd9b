/*
 * Dagger Factory marked as generated, with empty scope and qualifier metadata; its get method
 * never hands back an instance, since throwing null raises a NullPointerException.
 */
package com.webank.ui.acquisition.screen.profile.security;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileSecurityViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
