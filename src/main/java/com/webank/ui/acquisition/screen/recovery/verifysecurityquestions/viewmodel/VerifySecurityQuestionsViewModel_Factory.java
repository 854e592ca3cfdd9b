/*
 * Dagger factory for the security-questions verification view model: it has no provider fields,
 * and its get method never returns an instance.
 */
package com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifySecurityQuestionsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
