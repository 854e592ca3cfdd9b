/*
 * Holds a set of punctuation, whitespace, symbol and currency characters, including two Unicode
 * escapes, for membership checks.
 */
package com.dynatrace.android.sessionreplay.tracking.extensions

internal val specialCharacters = hashSetOf(
    '^', '-', ' ', ':', '–', '/', '—', '.', '_',
    ';', ',', '(', ')', '=', '!', '?', '|', '<', '>',
    '+', '%', '€', '$', '¢', '¥', '£', '₽', '元', '₨', '₿',
    '\'', '"', '@', '&', '\u3002', '\u3001', '\\'
)
