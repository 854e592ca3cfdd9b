/*
 * Empty interface serving only as the supertype of BankAccountRemoteRepository.
 */
package com.webank.data.account.bankaccount

interface BankAccountRepository
