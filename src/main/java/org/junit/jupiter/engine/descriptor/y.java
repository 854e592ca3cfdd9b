/*
 * Binds a target and an argument so that elements can be fed one at a time to one of six static
 * calls, chosen by kind. Each branch casts the element and both captured objects to the types that
 * call needs and passes them on. Nothing is returned, so any effect happens inside the called
 * method.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.TestWatcher;
import org.junit.jupiter.engine.execution.JupiterEngineExecutionContext;
import org.junit.jupiter.engine.extension.ExtensionRegistrar;
import org.junit.jupiter.engine.extension.MutableExtensionRegistry;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.support.hierarchical.Node;

public final class y implements Consumer {
   // selects which call accept() makes with the captured objects
   public final int a;
   public final Object b;
   public final Object c;

   public y(Object target, Object argument, int kind) {
      this.a = kind;
      this.b = target;
      this.c = argument;
   }

   @Override
   public final void accept(Object element) {
      Object argument = this.c;
      Object target = this.b;
      int kind = this.a;
      // Kinds 0 to 4 each have their own branch, and every other value reaches the default, which
      // hands each TestDescriptor child, together with the DynamicTestExecutor, to
      // TestTemplateTestDescriptor.o.
      switch(kind) {
      case 0:
         Field candidate = (Field)element;
         ExtensionUtils.f((ExtensionRegistrar)target, argument, candidate);
         break;
      case 1:
         Class declaringClass = (Class)target;
         Field sourceField = (Field)argument;
         // In this branch the element is a Class and the captured argument is a Field, so the
         // element is passed as the middle parameter, between them.
         ExtensionUtils.b(declaringClass, (Class)element, sourceField);
         break;
      case 2:
         Method method = (Method)element;
         ClassBasedTestDescriptor.y((ExtensionRegistrar)target, (Function)argument, method);
         break;
      case 3:
         TestWatcher watcher = (TestWatcher)element;
         MethodBasedTestDescriptor.h((JupiterEngineExecutionContext)target, (Node.SkipResult)argument, watcher);
         break;
      case 4:
         Extension extension = (Extension)element;
         TestTemplateInvocationTestDescriptor.A((TestTemplateInvocationTestDescriptor)target, (MutableExtensionRegistry)argument, extension);
         break;
      default:
         TestDescriptor child = (TestDescriptor)element;
         TestTemplateTestDescriptor.o((TestTemplateTestDescriptor)target, (Node.DynamicTestExecutor)argument, child);
      }

   }
}
