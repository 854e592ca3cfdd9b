/*
 * Picks the log printer from two boolean preferences and installs it in Logger.activePrinter. It
 * registers itself as a preferences listener and sets the level once during construction. It then
 * recomputes the level whenever either of the two keys changes.
 */
package com.solraren.android.common.features.logging;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.features.preferences.PreferencesStore;

public class LoggerLevelChooser implements PreferencesStore.PreferencesStoreListener {

  @NonNull
  public final PreferencesStore preferences;

  @NonNull
  public final LoggerNonStatic nonStaticLogger;

  public LoggerLevelChooser(@NonNull LoggerNonStatic nonStaticLogger,
                            @NonNull PreferencesStore preferences) {
    this.preferences = preferences;
    preferences.listeners.put(this, Boolean.TRUE);
    this.nonStaticLogger = nonStaticLogger;
    updateLogLevel();
  }

  @Override
  public final void onPreferenceChanged(String key) {
    // Other keys are ignored, so unrelated preference writes leave the current printer in place.
    if ("VERBOSE_LOG".equals(key)
        || "CLIENT_MODE_ACTIVATION_STATE".equals(key)) {
      updateLogLevel();
    }
  }

  public final void updateLogLevel() {
    CsLogPrinter.LogType logType = CsLogPrinter.LogType.PUBLIC;
    if (preferences.getBoolean(PreferencesKey.CLIENT_MODE_ACTIVATION_STATE, false)) {
      logType = CsLogPrinter.LogType.INFO;
    }
    // Checked after client mode so that verbose wins: both true gives VERBOSE, client mode alone
    // gives INFO, and neither gives PUBLIC.
    if (preferences.getBoolean(PreferencesKey.VERBOSE_LOG, false)) {
      logType = CsLogPrinter.LogType.VERBOSE;
    }
    Logger.activePrinter = CsLogPrinter.getPrinter(logType);
  }

  public static class LoggerNonStatic {
  }
}
