/*
 * Defers reading one default from a JupiterConfiguration until get() is called: kind 0 gives the
 * default display name generator, and any other kind gives the default test instance lifecycle.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.function.Supplier;

import org.junit.jupiter.engine.config.JupiterConfiguration;

public final class p implements Supplier {
   // selects which configuration default get() returns
   public final int a;
   public final JupiterConfiguration b;

   public p(JupiterConfiguration configuration, int kind) {
      this.a = kind;
      this.b = configuration;
   }

   @Override
   public final Object get() {
      JupiterConfiguration configuration = this.b;
      int kind = this.a;
      switch(kind) {
      case 0:
         return configuration.getDefaultDisplayNameGenerator();
      default:
         return configuration.getDefaultTestInstanceLifecycle();
      }
   }
}
