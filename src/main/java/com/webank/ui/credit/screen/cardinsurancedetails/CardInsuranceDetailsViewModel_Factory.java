/*
 * Raw Dagger Factory for CardInsuranceDetailsViewModel holding no providers; its get() returns
 * nothing, because throw null raises a NullPointerException on every call.
 */
package com.webank.ui.credit.screen.cardinsurancedetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInsuranceDetailsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
