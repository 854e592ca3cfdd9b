/*
 * Consumer bound to a class. It hands each Method it receives, with that class, to
 * LifecycleMethodUtils.c for variant 0, b for variant 1, or a for any other value.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class c0 implements Consumer {

    public final int a;
    public final Class b;

    public c0(Class cls, int variant) {
        this.a = variant;
        this.b = cls;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object method) {
        switch (this.a) {
            case 0:
                LifecycleMethodUtils.c(this.b, (Method) method);
                return;
            case 1:
                LifecycleMethodUtils.b(this.b, (Method) method);
                return;
            default:
                LifecycleMethodUtils.a(this.b, (Method) method);
        }
    }
}
