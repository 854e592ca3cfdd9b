package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A batch of recorded events, sent together.
 */
public final class EventBatchProto extends GeneratedMessageLite<EventBatchProto, EventBatchProto.EventBatchProtoBuilder> implements MessageLiteOrBuilder {
    private static final EventBatchProto DEFAULT_INSTANCE;
    private static volatile Parser<EventBatchProto> PARSER;

    public static final int EVENTS_FIELD_NUMBER = 1;

    private Internal.ProtobufList<EventEnvelope> events_ = emptyProtobufList();

    public static EventBatchProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBatchProtoBuilder newBuilder() {
        return (EventBatchProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"events_", EventEnvelope.class});
            case 3:
                return new EventBatchProto();
            case 4:
                return new EventBatchProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EventBatchProto> parser = PARSER;
                if (parser == null) {
                    synchronized (EventBatchProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        EventBatchProto instance = new EventBatchProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EventBatchProto.class, instance);
    }

    public static final class EventBatchProtoBuilder extends GeneratedMessageLite.Builder<EventBatchProto, EventBatchProtoBuilder> implements MessageLiteOrBuilder {
        public EventBatchProtoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public EventBatchProtoBuilder addEvents(EventEnvelope value) {
            value.getClass();
            copyOnWrite();
            if (!instance.events_.isModifiable()) {
                instance.events_ = EventBatchProto.mutableCopy(instance.events_);
            }
            instance.events_.add(value);
            return this;
        }

    }
}
