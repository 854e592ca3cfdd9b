package com.welnolin.idcheckio.sdk.interfaces

import java.io.Serializable

/**
 * Common error class, passed to [IdcheckioCallback.onInitEnd]
 */
data class ErrorMsg(
		/**
		 * Unique error code defining the source of the error
		 */
		val cause : IdcheckioErrorCause,
		/**
		 *  Long error description
		 */
		val details: String,
		/**
		 * Short error description
		 */
		val message: String?,
		/**
		 * More precise error code defining the source of the error
		 */
		val subCause: IdcheckioSubCause? = null ) : Serializable
