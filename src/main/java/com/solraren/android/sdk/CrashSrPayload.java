package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Marks a crash in the session replay.
 */
public final class CrashSrPayload extends GeneratedMessageLite<CrashSrPayload, CrashSrPayload.CrashSrPayloadBuilder> implements MessageLiteOrBuilder {
    private static final CrashSrPayload DEFAULT_INSTANCE;
    private static volatile Parser<CrashSrPayload> PARSER;

    public static final int CURRENT_TIMESTAMP_FIELD_NUMBER = 1;
    public static final int RELATIVE_TIME_FIELD_NUMBER = 2;
    public static final int CRASH_ID_FIELD_NUMBER = 3;

    private long currentTimestamp_;
    private long relativeTime_;
    private long crashId_;

    public static CrashSrPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CrashSrPayloadBuilder newBuilder() {
        return (CrashSrPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002", new Object[]{"currentTimestamp_", "relativeTime_", "crashId_"});
            case 3:
                return new CrashSrPayload();
            case 4:
                return new CrashSrPayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CrashSrPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (CrashSrPayload.class) {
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
        CrashSrPayload instance = new CrashSrPayload();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CrashSrPayload.class, instance);
    }

    public static final class CrashSrPayloadBuilder extends GeneratedMessageLite.Builder<CrashSrPayload, CrashSrPayloadBuilder> implements MessageLiteOrBuilder {
        public CrashSrPayloadBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public CrashSrPayloadBuilder setCurrentTimestamp(long value) {
            copyOnWrite();
            instance.currentTimestamp_ = value;
            return this;
        }

        public CrashSrPayloadBuilder setRelativeTime(long value) {
            copyOnWrite();
            instance.relativeTime_ = value;
            return this;
        }

        public CrashSrPayloadBuilder setCrashId(long value) {
            copyOnWrite();
            instance.crashId_ = value;
            return this;
        }

    }
}
