/*
 * Defers a call on a test class and a JupiterConfiguration inside a Supplier, choosing between two
 * DisplayNameUtils methods by the kind the caller supplies.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.function.Supplier;

import org.junit.jupiter.engine.config.JupiterConfiguration;

public final class l implements Supplier {
   // selects which display name lookup get() performs
   public final int a;
   public final JupiterConfiguration c;
   public final Class b;

   public l(Class testClass, JupiterConfiguration configuration, int kind) {
      this.a = kind;
      this.b = testClass;
      this.c = configuration;
   }

   @Override
   public final Object get() {
      JupiterConfiguration configuration = this.c;
      Class testClass = this.b;
      int kind = this.a;
      // Kind 0 goes to DisplayNameUtils.a; every other value, not just 1, falls to
      // DisplayNameUtils.b.
      switch(kind) {
      case 0:
         return DisplayNameUtils.a(testClass, configuration);
      default:
         return DisplayNameUtils.b(testClass, configuration);
      }
   }
}
