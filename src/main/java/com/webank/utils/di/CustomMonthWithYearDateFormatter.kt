/*
 * Qualifier that selects the DateTimeFormatter bound for month-and-year dates.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class CustomMonthWithYearDateFormatter
