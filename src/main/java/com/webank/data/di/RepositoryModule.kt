/*
 * Defines two qualifier annotations that are kept in class files but hidden from reflection and
 * can tell same-typed bindings apart, plus an empty nested module.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn
import javax.inject.Qualifier

@Module
@InstallIn
abstract class RepositoryModule {

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AccountTimeLine

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SavingsTimeLine

    @Module
    @InstallIn
    object TimelineModule

}
