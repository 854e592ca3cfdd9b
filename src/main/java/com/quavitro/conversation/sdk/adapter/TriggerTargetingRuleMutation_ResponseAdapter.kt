/*
 * Converts the targeting rule trigger mutation's response between JSON and
 * TriggerTargetingRuleMutation models. Data reads the nullable targetingRuleTrigger, whose adapter
 * reads a nullable targetingRule, whose adapter reads the required id through the registered UUID
 * scalar adapter. Writing walks the same three levels in the same order.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import java.util.UUID

object TriggerTargetingRuleMutation_ResponseAdapter {
  /**
   * Root adapter. A null or absent targetingRuleTrigger yields Data with a null property instead
   * of an error.
   */
  object Data : Adapter<TriggerTargetingRuleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("targetingRuleTrigger")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerTargetingRuleMutation.Data {
      var targetingRuleTrigger: TriggerTargetingRuleMutation.TargetingRuleTrigger? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the trigger as an unbuffered nested object, and nullable() accepts a
          // JSON null.
          0 -> targetingRuleTrigger = TargetingRuleTrigger.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TriggerTargetingRuleMutation.Data(
        targetingRuleTrigger = targetingRuleTrigger
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: TriggerTargetingRuleMutation.Data,
    ) {
      writer.name("targetingRuleTrigger")
      TargetingRuleTrigger.obj(false).nullable().toJson(writer, adapters, value.targetingRuleTrigger)
    }
  }

  /**
   * Both levels are nullable. For example, {"targetingRule": null} yields a trigger object that
   * exists but whose targetingRule is null.
   */
  object TargetingRuleTrigger : Adapter<TriggerTargetingRuleMutation.TargetingRuleTrigger> {
    val RESPONSE_NAMES: List<String> = listOf("targetingRule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TriggerTargetingRuleMutation.TargetingRuleTrigger {
      var targetingRule: TriggerTargetingRuleMutation.TargetingRule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> targetingRule = TargetingRule.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TriggerTargetingRuleMutation.TargetingRuleTrigger(
        targetingRule = targetingRule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: TriggerTargetingRuleMutation.TargetingRuleTrigger,
    ) {
      writer.name("targetingRule")
      TargetingRule.obj(false).nullable().toJson(writer, adapters, value.targetingRule)
    }
  }

  /**
   * Only id is read, and it is the one field at this level that must be present.
   */
  object TargetingRule : Adapter<TriggerTargetingRuleMutation.TargetingRule> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TriggerTargetingRuleMutation.TargetingRule {
      var id: UUID? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A targetingRule object without id throws NullPointerException here, even though the rule
      // itself may be null.
      return TriggerTargetingRuleMutation.TargetingRule(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: TriggerTargetingRuleMutation.TargetingRule,
    ) {
      writer.name("id")
      // id is written with the same registered UUID adapter used for reading, so it is encoded in
      // the scalar's own format.
      adapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, adapters, value.id)
    }
  }
}
