/*
 * Dagger factory whose get builds a new dependency-free HtmlParser on every call and returns it
 * typed only as Object.
 */
package com.webank.data.card.cardcontent.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HtmlParser_Factory implements Factory {
  @Override
  public final Object get() {
        return new HtmlParser();
  }

    public static final class InstanceHolder {
        static {
            new HtmlParser_Factory();
        }
    }
}
