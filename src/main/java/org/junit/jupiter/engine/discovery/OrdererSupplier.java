/*
 * Supplies, on demand, the result of a static AbstractOrderingVisitor.DescriptorWrapperOrderer
 * method, passing it the stored orderer and container size: a for kind 0, or b for any other kind.
 */
package org.junit.jupiter.engine.discovery;

import java.util.function.Supplier;

public final class OrdererSupplier implements Supplier {
    public final int kind;
    public final AbstractOrderingVisitor.DescriptorWrapperOrderer orderer;
    /**
     * Captured once at construction, so every later get passes this same size even if the
     * container has changed since.
     */
    public final int containerSize;

    public OrdererSupplier(AbstractOrderingVisitor.DescriptorWrapperOrderer orderer, int containerSize, int kind) {
        this.kind = kind;
        this.orderer = orderer;
        this.containerSize = containerSize;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return AbstractOrderingVisitor.DescriptorWrapperOrderer.a(this.orderer, this.containerSize);
            }
            default: {
                return AbstractOrderingVisitor.DescriptorWrapperOrderer.b(this.orderer, this.containerSize);
            }
        }
    }
}
