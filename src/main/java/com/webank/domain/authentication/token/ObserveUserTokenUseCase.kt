/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.webank.domain.authentication.token

class ObserveUserTokenUseCase
