/*
 * Final class declaring no fields or methods; its instances hold nothing.
 */
package com.solraren.android.sdk;

public final class ReservedB {}
