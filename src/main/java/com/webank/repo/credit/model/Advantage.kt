/*
 * One advantage entry: id, icon reference and description text, all required strings.
 */
package com.webank.repo.credit.model

data class Advantage(val id: String, val icon: String, val description: String)
