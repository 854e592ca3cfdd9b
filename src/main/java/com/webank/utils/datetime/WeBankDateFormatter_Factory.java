/*
 * Dagger Factory for the date formatter class; get() runs throw null and so always throws a
 * NullPointerException.
 */
package com.webank.utils.datetime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeBankDateFormatter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
