/*
 * Logs through a shared, swappable printer. Instance methods pass their message to whatever
 * printer activePrinter holds at call time, along with the instance's tag; those that take
 * arguments format it with String.format first. Replacing that static field, as LoggerLevelChooser
 * does, changes the output of every Logger instance at once. Tags start with CSLIB, optionally
 * followed by a pipe and a suffix. The static logPublic formats with an English locale and calls
 * publicLog with no tag.
 */
package com.solraren.android.common.features.logging;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.solraren.android.common.android.instantiables.BuildConfigInstantiable;

import java.util.Locale;

public class Logger {

  @NonNull @VisibleForTesting public static final CsLogPrinter csLogPrinter = new CsLogPrinter();

  @NonNull public static final CsLogPrinter.Printer publicPrinter = CsLogPrinter.getPrinter(CsLogPrinter.LogType.PUBLIC);
  /**
   * Read fresh on every call rather than cached, so a reassignment takes effect for all later log
   * calls.
   */
  @NonNull @VisibleForTesting public static CsLogPrinter.Printer activePrinter = publicPrinter;
  @NonNull @VisibleForTesting public static final BuildConfigInstantiable buildConfig = new BuildConfigInstantiable();

  @NonNull public final String tag;

  public Logger() {
    tag = "CSLIB";
  }

  public Logger(String suffixTag) {
    // For example, new Logger("Net") gets the tag CSLIB|Net.
    tag = "CSLIB" + "|" + suffixTag;
  }

  public static void logPublic(String format, Object... args) {
    String trace = String.format(Locale.ENGLISH, format, args);
    activePrinter.publicLog(trace);
  }

  public final void debug(String message) {
    activePrinter.d(tag, message);
  }

  public final void debugFormatted(String format, Object... args) {
    // Formats with the default locale, unlike the fixed English locale used by logPublic.
    activePrinter.d(tag, String.format(format, args));
  }

  public final void logInfo(String format, Object[] args, Throwable e) {
    activePrinter.info(tag, String.format(format, args), e);
  }

  public final void errorFormatted(String format, Object... args) {
    activePrinter.e(tag, String.format(format, args));
  }

  public final void error(String format, Object[] args, Throwable e) {
    activePrinter.e(tag, String.format(format, args), e);
  }

  public final void warnFormatted(String format, Object... args) {
    activePrinter.w(tag, String.format(format, args));
  }

  public final void fatal(String format, Object[] args, Exception e) {
    activePrinter.fatal(tag, String.format(format, args), e);
  }
}
