// Stand-in for the digital-PIN SDK (not served): its lookup table of hidden class names is not
// available, so a lookup fails; the SDK's callers catch the failure.
package com.galtador.digitalpin.cardcompanionsdk;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static Object lookup(char key, int offset, int length) {
        throw new UnsupportedOperationException("lookup table of the PIN SDK is not available");
    }
}
