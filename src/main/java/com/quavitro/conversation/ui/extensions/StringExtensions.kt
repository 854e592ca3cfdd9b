package com.quavitro.conversation.ui.extensions

import android.util.Patterns

internal fun String.extractSchemeUrls(): Array<String> {
    // The scheme must be lowercase, at least two letters long and followed by ://. At least one
    // host character must come next. A match ends at whitespace or at any symbol not listed in the
    // pattern.
    val pattern = "[a-z]+[a-z.]*[a-z]+://[a-zA-Z0-9_-]+[a-zA-Z0-9!?@#\\$\\/%\\^\\&*\\)\\(+=._-]*".toPattern()
    val matcher = pattern.matcher(this)
    val links = mutableListOf<String>()
    while (matcher.find()) {
        val url = matcher.group()
        links.add(url)
    }
    return links.toTypedArray()
}

internal fun String.extractEmailAddresses(): Array<String> {
    val matcher = Patterns.EMAIL_ADDRESS.matcher(this)
    val links = mutableListOf<String>()
    while (matcher.find()) {
        val email: String = matcher.group()
        links.add(email)
    }
    return links.toTypedArray()
}

internal fun String.extractHttpsUrls(): Array<String> {
    val matcher = Patterns.WEB_URL.matcher(this)
    val links = mutableListOf<String>()
    while (matcher.find()) {
        val url: String = matcher.group()
        if (url.startsWith("https://")) {
            links.add(url)
        }
    }
    return links.toTypedArray()
}
