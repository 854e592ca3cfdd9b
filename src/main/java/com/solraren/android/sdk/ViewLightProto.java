package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A captured view with the time of its capture, the end of its batch and the id of the view it belongs to.
 */
public final class ViewLightProto extends GeneratedMessageLite<ViewLightProto, ViewLightProto.ViewLightProtoBuilder> implements MessageLiteOrBuilder {
    private static final ViewLightProto DEFAULT_INSTANCE;
    private static volatile Parser<ViewLightProto> PARSER;

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_END_OF_BATCH_FIELD_NUMBER = 2;
    public static final int VIEW_ID_FIELD_NUMBER = 3;
    public static final int VIEW_LIGHT_FIELD_NUMBER = 4;

    private long timestamp_;
    private long timestampEndOfBatch_;
    private int viewId_;
    private ViewLightSnapshot viewLight_;

    public static ViewLightProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ViewLightProtoBuilder newBuilder() {
        return (ViewLightProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0004\u0004\u0009", new Object[]{"timestamp_", "timestampEndOfBatch_", "viewId_", "viewLight_"});
            case 3:
                return new ViewLightProto();
            case 4:
                return new ViewLightProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ViewLightProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewLightProto.class) {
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
        ViewLightProto instance = new ViewLightProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ViewLightProto.class, instance);
    }

    public static final class ViewLightProtoBuilder extends GeneratedMessageLite.Builder<ViewLightProto, ViewLightProtoBuilder> implements MessageLiteOrBuilder {
        public ViewLightProtoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public ViewLightProtoBuilder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public ViewLightProtoBuilder setTimestampEndOfBatch(long value) {
            copyOnWrite();
            instance.timestampEndOfBatch_ = value;
            return this;
        }

        public ViewLightProtoBuilder setViewId(int value) {
            copyOnWrite();
            instance.viewId_ = value;
            return this;
        }

        public ViewLightProtoBuilder setViewLight(ViewLightSnapshot value) {
            value.getClass();
            copyOnWrite();
            instance.viewLight_ = value;
            return this;
        }

    }
}
