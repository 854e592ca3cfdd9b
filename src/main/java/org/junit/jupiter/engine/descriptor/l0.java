/*
 * Captures a CallbackInvoker, an Extension and an ExtensionContext so the call can run later as a
 * ThrowableCollector.Executable. execute() passes all three, in that order, to
 * TestMethodTestDescriptor.o when kind is 0 and to TestMethodTestDescriptor.n otherwise.
 */
package org.junit.jupiter.engine.descriptor;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class l0 implements ThrowableCollector.Executable {
   // selects which callback invocation execute() performs
   public final int a;
   public final TestMethodTestDescriptor.CallbackInvoker b;
   public final Extension c;
   public final ExtensionContext d;

   public l0(TestMethodTestDescriptor.CallbackInvoker invoker, Extension extension, ExtensionContext extensionContext, int kind) {
      this.a = kind;
      this.b = invoker;
      this.c = extension;
      this.d = extensionContext;
   }

   @Override
   public final void execute() {
      TestMethodTestDescriptor.CallbackInvoker invoker = this.b;
      ExtensionContext extensionContext = this.d;
      Extension extension = this.c;
      int kind = this.a;
      // Any kind other than 0, including negative values, takes the default branch.
      switch(kind) {
      case 0:
         TestMethodTestDescriptor.o(invoker, extension, extensionContext);
         break;
      default:
         TestMethodTestDescriptor.n(invoker, extension, extensionContext);
      }

   }
}
