/*
 * Declares an empty internal class with no constructor parameters or members.
 */
package com.webank.domain.authentication.debug

internal class ProvideTokenUseCase
