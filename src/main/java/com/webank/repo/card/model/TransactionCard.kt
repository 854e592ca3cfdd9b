package com.webank.repo.card.model

// Define the individual Transaction data class
data class TransactionCard(
    val transactionId: String,
    val amount: Amount,                 // Nested object for transaction amount
    val transactionDate: String,
    val merchant: String
)
