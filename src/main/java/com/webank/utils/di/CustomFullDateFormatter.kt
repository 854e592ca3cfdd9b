/*
 * Qualifier that selects the DateTimeFormatter bound for full dates.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class CustomFullDateFormatter
