package com.solraren.android.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Points of a gesture: parallel lists of times and x and y positions.
 */
public final class PositionsMessage extends GeneratedMessageLite<PositionsMessage, PositionsMessage.PositionsMessageBuilder> implements MessageLiteOrBuilder {
    private static final PositionsMessage DEFAULT_INSTANCE;
    private static volatile Parser<PositionsMessage> PARSER;

    public static final int UNIX_TIMESTAMPS_MS_FIELD_NUMBER = 1;
    public static final int X_POSITIONS_FIELD_NUMBER = 2;
    public static final int Y_POSITIONS_FIELD_NUMBER = 3;

    private Internal.LongList unixTimestampsMs_ = emptyLongList();
    private Internal.IntList xPositions_ = emptyIntList();
    private Internal.IntList yPositions_ = emptyIntList();

    public static PositionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PositionsMessageBuilder newBuilder() {
        return (PositionsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0003\u0000\u0001\u0025\u0002\u0027\u0003\u0027", new Object[]{"unixTimestampsMs_", "xPositions_", "yPositions_"});
            case 3:
                return new PositionsMessage();
            case 4:
                return new PositionsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PositionsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PositionsMessage.class) {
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
        PositionsMessage instance = new PositionsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PositionsMessage.class, instance);
    }

    public static final class PositionsMessageBuilder extends GeneratedMessageLite.Builder<PositionsMessage, PositionsMessageBuilder> implements MessageLiteOrBuilder {
        public PositionsMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public PositionsMessageBuilder addAllUnixTimestampsMs(Iterable<? extends Long> values) {
            copyOnWrite();
            if (!instance.unixTimestampsMs_.isModifiable()) {
                instance.unixTimestampsMs_ = PositionsMessage.mutableCopy(instance.unixTimestampsMs_);
            }
            AbstractMessageLite.addAll(values, instance.unixTimestampsMs_);
            return this;
        }

        public PositionsMessageBuilder addAllXPositions(Iterable<? extends Integer> values) {
            copyOnWrite();
            if (!instance.xPositions_.isModifiable()) {
                instance.xPositions_ = PositionsMessage.mutableCopy(instance.xPositions_);
            }
            AbstractMessageLite.addAll(values, instance.xPositions_);
            return this;
        }

        public PositionsMessageBuilder addAllYPositions(Iterable<? extends Integer> values) {
            copyOnWrite();
            if (!instance.yPositions_.isModifiable()) {
                instance.yPositions_ = PositionsMessage.mutableCopy(instance.yPositions_);
            }
            AbstractMessageLite.addAll(values, instance.yPositions_);
            return this;
        }

    }
}
