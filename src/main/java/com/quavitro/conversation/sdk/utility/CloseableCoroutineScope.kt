package com.quavitro.conversation.sdk.utility

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
  /**
   * Cancels the context's job, stopping every coroutine launched in this scope.
   */
  override fun close() {
    coroutineContext.cancel()
  }
}
