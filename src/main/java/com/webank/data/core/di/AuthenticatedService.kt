package com.webank.data.core.di

import javax.inject.Qualifier

/**
 * Qualifier for the authenticated service implementation.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthenticatedService
