/*
 * Declares an empty internal object in the savings UI package.
 */
package com.webank.ui.savings

internal object Events
