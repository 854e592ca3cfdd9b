/*
 * Qualifier that selects the DateTimeFormatter bound for medium-length dates.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class MediumDate
