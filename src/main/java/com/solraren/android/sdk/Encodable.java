package com.solraren.android.sdk;

/**
 * Value that can be encoded, checked for validity and sized.
 */
public interface Encodable {
	
	com.solraren.protobuf.a0 toProto();
	
	boolean isValid();
	
	int size();
}
