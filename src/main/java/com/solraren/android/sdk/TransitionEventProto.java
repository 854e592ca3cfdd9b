package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The app going to the background or coming back to the foreground.
 */
public final class TransitionEventProto extends GeneratedMessageLite<TransitionEventProto, TransitionEventProto.TransitionEventProtoBuilder> implements MessageLiteOrBuilder {
    private static final TransitionEventProto DEFAULT_INSTANCE;
    private static volatile Parser<TransitionEventProto> PARSER;

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int TRANSITION_FIELD_NUMBER = 2;

    private long timestamp_;
    private int transition_;

    public enum TransitionType implements Internal.EnumLite {
        TRANSITION_BACKGROUND(0),
        TRANSITION_FOREGROUND(1);

        private final int value;

        TransitionType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    public static TransitionEventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TransitionEventProtoBuilder newBuilder() {
        return (TransitionEventProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u000c", new Object[]{"timestamp_", "transition_"});
            case 3:
                return new TransitionEventProto();
            case 4:
                return new TransitionEventProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TransitionEventProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TransitionEventProto.class) {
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
        TransitionEventProto instance = new TransitionEventProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TransitionEventProto.class, instance);
    }

    public static final class TransitionEventProtoBuilder extends GeneratedMessageLite.Builder<TransitionEventProto, TransitionEventProtoBuilder> implements MessageLiteOrBuilder {
        public TransitionEventProtoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public TransitionEventProtoBuilder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public TransitionEventProtoBuilder setTransitionValue(int value) {
            copyOnWrite();
            instance.transition_ = value;
            return this;
        }

    }
}
