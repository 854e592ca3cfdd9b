/*
 * Maps each element, either a DynamicNode or a TestTemplateInvocationContext, to a static factory
 * call on the captured parent descriptor, choosing the factory by kind.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.jupiter.api.DynamicNode;
import org.junit.jupiter.api.extension.TestTemplateInvocationContext;

public final class q implements Function {
   // selects which child descriptor factory apply() uses
   public final int a;
   public final JupiterTestDescriptor c;
   /**
    * The same AtomicInteger object goes to every apply() call, so whatever the factory stores in
    * it is shared by all elements this function maps.
    */
   public final AtomicInteger b;

   public q(JupiterTestDescriptor descriptor, AtomicInteger index, int kind) {
      this.a = kind;
      this.c = descriptor;
      this.b = index;
   }

   @Override
   public final Object apply(Object element) {
      AtomicInteger index = this.b;
      JupiterTestDescriptor descriptor = this.c;
      int kind = this.a;
      switch(kind) {
      case 0:
         return DynamicContainerTestDescriptor.g((DynamicContainerTestDescriptor)descriptor, index, (DynamicNode)element);
      default:
         return TestTemplateTestDescriptor.l((TestTemplateTestDescriptor)descriptor, index, (TestTemplateInvocationContext)element);
      }
   }
}
