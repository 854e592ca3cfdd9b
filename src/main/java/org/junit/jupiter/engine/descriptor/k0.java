/*
 * Packages one of two deferred calls as a ThrowableCollector.Executable, so a caller can run it
 * later through execute(), which casts the captured objects back to their types and forwards them.
 * The constructor used fixes the call: the one taking a TestFactoryTestDescriptor sets kind 1 and
 * leads to TestFactoryTestDescriptor.D, while the one taking a MutableExtensionRegistry sets kind
 * 0 and leads to TestMethodTestDescriptor.u.
 */
package org.junit.jupiter.engine.descriptor;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.engine.execution.JupiterEngineExecutionContext;
import org.junit.jupiter.engine.extension.MutableExtensionRegistry;
import org.junit.platform.engine.support.hierarchical.Node;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class k0 implements ThrowableCollector.Executable {
   // selects which of the two deferred calls execute() performs
   public final int a;
   /**
    * Fields c, d and e hold different types depending on the constructor, so each cast in
    * execute() holds only for the kind that constructor set; a mismatched pair would throw
    * ClassCastException.
    */
   public final Object c;
   public final Object d;
   public final JupiterEngineExecutionContext b;
   public final Object e;

   public k0(TestFactoryTestDescriptor descriptor, ExtensionContext extensionContext, JupiterEngineExecutionContext context, Node.DynamicTestExecutor dynamicTestExecutor) {
      this.a = 1;
      this.c = descriptor;
      this.d = extensionContext;
      this.b = context;
      this.e = dynamicTestExecutor;
   }

   public k0(JupiterEngineExecutionContext context, MutableExtensionRegistry registry, ThrowableCollector collector, MethodExtensionContext extensionContext) {
      this.a = 0;
      this.b = context;
      this.c = registry;
      this.d = collector;
      this.e = extensionContext;
   }

   @Override
   public final void execute() {
      JupiterEngineExecutionContext context = this.b;
      Object contextOrExecutor = this.e;
      Object collectorOrContext = this.d;
      Object registryOrDescriptor = this.c;
      int kind = this.a;
      switch(kind) {
      case 0:
         TestMethodTestDescriptor.u(context, (MutableExtensionRegistry)registryOrDescriptor, (ThrowableCollector)collectorOrContext, (MethodExtensionContext)contextOrExecutor);
         return;
      default:
         TestFactoryTestDescriptor.D((TestFactoryTestDescriptor)registryOrDescriptor, (ExtensionContext)collectorOrContext, context, (Node.DynamicTestExecutor)contextOrExecutor);
      }
   }
}
