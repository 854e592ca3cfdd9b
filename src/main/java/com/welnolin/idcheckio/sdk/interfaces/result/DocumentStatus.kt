/*
 * Status of a read document: VALID, INVALID or UNKNOWN.
 */
package com.welnolin.idcheckio.sdk.interfaces.result

enum class DocumentStatus { VALID, INVALID, UNKNOWN }
