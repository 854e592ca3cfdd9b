/*
 * Declares a use case with only the inherited shared errors.
 */
package com.webank.domain.core

class SaveLocalIbanUseCase : BaseUseCase()
