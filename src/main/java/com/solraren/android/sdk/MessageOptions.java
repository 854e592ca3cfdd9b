package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageOptions extends GeneratedMessageLite<MessageOptions, MessageOptions.Builder> implements MessageLiteOrBuilder {
    private float opacity_;
    private float radius_;
    private float offsetX_;
    private float offsetY_;

    public MessageOptions() {
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<MessageOptions, MessageOptions.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(MessageOptions.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageOptions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "offsetX_",
                    "offsetY_",
                    "opacity_",
                    "radius_",
                };

                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003"
                    + "\u0001\u0004\u0001";

                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MessageOptions> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (MessageOptions.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final MessageOptions DEFAULT_INSTANCE;
    static {
        MessageOptions defaultInstance = new MessageOptions();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MessageOptions.class, defaultInstance);
    }

    public static MessageOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int OFFSET_X_FIELD_NUMBER = 1;
    public static final int OFFSET_Y_FIELD_NUMBER = 2;
    public static final int OPACITY_FIELD_NUMBER = 3;
    public static final int RADIUS_FIELD_NUMBER = 4;

    private static volatile Parser<MessageOptions> PARSER;
}
