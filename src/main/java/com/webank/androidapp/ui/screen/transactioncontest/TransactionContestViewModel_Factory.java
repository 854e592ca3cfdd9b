/*
 * Dagger Factory type for TransactionContestViewModel, whose get() method is the single entry
 * point the dependency graph uses to request an instance of the view model.
 */
package com.webank.androidapp.ui.screen.transactioncontest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionContestViewModel_Factory implements Factory<TransactionContestViewModel> {
  @Override
  public TransactionContestViewModel get() {
    throw null;
  }
}
