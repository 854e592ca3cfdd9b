/*
 * Documents section: a title, a description and its list of PDF entries.
 */
package com.webank.repo.credit.model

data class Documents(val title: String, val description: String, val pdfList: List<PDF>)
