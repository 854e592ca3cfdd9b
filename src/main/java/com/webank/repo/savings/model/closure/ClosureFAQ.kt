/*
 * Models a titled list of Question entries, with a fixed French fallback kept in its companion
 * object.
 */
package com.webank.repo.savings.model.closure

/**
 * The questions default is built as a mutable list but typed as List, so callers can only read it.
 */
data class ClosureFAQ(
    val title: String = "",
    val questions: List<Question> = mutableListOf()
) {
    companion object {
        /**
         * Built once when the class loads: the title and all three Question entries are hard-coded
         * French text, and listOf gives a read-only list, so other content needs a new ClosureFAQ
         * or a copy call.
         */
        val defaultFaq = ClosureFAQ(
            title = "Des questions?", questions = listOf(
                Question(
                    question = "Combien d’argent je peux déposer sur Mon Livret Nordia ?",
                    response = "Au minimum, 10 euros pour le garder ouvert. \nEt au maximum, 4 millions d’euros - vous pouvez même en ouvrir d’autres en cas de besoin."
                ),
                Question(
                    question = "Combien d’argent je peux déposer sur Mon Livret Nordia ?",
                    response = "Au minimum, 10 euros pour le garder ouvert. \nEt au maximum, 4 millions d’euros - vous pouvez même en ouvrir d’autres en cas de besoin."
                ),
                Question(
                    question = "Combien d’argent je peux déposer sur Mon Livret Nordia ?",
                    response = "Au minimum, 10 euros pour le garder ouvert. \nEt au maximum, 4 millions d’euros - vous pouvez même en ouvrir d’autres en cas de besoin."
                ),
            )
        )
    }
}
