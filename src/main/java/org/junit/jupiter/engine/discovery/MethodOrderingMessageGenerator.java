/*
 * Builds ordering messages by handing the stored MethodOrderer, the test class and the received
 * number to MethodOrderingVisitor.f for kind 0, or to MethodOrderingVisitor.g for any other kind.
 */
package org.junit.jupiter.engine.discovery;

import org.junit.jupiter.api.MethodOrderer;

public final class MethodOrderingMessageGenerator implements AbstractOrderingVisitor.MessageGenerator {
    public final int kind;
    public final MethodOrderer methodOrderer;
    public final Class testClass;

    public MethodOrderingMessageGenerator(MethodOrderer methodOrderer, Class testClass, int kind) {
        this.kind = kind;
        this.methodOrderer = methodOrderer;
        this.testClass = testClass;
    }

    @Override
    public final String generateMessage(int number) {
        // Both methods receive the same three arguments in the same order, so only kind decides
        // which message is produced.
        switch (this.kind) {
            case 0: {
                return MethodOrderingVisitor.f(this.methodOrderer, this.testClass, number);
            }
            default: {
                return MethodOrderingVisitor.g(this.methodOrderer, this.testClass, number);
            }
        }
    }
}
