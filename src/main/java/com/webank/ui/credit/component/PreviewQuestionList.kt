/*
 * Renders QuestionsList with one placeholder Question built from literal id, title and response
 * strings.
 */
package com.webank.ui.credit.component

import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Question

@Composable
fun PreviewQuestionList() {
    val preview = listOf(Question("id", "title", "response"))
    QuestionsList(preview)
}
