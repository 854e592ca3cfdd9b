/*
 * Qualifier that selects the DateTimeFormatter bound for dates without year.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class DateWithoutYear
