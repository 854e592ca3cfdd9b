/*
 * A marker interface with no members, so callers need the AccountDetailRemoteRepository type to
 * reach its fetch methods.
 */
package com.webank.data.account.detail

interface AccountDetailRepository
