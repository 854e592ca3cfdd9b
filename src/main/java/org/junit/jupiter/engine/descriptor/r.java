package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.function.Predicate;

import org.junit.platform.commons.util.ReflectionUtils;

public final class r implements Predicate {
   // selects which check test() performs
   public final int a;

   public r(int kind) {
      this.a = kind;
   }

   @Override
   public final boolean test(Object value) {
      int kind = this.a;
      switch(kind) {
      case 0:
         return ((Optional)value).isPresent();
      case 1:
         return ReflectionUtils.isStatic((Field)value);
      case 2:
         return ReflectionUtils.isNotStatic((Field)value);
      default:
         return ((Optional)value).isPresent();
      }
   }
}
