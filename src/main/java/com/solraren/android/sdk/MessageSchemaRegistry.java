/*
 * Builds and caches one schema per message class for the protobuf runtime, shared through the
 * INSTANCE singleton. getSchema checks the ConcurrentHashMap first; on a miss it gets the message
 * info from the factory, picks lite or full runtime components depending on whether the class
 * extends GeneratedMessageLite, constructs the schema and publishes it with putIfAbsent, without
 * locking.
 */
package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.solraren.protobuf.c0;
import com.solraren.protobuf.d0;
import com.solraren.protobuf.f0;
import com.solraren.protobuf.g0;
import com.solraren.protobuf.j0;
import com.solraren.protobuf.k;
import com.solraren.protobuf.p;
import com.solraren.protobuf.u;
import com.solraren.protobuf.y;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {

  public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();

  public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

  public final MessageSchemaFactory messageInfoFactory;

  public MessageSchemaRegistry() {
    this.messageInfoFactory = new MessageSchemaFactory();
  }

  public final <T> f0<T> getSchema(Class<T> messageType) {
    Charset charset = p.a;
    // A null class fails fast with NullPointerException before the cache is read, since
    // ConcurrentHashMap rejects null keys.
    if(messageType != null) {
      f0 schema = (f0)this.schemaCache.get(messageType);
      if(schema == null) {
        MessageSchemaFactory messageInfoFactory = this.messageInfoFactory;
        Class<?> generatedMessageClass = g0.a;
        // Non-lite classes are rejected only when g0.a is non-null and not a supertype of the
        // class; when g0.a is null, any class passes this check.
        if(!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
          Class messageInfo = g0.a;
          if(messageInfo != null && !messageInfo.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
          }
        }

        Encodable info = messageInfoFactory.infoFactory.infoFor(messageType);
        // Message-set wire format skips the field-by-field branch below and builds a d0 from the
        // default instance, paired with g0.c and the lite extension provider, or with g0.b and the
        // full one.
        if(info.isMessageSetWireFormat()) {
          if(GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            schema = new d0(g0.c, ExtensionSchemaProvider.LITE, info.getDefaultInstance());
          } else {
            j0 result = g0.b;
            k fullExtensionSchema = ExtensionSchemaProvider.FULL;
            // The full extension provider can be null, and then an IllegalStateException is thrown
            // here.
            if(fullExtensionSchema == null) {
              throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }

            schema = new d0(result, fullExtensionSchema, info.getDefaultInstance());
          }
        } else {
          InstanceSchema instanceSchema;
          u listSchema;
          j0 unknownFieldSchema;
          k extensionSchema;
          y mapSchema;
          if(GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            // When getSyntax returns 1 the extension schema is supplied; for any other value it
            // stays null, while the list, instance and map components are the same either way.
            if(info.getSyntax() == 1) {
              instanceSchema = InstanceSchemaProvider.LITE;
              listSchema = u.b;
              unknownFieldSchema = g0.c;
              extensionSchema = ExtensionSchemaProvider.LITE;
            } else {
              instanceSchema = InstanceSchemaProvider.LITE;
              listSchema = u.b;
              unknownFieldSchema = g0.c;
              extensionSchema = null;
            }

            mapSchema = MapSchemaProvider.LITE;
            int[] emptyOffsets = c0.m_2;
            // only raw message infos are supported here
            if(!(info instanceof ProtoMessageInfo)) {
              StructuralInfo structuralInfo = (StructuralInfo)info;
              throw null;
            }
            schema = c0.h((ProtoMessageInfo)info, instanceSchema, listSchema, unknownFieldSchema, extensionSchema, mapSchema);
          } else {
            if(info.getSyntax() == 1) {
              instanceSchema = InstanceSchemaProvider.FULL;
              listSchema = u.a;
              unknownFieldSchema = g0.b;
              extensionSchema = ExtensionSchemaProvider.FULL;
              if(extensionSchema == null) {
                throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
              }
            } else {
              instanceSchema = InstanceSchemaProvider.FULL;
              listSchema = u.a;
              unknownFieldSchema = g0.b;
              extensionSchema = null;
            }

            mapSchema = MapSchemaProvider.FULL;
            int[] emptyOffsets = c0.m_2;
            // only raw message infos are supported here
            if(!(info instanceof ProtoMessageInfo)) {
              StructuralInfo structuralInfo = (StructuralInfo)info;
              throw null;
            }
            schema = c0.h((ProtoMessageInfo)info, instanceSchema, listSchema, unknownFieldSchema, extensionSchema, mapSchema);
          }
        }

        f0 existingSchema;
        // If another thread stored a schema first, that one is returned and the schema just built
        // is discarded, so all callers get one instance per class.
        if((existingSchema = (f0)this.schemaCache.putIfAbsent(messageType, schema)) != null) {
          schema = existingSchema;
        }

        return schema;
      } else {
        return schema;
      }
    } else {
      throw new NullPointerException("messageType");
    }
  }

}
