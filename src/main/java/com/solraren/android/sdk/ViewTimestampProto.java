package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A time stamp with the end of the batch it belongs to.
 */
public final class ViewTimestampProto extends GeneratedMessageLite<ViewTimestampProto, ViewTimestampProto.ViewTimestampProtoBuilder> implements MessageLiteOrBuilder {
    private static final ViewTimestampProto DEFAULT_INSTANCE;
    private static volatile Parser<ViewTimestampProto> PARSER;

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_END_OF_BATCH_FIELD_NUMBER = 2;

    private long timestamp_;
    private long timestampEndOfBatch_;

    public static ViewTimestampProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ViewTimestampProtoBuilder newBuilder() {
        return (ViewTimestampProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002", new Object[]{"timestamp_", "timestampEndOfBatch_"});
            case 3:
                return new ViewTimestampProto();
            case 4:
                return new ViewTimestampProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ViewTimestampProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewTimestampProto.class) {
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
        ViewTimestampProto instance = new ViewTimestampProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ViewTimestampProto.class, instance);
    }

    public static final class ViewTimestampProtoBuilder extends GeneratedMessageLite.Builder<ViewTimestampProto, ViewTimestampProtoBuilder> implements MessageLiteOrBuilder {
        public ViewTimestampProtoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public ViewTimestampProtoBuilder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public ViewTimestampProtoBuilder setTimestampEndOfBatch(long value) {
            copyOnWrite();
            instance.timestampEndOfBatch_ = value;
            return this;
        }

    }
}
