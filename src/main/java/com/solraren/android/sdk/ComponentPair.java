/*
 * Holds an immutable pairing of a ViewInfoHolder with a ComponentDetails; both are set once in the
 * constructor and never reassigned.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public final class ComponentPair {

    @NonNull
    public final ViewInfoHolder primaryComponent;

    @NonNull
    public final ComponentDetails secondaryComponent;

    public ComponentPair(@NonNull ViewInfoHolder primaryComponent, @NonNull ComponentDetails secondaryComponent) {
        this.primaryComponent = primaryComponent;
        this.secondaryComponent = secondaryComponent;
    }
}
