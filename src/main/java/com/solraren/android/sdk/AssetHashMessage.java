package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf message holding an asset id and the hash of its content.
 */
public final class AssetHashMessage extends
		GeneratedMessageLite<AssetHashMessage, AssetHashMessage.AssetHashMessageBuilder> implements
		MessageLiteOrBuilder {
	public static final int ASSET_ID_FIELD_NUMBER = 1;
	public static final int HASH_FIELD_NUMBER = 2;
	private static volatile Parser<AssetHashMessage> PARSER;
	private static final AssetHashMessage DEFAULT_INSTANCE = new AssetHashMessage();
	private java.lang.String assetId_ = "";
	private java.lang.String hash_ = "";

	static {
		GeneratedMessageLite.registerDefaultInstance(AssetHashMessage.class, DEFAULT_INSTANCE);
	}

	public static AssetHashMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@java.lang.Override
	public final java.lang.Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			java.lang.Object arg0, java.lang.Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2: {
				java.lang.Object[] objects = new java.lang.Object[] {
						"assetId_",
						"hash_",
				};
				java.lang.String info =
						"\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case 3:
				return new AssetHashMessage();
			case 4:
				return new AssetHashMessageBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (AssetHashMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

	public static final class AssetHashMessageBuilder extends
			GeneratedMessageLite.Builder<AssetHashMessage, AssetHashMessageBuilder> implements
			MessageLiteOrBuilder {
		public AssetHashMessageBuilder() {
			super(AssetHashMessage.getDefaultInstance());
		}
	}
}
