/*
 * Implements Dagger's Factory for OptCountDownTimer through the timer's no-argument constructor,
 * and keeps one shared factory instance in a nested holder.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class OptCountDownTimer_Factory implements Factory<OptCountDownTimer> {
  @Override
  public OptCountDownTimer get() {
    // Builds a new timer on each call and caches nothing, so two injections get two separate
    // timers.
    return new OptCountDownTimer();
  }

  // Created when the holder class is first initialized; the factory itself is stateless, so
  // callers can share it.
  public static final class InstanceHolder {
    private static final OptCountDownTimer_Factory INSTANCE = new OptCountDownTimer_Factory();
  }
}
