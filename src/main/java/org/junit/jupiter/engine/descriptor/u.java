/*
 * Serves two roles for one captured pair of objects. As an interceptor call, apply() forwards to
 * DynamicTestTestDescriptor.g with the given interceptor and invocation. As a
 * ThrowableCollector.Executable, execute() picks by kind among three ClassBasedTestDescriptor
 * calls and one TestMethodTestDescriptor call. Field c holds a callback, an invocation context or
 * a descriptor, and field b holds the matching context, so their runtime types must fit the path
 * used.
 */
package org.junit.jupiter.engine.descriptor;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.DynamicTestInvocationContext;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.TestInstancePreDestroyCallback;
import org.junit.jupiter.engine.execution.InvocationInterceptorChain;
import org.junit.jupiter.engine.execution.JupiterEngineExecutionContext;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class u implements InvocationInterceptorChain.VoidInterceptorCall, ThrowableCollector.Executable {
   // selects which call execute() performs; apply() ignores it
   public final int a;
   public final Object c;
   public final Object b;

   public u(Object callbackOrDescriptor, Object context, int kind) {
      this.a = kind;
      this.c = callbackOrDescriptor;
      this.b = context;
   }

   @Override
   public final void apply(InvocationInterceptor interceptor, InvocationInterceptor.Invocation invocation) {
      Object context = this.b;
      Object callbackOrDescriptor = this.c;
      DynamicTestTestDescriptor.g((DynamicTestInvocationContext)callbackOrDescriptor, (ExtensionContext)context, interceptor, invocation);
   }

   @Override
   public final void execute() {
      Object context = this.b;
      Object callbackOrDescriptor = this.c;
      int kind = this.a;
      // Kinds 1, 2 and 3 take after-all, pre-destroy and before-all callbacks. Kind 0 and every
      // other value fall to the default, which expects a TestMethodTestDescriptor and a
      // JupiterEngineExecutionContext.
      switch(kind) {
      case 1:
         ClassBasedTestDescriptor.p((AfterAllCallback)callbackOrDescriptor, (ExtensionContext)context);
         break;
      case 2:
         ClassBasedTestDescriptor.v((TestInstancePreDestroyCallback)callbackOrDescriptor, (ExtensionContext)context);
         break;
      case 3:
         ClassBasedTestDescriptor.j((BeforeAllCallback)callbackOrDescriptor, (ExtensionContext)context);
         break;
      default:
         TestMethodTestDescriptor.t((TestMethodTestDescriptor)callbackOrDescriptor, (JupiterEngineExecutionContext)context);
      }

   }
}
