/*
 * Builds ChoiceOfOfferLocalRepository objects from an Android Context and a Gson instance. The
 * Dagger graph obtains the factory through create() with two providers, and each get() pulls one
 * value from each provider and hands them to newInstance(), which calls the repository
 * constructor; newInstance() can also be called directly when the Context and Gson are already at
 * hand.
 */
package com.webank.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoiceOfOfferLocalRepository_Factory implements Factory<ChoiceOfOfferLocalRepository> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ChoiceOfOfferLocalRepository_Factory(Provider<android.content.Context> contextProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChoiceOfOfferLocalRepository get() {
    // The Context is fetched before the Gson instance, and nothing is cached, so every call
    // returns a new repository.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static ChoiceOfOfferLocalRepository_Factory create(Provider<android.content.Context> contextProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ChoiceOfOfferLocalRepository_Factory(contextProvider, gsonProvider);
  }

  public static ChoiceOfOfferLocalRepository newInstance(android.content.Context context, com.google.gson.Gson gson) {
    return new ChoiceOfOfferLocalRepository(context, gson);
  }
}
