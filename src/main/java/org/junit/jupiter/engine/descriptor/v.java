/*
 * Defers one of three lookups until get() is called: two ExtensionUtils calls on a field with its
 * owner, or JupiterTestDescriptor.f on a string and an annotated element.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.util.function.Supplier;

public final class v implements Supplier {
   // selects which value get() computes from the captured objects
   public final int a;
   public final Object b;
   public final Object c;

   public v(Object fieldOrName, Object owner, int kind) {
      this.a = kind;
      this.b = fieldOrName;
      this.c = owner;
   }

   @Override
   public final Object get() {
      Object owner = this.c;
      Object fieldOrName = this.b;
      int kind = this.a;
      switch(kind) {
      case 0:
         Field field = (Field)fieldOrName;
         return ExtensionUtils.a((Class)owner, field);
      case 1:
         return ExtensionUtils.d(owner, (Field)fieldOrName);
      default:
         // The argument order flips here: b comes first and c second, whereas kinds 0 and 1 pass c
         // before b.
         return JupiterTestDescriptor.f((String)fieldOrName, (AnnotatedElement)owner);
      }
   }
}
