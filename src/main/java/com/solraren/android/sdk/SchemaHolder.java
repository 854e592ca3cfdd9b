/*
 * Holds two map-field schema singletons that are created when the class loads.
 */
package com.solraren.android.sdk;

import com.solraren.protobuf.MapFieldSchema;
import com.solraren.protobuf.MapFieldSchemaLite;

/** Holds the schemas for map fields. */
public final class SchemaHolder {

  public static final MapFieldSchema mapSchema = createMapSchema();

  public static final MapFieldSchemaLite messageSchema = new MapFieldSchemaLite();

  /**
   * The class is loaded by name through reflection, so this code has no compile-time reference to
   * it; if loading or construction fails, mapSchema is null.
   */
  private static MapFieldSchema createMapSchema() {
    try {
      Class<?> clazz = Class.forName("com.solraren.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
