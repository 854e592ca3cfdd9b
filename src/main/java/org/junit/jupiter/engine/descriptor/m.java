/*
 * Holds one object and a kind so that get() can compute a value from it on demand, casting the
 * object to the type the chosen branch expects.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.function.Supplier;

public final class m implements Supplier {
   // selects which value get() computes from the captured object
   public final int a;
   public final Object b;

   public m(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object get() {
      Object target = this.b;
      int kind = this.a;
      // Kinds 0 to 5 each map to their own branch, and every other value reaches
      // TestTemplateTestDescriptor.p. The captured object must match the cast for its kind, or
      // get() throws ClassCastException.
      switch(kind) {
      case 0:
         return DisplayNameUtils.c((AnnotatedElement)target);
      case 1:
         return ((DynamicNodeTestDescriptor)target).getDisplayName();
      case 2:
         return MethodSourceSupport.b((URI)target);
      case 3:
         return ClassBasedTestDescriptor.m((Method)target);
      case 4:
         return ClassTestDescriptor.G((ClassTestDescriptor)target);
      case 5:
         return TestTemplateTestDescriptor.n((List)target);
      default:
         return TestTemplateTestDescriptor.p((TestTemplateTestDescriptor)target);
      }
   }
}
