/*
 * Dagger factory class for the card-transaction view model, tagged as generated with empty
 * qualifier and scope metadata, implementing raw Factory.
 */
package com.webank.androidapp.transactiontovalidate.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardTransactionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
