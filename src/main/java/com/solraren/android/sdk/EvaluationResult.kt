package com.solraren.android.sdk

/**
 * What a rule's evaluation tells the rule chain: go on evaluating, stop or start propagating, or break.
 */
internal enum class EvaluationResult {
    EVALUATE,
    PROPAGATE_STOP,
    PROPAGATE_START,
    BREAK
}
