/*
 * A closed set of three ways an error message can be presented, carrying no data.
 */
package com.webank.utils.viewmodel

sealed class ErrorMessageType {
    object SnackBar : ErrorMessageType()
    object Box : ErrorMessageType()
    object ViewError : ErrorMessageType()
}
