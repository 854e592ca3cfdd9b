package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class TitleTimestampMessage extends GeneratedMessageLite<TitleTimestampMessage, TitleTimestampMessage.Builder> implements MessageOrBuilder {
    private static final TitleTimestampMessage DEFAULT_INSTANCE = new TitleTimestampMessage();
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
    private static volatile Parser<TitleTimestampMessage> PARSER = null;
    private String title_ = "";
    private long unixTimestampMs_;

    public static final class Builder extends GeneratedMessageLite.Builder<TitleTimestampMessage, TitleTimestampMessage.Builder> implements MessageOrBuilder {
        public Builder() {
            super(TitleTimestampMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TitleTimestampMessage.class, DEFAULT_INSTANCE);
    }

    public static TitleTimestampMessage getDefaultInstance() {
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002Ȉ", new Object[]{"unixTimestampMs_", "title_"});
            case 3:
                return new TitleTimestampMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TitleTimestampMessage.class) {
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
}
