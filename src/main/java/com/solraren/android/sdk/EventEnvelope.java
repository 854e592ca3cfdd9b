package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One recorded event as it is batched and sent: its type and the payload of that type.
 */
public final class EventEnvelope extends GeneratedMessageLite<EventEnvelope, EventEnvelope.EventEnvelopeBuilder> implements MessageLiteOrBuilder {
    private static final EventEnvelope DEFAULT_INSTANCE;
    private static volatile Parser<EventEnvelope> PARSER;

    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VIEW_LIGHT_FIELD_NUMBER = 2;
    public static final int VIEW_TIMESTAMP_FIELD_NUMBER = 3;
    public static final int POSITIONS_FIELD_NUMBER = 4;
    public static final int URLS_FIELD_NUMBER = 5;
    public static final int PAYLOAD_FIELD_NUMBER = 6;
    public static final int TRANSITION_EVENT_FIELD_NUMBER = 7;

    private int type_;
    private ViewLightProto viewLight_;
    private ViewTimestampProto viewTimestamp_;
    private PositionsMessage positions_;
    private UrlsMessage urls_;
    private CrashSrPayload payload_;
    private TransitionEventProto transitionEvent_;

    public static EventEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventEnvelopeBuilder newBuilder() {
        return (EventEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009\u0007\u0009", new Object[]{"type_", "viewLight_", "viewTimestamp_", "positions_", "urls_", "payload_", "transitionEvent_"});
            case 3:
                return new EventEnvelope();
            case 4:
                return new EventEnvelopeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EventEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (EventEnvelope.class) {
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
        EventEnvelope instance = new EventEnvelope();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EventEnvelope.class, instance);
    }

    public static final class EventEnvelopeBuilder extends GeneratedMessageLite.Builder<EventEnvelope, EventEnvelopeBuilder> implements MessageLiteOrBuilder {
        public EventEnvelopeBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public EventEnvelopeBuilder setType(int value) {
            copyOnWrite();
            instance.type_ = value;
            return this;
        }

        public EventEnvelopeBuilder setViewLight(ViewLightProto value) {
            value.getClass();
            copyOnWrite();
            instance.viewLight_ = value;
            return this;
        }

        public EventEnvelopeBuilder setViewTimestamp(ViewTimestampProto value) {
            value.getClass();
            copyOnWrite();
            instance.viewTimestamp_ = value;
            return this;
        }

        public EventEnvelopeBuilder setPositions(PositionsMessage value) {
            value.getClass();
            copyOnWrite();
            instance.positions_ = value;
            return this;
        }

        public EventEnvelopeBuilder setUrls(UrlsMessage value) {
            value.getClass();
            copyOnWrite();
            instance.urls_ = value;
            return this;
        }

        public EventEnvelopeBuilder setPayload(CrashSrPayload value) {
            value.getClass();
            copyOnWrite();
            instance.payload_ = value;
            return this;
        }

        public EventEnvelopeBuilder setTransitionEvent(TransitionEventProto value) {
            value.getClass();
            copyOnWrite();
            instance.transitionEvent_ = value;
            return this;
        }

    }
}
