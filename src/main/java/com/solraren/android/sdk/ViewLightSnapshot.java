package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The recorded state of one view: its place in the tree and what it shows.
 */
public final class ViewLightSnapshot extends GeneratedMessageLite<ViewLightSnapshot, ViewLightSnapshot.ViewLightSnapshotBuilder> implements MessageLiteOrBuilder {
    private static final ViewLightSnapshot DEFAULT_INSTANCE;
    private static volatile Parser<ViewLightSnapshot> PARSER;

    public static final int ID_FIELD_NUMBER = 1;
    public static final int PARENT_ID_FIELD_NUMBER = 2;
    public static final int CHILD_INDEX_FIELD_NUMBER = 3;
    public static final int VISIBLE_FIELD_NUMBER = 4;
    public static final int ALPHA_FIELD_NUMBER = 5;
    public static final int TEXT_FIELD_NUMBER = 6;
    public static final int MASKED_FIELD_NUMBER = 7;
    public static final int LAYOUT_HASH_FIELD_NUMBER = 8;
    public static final int CONTENT_HASH_FIELD_NUMBER = 9;

    private int id_;
    private int parentId_;
    private int childIndex_;
    private boolean visible_;
    private float alpha_;
    private String text_ = "";
    private boolean masked_;
    private int layoutHash_;
    private int contentHash_;

    public static ViewLightSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ViewLightSnapshotBuilder newBuilder() {
        return (ViewLightSnapshotBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0007\u0005\u0001\u0006\u0208\u0007\u0007\u0008\u0004\u0009\u0004", new Object[]{"id_", "parentId_", "childIndex_", "visible_", "alpha_", "text_", "masked_", "layoutHash_", "contentHash_"});
            case 3:
                return new ViewLightSnapshot();
            case 4:
                return new ViewLightSnapshotBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ViewLightSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewLightSnapshot.class) {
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
        ViewLightSnapshot instance = new ViewLightSnapshot();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ViewLightSnapshot.class, instance);
    }

    public static final class ViewLightSnapshotBuilder extends GeneratedMessageLite.Builder<ViewLightSnapshot, ViewLightSnapshotBuilder> implements MessageLiteOrBuilder {
        public ViewLightSnapshotBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public ViewLightSnapshotBuilder setId(int value) {
            copyOnWrite();
            instance.id_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setParentId(int value) {
            copyOnWrite();
            instance.parentId_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setChildIndex(int value) {
            copyOnWrite();
            instance.childIndex_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setVisible(boolean value) {
            copyOnWrite();
            instance.visible_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setAlpha(float value) {
            copyOnWrite();
            instance.alpha_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setText(String value) {
            copyOnWrite();
            instance.text_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setMasked(boolean value) {
            copyOnWrite();
            instance.masked_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setLayoutHash(int value) {
            copyOnWrite();
            instance.layoutHash_ = value;
            return this;
        }

        public ViewLightSnapshotBuilder setContentHash(int value) {
            copyOnWrite();
            instance.contentHash_ = value;
            return this;
        }

    }
}
