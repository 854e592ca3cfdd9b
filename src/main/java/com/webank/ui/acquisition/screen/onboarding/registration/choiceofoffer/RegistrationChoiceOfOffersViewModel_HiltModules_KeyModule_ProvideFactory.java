/*
 * Produces RegistrationChoiceOfOffersViewModel's fully qualified class name as a String, the key
 * under which this view model is looked up. InstanceHolder keeps one stateless instance for reuse.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationChoiceOfOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The key follows the choiceofoffer package and the plural class name exactly, so either one
    // changing requires this literal to change too.
    return "com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel";
  }

  /**
   * The nested holder defers creating INSTANCE until first access and creates it only once.
   */
  public static final class InstanceHolder {
    static final RegistrationChoiceOfOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationChoiceOfOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
