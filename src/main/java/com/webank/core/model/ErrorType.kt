package com.webank.core.model

/**
 * Represents an error type that can occur in the application.
 * This is a sealed class hierarchy that defines different categories of errors
 * that can happen during application execution.
 * 
 * The base class is extended by more specific error types:
 * - [LocalErrorType] - For errors that occur locally on the device
 * - [RemoteErrorType] - For errors that occur on the server side
 */
sealed class ErrorType
