/*
 * Hands each accepted element to the captured DynamicTestExecutor's execute method; an element
 * that is not a JupiterTestDescriptor throws ClassCastException.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.function.Consumer;

import org.junit.platform.engine.support.hierarchical.Node;

public final class s implements Consumer {
   public final int a;
   public final Node.DynamicTestExecutor b;

   public s(Node.DynamicTestExecutor executor, int kind) {
      this.a = kind;
      this.b = executor;
   }

   @Override
   public final void accept(Object descriptor) {
      Node.DynamicTestExecutor executor = this.b;
      int kind = this.a;
      executor.execute((JupiterTestDescriptor)descriptor);
   }
}
