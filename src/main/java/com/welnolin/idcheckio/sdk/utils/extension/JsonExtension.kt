/*
 * Builds JSON text by string concatenation for SDK results, image results, field values, eMRTD
 * sessions and error messages. IdcheckioResult.toJson nests the other writers, and the private
 * helpers leave a key out entirely when its value is null. The Collection.toJson overloads wrap
 * comma-joined items in brackets.
 */
package com.welnolin.idcheckio.sdk.utils.extension

import com.welnolin.idcheckio.sdk.bean.EmrtdSession
import com.welnolin.idcheckio.sdk.bean.toJson
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.result.FieldData
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult

internal fun IdcheckioResult.toJson(): String {
    return "{" +
            """"images":[""" +
            images.fold("") { str, item -> "$str${item.toJson()}," }.removeSuffix(",") +
            """],"document":{${document?.toJson() ?: ""}}""" +
            (writeCollectionToJson(
                "sessionInfos",
                sessionInfos,
                { it.toJson() }
            )?.let { ",$it" } ?: "") +
            writeKeyAndItem("onlineContext", onlineContext?.toJson(), addQuotes = false, addCommaPrefix = true) +
            writeKeyAndItem("cisImageQualityStatus", cisImageQualityStatus?.name, addQuotes = true, addCommaPrefix = true) +
            "}"
}

internal fun ImageResult.toJson(): String {
    return "{" +
            """"source":"$source",""" +
            """"cropped":"$cropped",""" +
            """"face":"$face",""" +
            """"imageStatus":"$imageStatus"""" +
            "}"
}

internal fun FieldData.toJson(): String {
    return "{" +
            """"value":"${value.replace("\n", "\\n")}"""" +
            "}"
}

internal fun EmrtdSession.toJson(): String {
    var apduResult: String = ""
    apdu.forEach {
        // Keys are quoted but values are inserted raw, so each apdu value and initMessage must
        // already be JSON text.
        apduResult += """"${it.key}":${it.value},"""
    }

    apduResult = apduResult.removeSuffix(",")

    return """{"initMessage":$initMessage,"apdu":{$apduResult}}"""
}

private fun <E> writeCollectionToJson(key: String, collection: Collection<E>?, itemJsonWriter: (item: E) -> String): String? {
    return collection?.toJson(itemJsonWriter)?.let {
        "\"$key\":$it"
    }
}

private fun <I> writeKeyAndItem(key: String, item: I?, addQuotes: Boolean, addCommaPrefix: Boolean): String {
    // Returning an empty string lets callers concatenate unconditionally, so a null item drops
    // both key and comma. For example, key "message" with item "x", quotes and comma gives
    // ,"message":"x".
    if (item == null) return ""
    val quotes = if (addQuotes) "\"" else ""
    val commaPrefix = if (addCommaPrefix) "," else ""
    return "$commaPrefix\"$key\":$quotes$item$quotes"
}

internal fun ErrorMsg.toJson(): String {
    val writtenSubCause = writeKeyAndItem("subCause", subCause, addQuotes = true, addCommaPrefix = true)
    val writtenMessage = writeKeyAndItem("message", message, addQuotes = true, addCommaPrefix = true)
    val writtenDetails = writeKeyAndItem("details", details, addQuotes = true, addCommaPrefix = true)

    // Because cause is always written first, every optional field's comma prefix yields valid
    // JSON.
    return """{"cause":"$cause"$writtenDetails$writtenSubCause$writtenMessage}"""
}

/**
 * Null becomes the unquoted JSON literal null.
 */
internal fun writeStringWithQuotesOrNull(value: String?) = if (value == null) "null" else "\"${value}\""

internal fun <E> Collection<E>.toJson(itemJsonWriter: (item: E) -> String) : String {
    val buffer = StringBuffer()
    var firstValueWritten = false
    forEach {
        // A comma goes before every item except the first, and an empty collection gives [].
        if (firstValueWritten)
            buffer.append(",")
        else
            firstValueWritten = true

        buffer.append(itemJsonWriter(it))
    }

    return """[$buffer]"""
}

internal fun <E> Collection<E>.toJson(addQuotes: Boolean) : String {
    val valueSeparator = if (addQuotes) "\"" else ""
    val buffer = StringBuffer()
    var firstValueWritten = false
    forEach {
        if (firstValueWritten)
            buffer.append(",")
        else
            firstValueWritten = true

        // With addQuotes true, each item's toString is quoted, so a list of 1 and 2 gives
        // ["1","2"].
        if (addQuotes)
            buffer.append(valueSeparator).append(it).append(valueSeparator)
        else
            buffer.append(it)
    }

    return """[$buffer]"""
}
