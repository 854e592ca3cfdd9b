/*
 * Groups two binding qualifiers and an empty nested singleton-scoped Hilt module inside an
 * abstract module.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Binary retention keeps the qualifier in class files, so Dagger can tell same-typed bindings
     * apart.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AccountTimeLine

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SavingsTimeLine

    @Module
    @InstallIn(SingletonComponent::class)
    object TimelineModule

}
