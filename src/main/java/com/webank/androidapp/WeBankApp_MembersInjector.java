/*
 * Dagger members injector declared for WeBankApp, marked Dagger-generated with qualifier metadata,
 * and implementing MembersInjector.
 */
package com.webank.androidapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WeBankApp_MembersInjector implements MembersInjector<WeBankApp> {
  @Override
  public void injectMembers(WeBankApp instance) {
  }
}
