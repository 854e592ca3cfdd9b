/*
 * Declares an empty singleton object that holds no members or parameter values.
 */
package com.webank.ui.payment.tracking

object Params
