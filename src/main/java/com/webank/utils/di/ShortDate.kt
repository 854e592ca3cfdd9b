/*
 * Qualifier that selects the DateTimeFormatter bound for short dates.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class ShortDate
