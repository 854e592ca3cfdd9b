/*
 * Set type over CollectionBase whose constructor passes null to the superclass.
 */
package com.solraren.android.sdk;

import java.util.Set;

public final class PersistentSet<E> extends CollectionBase<E> implements Set<E> {
    protected PersistentSet() {
        super(null);
    }
}
