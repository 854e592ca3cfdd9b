package com.webank.data.applicant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for ApplicantRemoteRepository; being raw, get() hands back a plain
 * Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicantRemoteRepository_Factory implements Factory {
  @Override
  public final Object get() {
        throw null;
    }
}
