/*
 * Captures a kind and three objects so get() can later make one of two calls: DisplayNameUtils.e
 * with a DisplayNameGenerator, class and method, or MethodBasedTestDescriptor.g with a descriptor,
 * TestWatcher and ExtensionContext.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import org.junit.jupiter.api.DisplayNameGenerator;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestWatcher;

public final class n implements Supplier {
   // selects which value get() computes from the captured objects
   public final int a;
   public final Object b;
   public final Object c;
   public final Object d;

   /**
    * Here the kind comes first, unlike the other holders in this package. get() casts fields b, c
    * and d by kind, so kind 0 needs a generator, a class and a method in that order.
    */
   public n(int kind, Object generatorOrDescriptor, Object classOrWatcher, Object methodOrContext) {
      this.a = kind;
      this.b = generatorOrDescriptor;
      this.c = classOrWatcher;
      this.d = methodOrContext;
   }

   @Override
   public final Object get() {
      Object methodOrContext = this.d;
      Object classOrWatcher = this.c;
      Object generatorOrDescriptor = this.b;
      int kind = this.a;
      switch(kind) {
      case 0:
         return DisplayNameUtils.e((DisplayNameGenerator)generatorOrDescriptor, (Class)classOrWatcher, (Method)methodOrContext);
      default:
         return MethodBasedTestDescriptor.g((MethodBasedTestDescriptor)generatorOrDescriptor, (TestWatcher)classOrWatcher, (ExtensionContext)methodOrContext);
      }
   }
}
