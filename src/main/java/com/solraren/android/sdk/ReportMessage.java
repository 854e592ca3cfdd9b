package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf message holding one report: ios, android or empty.
 */
public final class ReportMessage extends
		GeneratedMessageLite<ReportMessage, ReportMessage.ReportMessageBuilder> implements
		MessageLiteOrBuilder {
	public static final int ANDROID_FIELD_NUMBER = 2;
	public static final int EMPTY_REPORT_FIELD_NUMBER = 3;
	public static final int IOS_FIELD_NUMBER = 1;
	private static volatile Parser<ReportMessage> PARSER;
	private static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();
	private java.lang.Object report_;
	private int reportCase_ = 0;

	static {
		GeneratedMessageLite.registerDefaultInstance(ReportMessage.class, DEFAULT_INSTANCE);
	}

	public static ReportMessage getDefaultInstance() {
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
						"report_",
						"reportCase_",
						IosReport.class,
						AndroidReport.class,
						EmptyReport.class,
				};
				java.lang.String info =
						"\0\u0003\u0001\0\u0001\u0003\u0003\0\0\0\u0001<\0\u0002<\0\u0003<\0";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case 3:
				return new ReportMessage();
			case 4:
				return new ReportMessageBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (ReportMessage.class) {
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

	public static final class ReportMessageBuilder extends
			GeneratedMessageLite.Builder<ReportMessage, ReportMessageBuilder> implements
			MessageLiteOrBuilder {
		public ReportMessageBuilder() {
			super(ReportMessage.getDefaultInstance());
		}
	}
}
