/*
 * Gathers several mapping steps behind one Function, chosen by kind: three LockManager transforms
 * of a String or List, parsing text into Integer or BigDecimal, mapping an Exception through a
 * ForkJoinPoolHierarchicalTestExecutorService helper, and reading an ExclusiveResource's key or
 * lock mode. The only field is kind, so no other state is kept between calls.
 */
package org.junit.platform.engine.support.hierarchical;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Function;

public final class ResourceMappingFunction implements Function {

    @Override
    public final Object apply(final Object value) {

        switch (kind) {

            case 0: {

                final String valueString
                    = (String) value;

                return
                LockManager.c(
                    valueString);
            }

            case 1: {

                final List
                    exclusiveResources = (List) value;

                return
                LockManager.d(
                    exclusiveResources);
            }

            case 2: {

                final String key
                    = (String) value;

                return
                LockManager.a(
                    key);
            }

            case 3: {

                final String integerText
                    = (String) value;

                // Parsing is decimal: "+12" yields 12, while "4.5" or null throws
                // NumberFormatException.
                return
                Integer
                .valueOf(integerText);
            }

            case 4: {

                final String decimalText
                    = (String) value;

                // BigDecimal keeps the written scale, so "1.50" gives unscaled value 150 with
                // scale 2, and malformed text throws NumberFormatException.
                return
                new BigDecimal(decimalText);
            }

            case 5: {

                final Exception completionException
                    = (Exception) value;

                return
                ForkJoinPoolHierarchicalTestExecutorService.c(completionException);
            }

            // Kinds 6 and 7 share this branch and both return the resource key.
            case 6:
            case 7: {

                final ExclusiveResource exclusiveResource
                    = (ExclusiveResource) value;

                return
                exclusiveResource.getKey();
            }

            // Kind 8 and any other unlisted kind return the lock mode.
            default: {

                final ExclusiveResource exclusiveResource
                    = (ExclusiveResource) value;

                return
                exclusiveResource.getLockMode();
            }
        }
    }

    public final int kind;

    public ResourceMappingFunction(final int kind) { this.kind = kind; }
}
