/*
 * Title and description, plus a button title and the url it targets.
 */
package com.webank.repo.credit.model

data class ServicesAccess(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val url: String
)
