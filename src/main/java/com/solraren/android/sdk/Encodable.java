/*
 * Contract for objects that convert to a protobuf message and report their validity and size.
 */
package com.solraren.android.sdk;

public interface Encodable {
	
	com.google.protobuf.MessageLite toProto();
	
	boolean isValid();
	
	int size();
}
