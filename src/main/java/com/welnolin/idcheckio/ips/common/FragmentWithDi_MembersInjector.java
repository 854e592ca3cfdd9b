/*
 * Dagger members injector for FragmentWithDi: create wraps a provider of
 * ViewModelProvider.Factory, and injectMembers asks that provider for a value on every call and
 * stores it through the static injectViewModelFactory.
 */
package com.welnolin.idcheckio.ips.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentWithDi_MembersInjector implements MembersInjector<FragmentWithDi> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FragmentWithDi_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FragmentWithDi> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FragmentWithDi_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentWithDi instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FragmentWithDi instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must stay visible to this package; the
    // value is stored as given, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
