/*
 * Abstract Hilt module in the activity-retained component, with no bindings declared.
 */
package com.webank.data.credit.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class CreditRepositoryModule {

}
