/*
 * Dagger Factory tied to TermsPrivacyViewModel; its empty qualifier and scope metadata mark the
 * binding it serves as unqualified and unscoped.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TermsPrivacyViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
