/*
 * Qualifier that selects the DateTimeFormatter bound for full date-times.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class FullDateTime
