/*
 * An untyped Factory whose get builds a new FeedBackViewModel with no arguments on every call, so
 * it holds no providers and has no create method.
 */
package com.webank.ui.account.screen.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedBackViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new FeedBackViewModel();
  }

  public static final class InstanceHolder {
    static {
      new FeedBackViewModel_Factory();
    }
  }
}
