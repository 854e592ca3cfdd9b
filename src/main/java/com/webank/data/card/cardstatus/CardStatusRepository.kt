/*
 * Declares an empty repository contract that CardStatusRemoteRepository implements.
 */
package com.webank.data.card.cardstatus

interface CardStatusRepository
