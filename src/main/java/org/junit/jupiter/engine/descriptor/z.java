/*
 * Turns each element, cast to Field, into an int through ExtensionUtils.g.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Field;
import java.util.function.ToIntFunction;

public final class z implements ToIntFunction {
   @Override
   public final int applyAsInt(Object element) {
      Field field = (Field)element;
      return ExtensionUtils.g(field);
   }
}
