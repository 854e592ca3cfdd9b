package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UnixTimestampMessage extends GeneratedMessageLite<UnixTimestampMessage, UnixTimestampMessage.UnixTimestampMessageBuilder> implements MessageLiteOrBuilder {
    private static final UnixTimestampMessage DEFAULT_INSTANCE;
    private static volatile Parser<UnixTimestampMessage> PARSER;

    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;

    private long unixTimestampMs_;

    public static UnixTimestampMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", new Object[]{"unixTimestampMs_"});
            case 3:
                return new UnixTimestampMessage();
            case 4:
                return new UnixTimestampMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UnixTimestampMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (UnixTimestampMessage.class) {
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
        UnixTimestampMessage unixTimestampMessage = new UnixTimestampMessage();
        DEFAULT_INSTANCE = unixTimestampMessage;
        GeneratedMessageLite.registerDefaultInstance(UnixTimestampMessage.class, unixTimestampMessage);
    }

    public static final class UnixTimestampMessageBuilder extends GeneratedMessageLite.Builder<UnixTimestampMessage, UnixTimestampMessageBuilder> implements MessageLiteOrBuilder {
        public UnixTimestampMessageBuilder() {
            super(UnixTimestampMessage.defaultInstance());
        }
    }
}
