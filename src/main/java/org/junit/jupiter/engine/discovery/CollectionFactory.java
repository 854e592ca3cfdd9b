/*
 * Supplies a new, empty collection on each get: kind 0 yields an ArrayList and every other kind a
 * LinkedHashSet.
 */
package org.junit.jupiter.engine.discovery;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.function.Supplier;

public final class CollectionFactory implements Supplier {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Because each call builds a new instance, callers never share a collection. The
        // LinkedHashSet keeps insertion order and drops duplicates.
        switch (this.kind) {
            case 0: {
                return new ArrayList();
            }
            case 1: {
                return new LinkedHashSet();
            }
            default: {
                return new LinkedHashSet();
            }
        }
    }
}
