package com.welnolin.idcheckio.sdk.interfaces.result

import com.welnolin.idcheckio.sdk.utils.extension.toJson
import java.io.Serializable
import java.util.TreeMap

/**
 * Represent a document with all extracted fields from it.
 *
 * Depending on the retrieved document, the subclass could either be a [IdentityDocument] or a [VehicleRegistrationDocument].
 */
sealed class Document : Serializable {
  var fields: MutableMap<IField, FieldData> = hashMapOf()

  abstract fun toJson(): String

  /**
   * Represent a identity document (eg: identity card, passport and residence permit)
   */
  class IdentityDocument : Document() {
    var status: DocumentStatus = DocumentStatus.UNKNOWN

    enum class Field: IField{
      codeLine,
      birthDate,
      documentNumber,
      emitCountry,
      emitDate,
      expirationDate,
      firstNames,
      gender,
      lastNames,
      nationality,
      personalNumber,
      emitDepartement,
      docType,
    }

    override fun toJson(): String {
      var fieldsStr = ""
      // Copying into a TreeMap sorts keys by enum ordinal, so the field order follows the
      // declaration order of Field.
      TreeMap(fields).forEach {
        fieldsStr += "\"${it.key.toString().trim()}\":${it.value.toJson()},"
      }
      // Drops the comma after the last field; with no fields the braces stay empty.
      fieldsStr = fieldsStr.removeSuffix(",")
      // The enum name is lowercased, e.g. UNKNOWN becomes "unknown".
      val statusStr = status.toString().lowercase()

      // The result has no outer braces, so a caller must wrap it to get a complete JSON object.
      return "\"type\":\"IdentityDocument\",\"status\":\"$statusStr\",\"fields\":{$fieldsStr}"
    }
  }

  /**
   * Represent a vehicle registration document.
   */
  class VehicleRegistrationDocument : Document() {
    var status: DocumentStatus = DocumentStatus.UNKNOWN

    enum class Field: IField{
      codeLine,
      documentNumber,
      emitCountry,
      firstRegistrationDate,
      make,
      model,
      registrationNumber,
      vehicleNumber,
      docType,
    }

    override fun toJson(): String {
      var fieldsStr = ""
      // Fields are written in the map's own iteration order, not sorted as in IdentityDocument.
      fields.forEach {
        fieldsStr += "\"${it.key.toString().trim()}\":${it.value.toJson()},"
      }
      fieldsStr = fieldsStr.removeSuffix(",")
      val statusStr = status.toString().lowercase()

      return "\"type\":\"VehicleRegistrationDocument\",\"status\":\"$statusStr\",\"fields\":{$fieldsStr}"
    }
  }
}
