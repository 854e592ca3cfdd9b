package com.solraren.android.sdk;

import kotlin.ULong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value type. Two hashes are equal only when alphaHash, grayscaleHash and averageColor all match.
 */
public final class PerceptualHash {
    public final long alphaHash;
    public final long grayscaleHash;
    public final int averageColor;

    /**
     * The argument order is alphaHash, averageColor, grayscaleHash, which differs from the field
     * order. Swapping the two long arguments compiles silently.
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
        // All three fields that equals compares feed the hash, with alphaHash seeded by a factor
        // of 31.
        int result = Long.hashCode(alphaHash) * 31;
        int combined = androidx.compose.animation.a_2.c(grayscaleHash, result, 31);
        return Integer.hashCode(averageColor) + combined;
    }

    @Override
    @NotNull
    public final String toString() {
        return androidx.camera.core.c.c(androidx.compose.runtime.a_2.w("PerceptualHash(alphaHash=", ULong.a(alphaHash),
                ", grayscaleHash=", ULong.a(grayscaleHash), ", averageColor="), averageColor, ")");
    }
}
