/*
 * Qualifier that selects the DateTimeFormatter bound for short times.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class ShortTime
