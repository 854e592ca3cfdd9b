package com.webank.core.extensions

fun String.capitalizeFull(): String {
    return split(" ").joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { it.uppercase() }
    }
}
fun String.isAlphanumericOrSpace(): Boolean = matches(Regex("[a-zA-Z0-9 ]*"))

private fun List<String>.getInitials(): String = when {
    // With more than two words only the first initial is kept, e.g. "a b c" gives "a".
    size > 2 -> this[0]
    isNotEmpty() -> reduce { acc, cur -> acc + cur }
    else -> ""
}

fun String.initialsOfWords(): String =
    split(' ')
            .filter(String::isNotEmpty)
            .map { it[0].toString() }
            .getInitials()
/**
 * Takes the last character of each name, e.g. "Anna" and "Lee" give "ae".
 */
fun initialsOfNames(firstName: String, lastName: String): String =
    if (firstName.isNotEmpty() && lastName.isNotEmpty()) "${firstName.first()}${lastName.first()}" else ""

val String.capitalizeFirstLetter: String
    get() {
        val lowercased = this.lowercase()
        return if (lowercased.isNotEmpty()) lowercased.replaceFirstChar { it.uppercaseChar() }
        else lowercased
    }
/**
 * Each full group of four gets a trailing space, e.g. "123456789" gives "1234 5678 9".
 */
val String.groupInFours
    get() = replace(Regex("...."), "\$0 ")

/**
 * Keeps the first five and last four characters, and needs at least 9 characters or the replace
 * throws.
 */
val String.maskMiddle
    get() = StringBuilder(this).replace(
        5,
        this.length - 4,
        " \u2022 \u2022 \u2022 \u2022 "
    ).toString()
/**
 * Truncates the string to a maximum length of 80 characters.
 * If the string length exceeds 80, appends "..." to indicate truncation.
 */
fun String.truncateWithEllipsis(): String =
    take(80).let { if (length > 80) "$it..." else it }

/**
 * Trims leading zeros from the string
 * Returns the original string if condition is false
 */
fun String.trimLeadingZerosIf(condition: () -> Boolean): String =
    if (condition()) trimStart('0') else this

/** An IBAN shown in groups of four characters, e.g. "FR7630001007941234567890185" gives "FR76 3000 1007 9412 3456 7890 185". */
fun String.formatIban(): String = filterNot { it.isWhitespace() }.chunked(4).joinToString(" ")
