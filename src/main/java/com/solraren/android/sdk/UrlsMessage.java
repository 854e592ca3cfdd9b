package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

/**
 * Encapsulates a collection of urls.
 *
 */
public final class UrlsMessage extends
        GeneratedMessageLite<UrlsMessage, UrlsMessage.UrlsMessageBuilder> implements
        MessageLiteOrBuilder  {
    public static final int URLS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> urls_ = GeneratedMessageLite.emptyProtobufList();

    public static Internal.ProtobufList<String> getUrls(UrlsMessage instance) {
        return instance.urls_;
    }
    public static void setUrls(UrlsMessage instance, Internal.ProtobufList<String> value) {
        instance.urls_ = value;
    }

    public static UrlsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UrlsMessageBuilder newBuilder() {
        return (UrlsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                    Object[] objects = new Object[] {
                        "urls_"
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new UrlsMessage();
            }
            case 4: {
                return new UrlsMessageBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<UrlsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (UrlsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final UrlsMessage DEFAULT_INSTANCE = new UrlsMessage();
    static {
        GeneratedMessageLite.registerDefaultInstance(UrlsMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<UrlsMessage> PARSER;

    /**
     * Encapsulates a collection of urls.
     */
    public static final class UrlsMessageBuilder extends
            GeneratedMessageLite.Builder<UrlsMessage, UrlsMessageBuilder>
            implements MessageLiteOrBuilder  {
        // Construct using UrlsMessage.newBuilder()
        public UrlsMessageBuilder() {
            super(UrlsMessage.getDefaultInstance());
        }

        public UrlsMessageBuilder addUrls(String value) {
            value.getClass();
            copyOnWrite();
            if (!instance.urls_.isModifiable()) {
                instance.urls_ = GeneratedMessageLite.mutableCopy(instance.urls_);
            }
            instance.urls_.add(value);
            return this;
        }
    }


}
