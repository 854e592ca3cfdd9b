/*
 * Qualifier that selects the DateTimeFormatter bound for transaction date-times.
 */
package com.webank.utils.di

import javax.inject.Qualifier

@Qualifier
annotation class TransactionDateTime
