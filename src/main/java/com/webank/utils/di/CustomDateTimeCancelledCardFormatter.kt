/*
 * Qualifier that selects the DateTimeFormatter bound for cancelled-card date-times.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class CustomDateTimeCancelledCardFormatter
