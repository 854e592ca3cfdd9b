/*
 * Hilt module in the activity-retained component that declares no bindings.
 */
package com.webank.data.credit.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object CreditApiModule {
}
