/*
 * Applies one fixed change to the children of a stored TestDescriptor for each value handed to
 * accept, so a single instance can be passed to a forEach over descriptors. Kind 0 removes the
 * value as a child, and every other kind adds it.
 */
package org.junit.jupiter.engine.discovery;

import java.util.function.Consumer;

import org.junit.platform.engine.TestDescriptor;

public final class ChildUpdater implements Consumer {
    public final int kind;
    public final TestDescriptor testDescriptor;

    public ChildUpdater(TestDescriptor testDescriptor, int kind) {
        this.kind = kind;
        this.testDescriptor = testDescriptor;
    }

    @Override
    public final void accept(Object value) {
        // Each value is cast to TestDescriptor, so a value of another type fails with
        // ClassCastException before the stored descriptor is changed.
        switch (this.kind) {
            case 0: {
                this.testDescriptor.removeChild((TestDescriptor)value);
                return;
            }
            case 1: {
                this.testDescriptor.addChild((TestDescriptor)value);
                return;
            }
            default: {
                this.testDescriptor.addChild((TestDescriptor)value);
                return;
            }
        }
    }
}
