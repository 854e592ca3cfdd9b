/*
 * Binds a fixed question index to the shared answer callback, so each field gets its own
 * one-argument text handler.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class QuestionFormAnswerLambda(
    private val questionIndex: Int,
    private val onAnswerChanged: (Int, String) -> Unit,
) : Function1<String, Unit> {

    override operator fun invoke(it: String) {
        onAnswerChanged(questionIndex, it)
    }
}
