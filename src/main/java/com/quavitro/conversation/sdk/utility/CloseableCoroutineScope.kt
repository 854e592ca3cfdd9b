package com.quavitro.conversation.sdk.utility

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
  /**
   * Cancels every coroutine launched in this scope; the scope stays usable for later launches.
   */
  override fun close() {
    coroutineContext.cancelChildren()
  }
}
