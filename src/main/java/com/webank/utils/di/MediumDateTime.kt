/*
 * Qualifier that selects the DateTimeFormatter bound for medium-length date-times.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class MediumDateTime
