/*
 * Dagger factory for HomeViewModel, marked Dagger-generated with qualifier and scope metadata; get
 * is typed to return HomeViewModel.
 */
package com.webank.androidapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  @Override
  public final HomeViewModel get() {
    throw null;
  }
}
