package com.webank.repo.card.model

// Define the main response data class
data class TransactionResponse(
    val transactionList: List<TransactionCard>
)
