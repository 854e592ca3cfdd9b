/*
 * Maps each TestDescriptor to the result of the static NodeExecutionAdvisor.a for the bound
 * advisor, so a stream or map of descriptors is transformed against a single advisor.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.function.Function;

import org.junit.platform.engine.TestDescriptor;

public final class AdvisorFunction implements Function {

    @Override
    public final Object apply(final Object testDescriptor) {

        return
        NodeExecutionAdvisor.a(
            advisor,
           (TestDescriptor) testDescriptor);
    }

    public final int kind;
    public final NodeExecutionAdvisor advisor;

    public AdvisorFunction(final NodeExecutionAdvisor advisor, final int kind) { this.advisor = advisor; this.kind = kind; }
}
