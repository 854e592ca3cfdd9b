/*
 * Function returning its String input trimmed of leading and trailing spaces and control
 * characters.
 */
package org.junit.jupiter.engine.config;

import java.util.function.Function;

public final class e implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object input) {
        return ((String) input).trim();
    }
}
