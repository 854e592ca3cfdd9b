/*
 * Supplies GetSavingsEligibilityUseCase instances to Dagger; the use case has a no-argument
 * constructor, so the factory carries no providers and no state.
 */
package com.webank.repo.savings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSavingsEligibilityUseCase_Factory implements Factory<GetSavingsEligibilityUseCase> {
  // A new object is returned on each call; none is reused.
  @Override
  public GetSavingsEligibilityUseCase get() {
    return newInstance();
  }

  public static GetSavingsEligibilityUseCase_Factory create() {
    return new GetSavingsEligibilityUseCase_Factory();
  }

  public static GetSavingsEligibilityUseCase newInstance() {
    return new GetSavingsEligibilityUseCase();
  }
}
