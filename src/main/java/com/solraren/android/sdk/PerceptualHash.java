/*
 * Value object holding two 64-bit hashes and an average color, with equals, hashCode and toString
 * covering all three fields.
 */
package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PerceptualHash {
    public final long alphaHash;
    public final long grayscaleHash;
    public final int averageColor;

    /**
     * The parameter order (alphaHash, averageColor, grayscaleHash) differs from the field order,
     * so check it at each call site.
     */
    public PerceptualHash(long alphaHash, int averageColor, long grayscaleHash) {
        this.alphaHash = alphaHash;
        this.grayscaleHash = grayscaleHash;
        this.averageColor = averageColor;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PerceptualHash)) {
            return false;
        }
        PerceptualHash other = (PerceptualHash) o;
        if (alphaHash != other.alphaHash) {
            return false;
        }
        if (grayscaleHash != other.grayscaleHash) {
            return false;
        }
        return averageColor == other.averageColor;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, with int overflow wrapping: e.g. hashes 1 and
        // 2 with color 3 give (1*31+2)*31+3 = 1026.
        int result = Long.hashCode(alphaHash) * 31;
        int combined = (result + Long.hashCode(grayscaleHash)) * 31;
        return Integer.hashCode(averageColor) + combined;
    }

    @Override
    @NotNull
    public final String toString() {
        // The hashes print as unsigned decimals, so a hash of -1 shows as 18446744073709551615.
        return "PerceptualHash(alphaHash=" + Long.toUnsignedString(alphaHash)
                + ", grayscaleHash=" + Long.toUnsignedString(grayscaleHash) + ", averageColor=" + averageColor + ")";
    }
}
