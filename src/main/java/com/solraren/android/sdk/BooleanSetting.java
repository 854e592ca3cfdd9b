/*
 * Declares a Boolean setting keyed by name, with its default value wrapped in a
 * KeyedValue.TypedValue2 built with 0.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public class BooleanSetting extends KeyedValue<Boolean> {
  public BooleanSetting(@NonNull String name, @NonNull Boolean defaultValue) {
    super(name, new KeyedValue.TypedValue2<Boolean>(0, defaultValue));
  }
}
