/*
 * Qualifier that selects the DateTimeFormatter bound for expired-card dates.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class CustomDateExpiredCardFormatter
