/*
 * Small string helpers with no shared state: hex formatting of bytes, case-insensitive
 * containment, snake_case to camelCase conversion and null-safe trimming.
 */
package com.welnolin.idcheckio.sdk.utils

import java.util.Locale

object StringUtils {

    fun byte2HexFormatted(arr: ByteArray): String {
        val str = StringBuilder(arr.size * 2)
        for ((i, b) in arr.withIndex()) {

            // toHexString works on the sign-extended int, so a negative byte gives eight digits:
            // -128 becomes ffffff80 and only the last two, 80, are kept; 5 becomes 5 and is padded
            // to 05. An empty array yields an empty string.
            var h = Integer.toHexString(b.toInt())
            val l = h.length
            if (l == 1) h = "0$h"
            if (l > 2) h = h.subSequence(l - 2, l) as String
            str.append(h.uppercase(Locale.getDefault()))
            if (i < arr.count() - 1) str.append(':')
        }
        return str.toString()
    }

    fun containsIgnoreCase(str: CharSequence?, searchStr: CharSequence?): Boolean {
        if (str == null || searchStr == null) {
            return false
        }
        val len = searchStr.length
        // If searchStr is longer than str, max is negative and the range is empty, so the result
        // is false. An empty searchStr matches at index 0 and returns true.
        val max = str.length - len
        for (i in 0..max) {
            if (regionMatches(str, true, i, searchStr, 0, len)) {
                return true
            }
        }
        return false
    }

    private fun regionMatches(cs: CharSequence, ignoreCase: Boolean, thisStart: Int,
                      substring: CharSequence, start: Int, length: Int): Boolean {
        // Two Strings use the library comparison; any other CharSequence is compared char by char,
        // with upper and lower case both tried.
        if (cs is String && substring is String) {
            return (cs as String).regionMatches(thisStart, substring, start, length, ignoreCase)
        }
        var index1 = thisStart
        var index2 = start
        var tmpLen = length
        while (tmpLen-- > 0) {
            val c1 = cs[index1++]
            val c2 = substring[index2++]
            if (c1 == c2) {
                continue
            }
            if (!ignoreCase) {
                return false
            }

            // The same check as in String.regionMatches():
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(
                    c2
                )
            ) {
                return false
            }
        }
        return true
    }

    fun snakeToCamelCase(value: String) : String {
        // Only an underscore followed by a lowercase ASCII letter is replaced, so first_name
        // becomes firstName, while name_2 and a trailing underscore stay unchanged.
        val pattern = "_[a-z]".toRegex()
        return value.replace(pattern) { matchResult ->
            matchResult.value.last().toString().uppercase()
        }
    }

    fun trimToEmpty(str: String?) : String {
        // Strips every character at or below the space code from both ends; null gives an empty
        // string.
        return str?.trim { it <= ' ' } ?: ""
    }
}
