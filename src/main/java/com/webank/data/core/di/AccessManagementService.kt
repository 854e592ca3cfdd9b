package com.webank.data.core.di

import javax.inject.Qualifier

/**
 * Qualifier for the access management service implementation.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AccessManagementService
