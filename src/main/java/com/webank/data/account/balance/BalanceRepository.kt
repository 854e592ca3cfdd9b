/*
 * Declares an interface with no members, which BalanceRemoteRepository implements.
 */
package com.webank.data.account.balance

interface BalanceRepository
