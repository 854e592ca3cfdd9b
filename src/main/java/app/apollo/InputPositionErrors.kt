package app.apollo

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Builds the error raised when an input type is read where an output type is expected.
 */
object InputPositionErrors {
  /**
   * The reader and adapters are ignored; the message is always the same fixed text.
   */
  @JvmStatic
  fun inputInOutputError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IllegalStateException {
    return IllegalStateException("Input type used in output position")
  }
}
