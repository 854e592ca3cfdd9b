package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A report with no content: one of the kinds a ReportMessage holds.
 */
public final class EmptyReport extends GeneratedMessageLite<EmptyReport, EmptyReport.EmptyReportBuilder> implements MessageLiteOrBuilder {
    private static final EmptyReport DEFAULT_INSTANCE;
    private static volatile Parser<EmptyReport> PARSER;

    public static EmptyReport getDefaultInstance() {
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
                return new EmptyReport();
            case 4:
                return new EmptyReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EmptyReport> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyReport.class) {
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
        EmptyReport instance = new EmptyReport();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EmptyReport.class, instance);
    }

    public static final class EmptyReportBuilder extends GeneratedMessageLite.Builder<EmptyReport, EmptyReportBuilder> implements MessageLiteOrBuilder {
        public EmptyReportBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
