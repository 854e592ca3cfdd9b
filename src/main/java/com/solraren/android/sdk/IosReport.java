package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The report of an iOS app: one of the kinds a ReportMessage holds.
 */
public final class IosReport extends GeneratedMessageLite<IosReport, IosReport.IosReportBuilder> implements MessageLiteOrBuilder {
    private static final IosReport DEFAULT_INSTANCE;
    private static volatile Parser<IosReport> PARSER;

    public static IosReport getDefaultInstance() {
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
                return new IosReport();
            case 4:
                return new IosReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IosReport> parser = PARSER;
                if (parser == null) {
                    synchronized (IosReport.class) {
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
        IosReport instance = new IosReport();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(IosReport.class, instance);
    }

    public static final class IosReportBuilder extends GeneratedMessageLite.Builder<IosReport, IosReportBuilder> implements MessageLiteOrBuilder {
        public IosReportBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
