/*
 * Declares an empty class with no constructor parameters, fields or methods.
 */
package com.webank.domain.core.store

class StoreDataUseCase
