/*
 * Collects many small one-argument mappings in one Function, picked by the kind fixed at
 * construction; apply() casts its input to the type that kind expects and returns the result,
 * boxing primitives. The mappings include reading annotation values, unwrapping Optionals and
 * TestInstances, and making or reading TestTag names.
 */
package org.junit.jupiter.engine.descriptor;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.junit.jupiter.api.DisplayNameGeneration;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestInstanceFactory;
import org.junit.jupiter.api.extension.TestInstances;
import org.junit.jupiter.api.extension.TestTemplateInvocationContextProvider;
import org.junit.jupiter.api.parallel.Execution;
import org.junit.jupiter.api.parallel.ExecutionMode;
import org.junit.jupiter.api.parallel.ResourceLock;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.TestTag;

public final class o implements Function {
   // selects which mapping apply() performs
   public final int a;

   public o(int kind) {
      this.a = kind;
   }

   @Override
   public final Object apply(Object input) {
      int kind = this.a;
      // Several kinds do the same thing: 4, 6, 20 and 25 all return the innermost instance, 3 and
      // 15 both wrap a set, and 21 and 24 both read the lifecycle. Any kind above 26 or below 0
      // reaches the default.
      switch(kind) {
      case 0:
         return DisplayNameUtils.d((Class)input);
      case 1:
         return ExtensionUtils.h((List)input);
      case 2:
         return ((TestTag)input).getName();
      case 3:
         // Collections.unmodifiableSet returns a read-only view rather than a copy, so later
         // changes to the LinkedHashSet still show through, and its insertion order is kept.
         return Collections.unmodifiableSet((LinkedHashSet)input);
      case 4:
         return ((TestInstances)input).getInnermostInstance();
      case 5:
         return ClassBasedTestDescriptor.z((TestInstanceFactory)input);
      case 6:
         return ((TestInstances)input).getInnermostInstance();
      case 7:
         return ((DisplayNameGeneration)input).value();
      case 8:
         // Optional.get throws NoSuchElementException on an empty Optional, so empty ones must be
         // filtered out first. The cast throws ClassCastException if the content is a
         // TestDescriptor that is not a JupiterTestDescriptor.
         return (JupiterTestDescriptor)((Optional)input).get();
      case 9:
         return ((TestDescriptor)input).getLegacyReportingName();
      case 10:
         return ((ExtendWith)input).value();
      case 11:
         return Arrays.stream((Class[])input);
      case 12:
         // Order.value() is an int, and it is boxed to Integer here because apply() returns
         // Object.
         return ((Order)input).value();
      case 13:
         return ((Tag)input).value();
      case 14:
         return TestTag.create((String)input);
      case 15:
         return Collections.unmodifiableSet((LinkedHashSet)input);
      case 16:
         return JupiterTestDescriptor.d((ResourceLock)input);
      case 17:
         return ((Execution)input).value();
      case 18:
         return JupiterTestDescriptor.toExecutionMode((ExecutionMode)input);
      case 19:
         return ((Class)input).getSimpleName();
      case 20:
         return ((TestInstances)input).getInnermostInstance();
      case 21:
         return ((ExtensionContext)input).getTestInstanceLifecycle();
      case 22:
         return TestFactoryTestDescriptor.fromUri((URI)input);
      case 23:
         return ((TestInstance)input).value();
      case 24:
         return ((ExtensionContext)input).getTestInstanceLifecycle();
      case 25:
         return ((TestInstances)input).getInnermostInstance();
      case 26:
         return TestTemplateTestDescriptor.m((TestTemplateInvocationContextProvider)input);
      default:
         return (TestDescriptor)((Optional)input).get();
      }
   }
}
