/*
 * Reports whether a string matches, case-sensitively, any constant name of enum T.
 */
@file:JvmName("EnumUtilsKt")

package com.welnolin.idcheckio.sdk.utils

internal inline fun <reified T : Enum<T>> isValidEnum(name: String): Boolean {
    return enumValues<T>().any { it.name == name }
}
