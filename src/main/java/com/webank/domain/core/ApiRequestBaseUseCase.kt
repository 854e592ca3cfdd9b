/*
 * Adds no members to BaseUseCase, so subclasses inherit only its two shared errors.
 */
package com.webank.domain.core

abstract class ApiRequestBaseUseCase : BaseUseCase()
