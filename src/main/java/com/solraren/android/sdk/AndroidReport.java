package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The report of an Android app: one of the kinds a ReportMessage holds.
 */
public final class AndroidReport extends GeneratedMessageLite<AndroidReport, AndroidReport.AndroidReportBuilder> implements MessageLiteOrBuilder {
    private static final AndroidReport DEFAULT_INSTANCE;
    private static volatile Parser<AndroidReport> PARSER;

    public static AndroidReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new AndroidReport();
            case 4:
                return new AndroidReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AndroidReport> parser = PARSER;
                if (parser == null) {
                    synchronized (AndroidReport.class) {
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
        AndroidReport instance = new AndroidReport();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AndroidReport.class, instance);
    }

    public static final class AndroidReportBuilder extends GeneratedMessageLite.Builder<AndroidReport, AndroidReportBuilder> implements MessageLiteOrBuilder {
        public AndroidReportBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
