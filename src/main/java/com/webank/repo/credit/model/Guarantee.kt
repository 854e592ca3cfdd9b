/*
 * One guarantee entry: id, icon reference and description text.
 */
package com.webank.repo.credit.model

data class Guarantee(val id: String, val icon: String, val description: String)
