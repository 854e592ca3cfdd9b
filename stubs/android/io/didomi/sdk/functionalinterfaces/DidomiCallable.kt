// Stand-in for the Didomi consent SDK's callback type (not served).
package io.didomi.sdk.functionalinterfaces

fun interface DidomiCallable {
    fun call()
}
