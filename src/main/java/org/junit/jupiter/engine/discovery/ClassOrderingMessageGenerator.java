/*
 * Builds ordering messages by passing the received int and the stored ClassOrderer to
 * ClassOrderingVisitor.g when kind is 0, or to ClassOrderingVisitor.j for any other kind.
 */
package org.junit.jupiter.engine.discovery;

import org.junit.jupiter.api.ClassOrderer;

public final class ClassOrderingMessageGenerator implements AbstractOrderingVisitor.MessageGenerator {
    public final int kind;
    public final ClassOrderer classOrderer;

    public ClassOrderingMessageGenerator(ClassOrderer classOrderer, int kind) {
        this.kind = kind;
        this.classOrderer = classOrderer;
    }

    @Override
    public final String generateMessage(int number) {
        switch (this.kind) {
            case 0: {
                return ClassOrderingVisitor.g(this.classOrderer, number);
            }
            default: {
                return ClassOrderingVisitor.j(this.classOrderer, number);
            }
        }
    }
}
