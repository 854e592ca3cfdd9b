/*
 * Type that TransactionCardRemoteRepository implements; it declares no members.
 */
package com.webank.data.card.transaction.list

interface TransactionCardRepository{
}
