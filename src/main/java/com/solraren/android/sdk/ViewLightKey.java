/*
 * Derives a string key for a view from its perceptual hash, size, visibility, opacity and text.
 * toBucket first reduces width and height to power-of-two buckets, so sizes within the same bucket
 * give the same numeric part. The key is that number in hex, a mode tag and, when the view has
 * text, the hex of the text's hash, joined by dots.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.sessionreplay.ViewLight;

import org.jetbrains.annotations.NotNull;

public final class ViewLightKey {

    @NotNull
    public final PerceptualHash perceptualHash;
    public final boolean visible;
    public final int widthBucket;
    public final int heightBucket;

    @NotNull
    public final String text;

    @NotNull
    public final String mode;

    @NotNull
    public final String key;

    public ViewLightKey(@NotNull PerceptualHash perceptualHash, @NotNull ViewLight viewLight, @NotNull ViewSize viewSize) {
        this.perceptualHash = perceptualHash;
        this.visible = viewLight.visible;
        this.widthBucket = toBucket(viewSize.width);
        this.heightBucket = toBucket(viewSize.height);
        // Combines the hash, both buckets and visibility by repeated multiply-by-31. A negative
        // int result prints as eight hex digits of its two's-complement form.
        String hashHex = Integer.toHexString(((perceptualHash.hashCode() * 31 + this.widthBucket) * 31 + this.heightBucket) * 31 + (this.visible ? 1 : 0));
        // Only an alpha of exactly 1.0f yields wpm; any other value, such as 0.99f, yields wpl.
        this.mode = switch (viewLight.alpha == 1.0f ? 1 : 2) {
            case 1 -> "wpm";
            case 2 -> "wpl";
            default -> throw new NullPointerException();
        };
        CharSequence charSequence = viewLight.text;
        String textString;
        this.text = (charSequence == null || (textString = charSequence.toString()) == null) ? "" : textString;
        // For example, the text "OK" has hashCode 79*31+75 = 2524, so the key ends in .wpm.9dc. A
        // null or empty text leaves just the hex hash and .wpm.
        this.key = this.text.length() == 0 ? hashHex + "." + this.mode : hashHex + "." + this.mode + "." + Integer.toHexString(this.text.hashCode());
    }

    // Rounds down to a power of two; values below 0 or from 4096 up map to 4096.
    public static int toBucket(int size) {
        if (size >= 0 && size < 1) {
            return 0;
        }
        if (1 <= size && size < 2) {
            return 1;
        }
        if (2 <= size && size < 4) {
            return 2;
        }
        if (4 <= size && size < 8) {
            return 4;
        }
        if (8 <= size && size < 16) {
            return 8;
        }
        if (16 <= size && size < 32) {
            return 16;
        }
        if (32 <= size && size < 64) {
            return 32;
        }
        if (64 <= size && size < 128) {
            return 64;
        }
        if (128 <= size && size < 256) {
            return 128;
        }
        if (256 <= size && size < 512) {
            return 256;
        }
        if (512 <= size && size < 1024) {
            return 512;
        }
        // Sizes from 1024 to 2047 give 1024 and from 2048 to 4095 give 2048; for example, 300
        // gives 256 and 3000 gives 2048.
        return (1024 > size || size >= 2048) ? (2048 > size || size >= 4096) ? 4096 : 2048 : 1024;
    }
}
