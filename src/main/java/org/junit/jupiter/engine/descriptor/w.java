/*
 * Registers each accepted element, cast to Class, with the captured ExtensionRegistrar; an element
 * that is not a Class throws ClassCastException before anything is registered.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.function.Consumer;

import org.junit.jupiter.engine.extension.ExtensionRegistrar;

public final class w implements Consumer {
   public final int a;
   public final ExtensionRegistrar b;

   public w(ExtensionRegistrar registrar, int kind) {
      this.a = kind;
      this.b = registrar;
   }

   @Override
   public final void accept(Object extensionType) {
      ExtensionRegistrar registrar = this.b;
      int kind = this.a;
      registrar.registerExtension((Class)extensionType);
   }
}
