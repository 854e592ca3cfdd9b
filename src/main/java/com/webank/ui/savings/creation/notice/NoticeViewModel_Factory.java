/*
 * Declares a Dagger Factory of NoticeViewModel, whose get() is the single provider method; its
 * scope and qualifier metadata annotations carry no values.
 */
package com.webank.ui.savings.creation.notice;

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
public final class NoticeViewModel_Factory implements Factory<NoticeViewModel> {
  @Override
  public NoticeViewModel get() {
    throw null;
  }
}
