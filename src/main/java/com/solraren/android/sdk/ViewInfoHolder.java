/*
 * Final class with no fields or methods; its instances hold no data.
 */
package com.solraren.android.sdk;

public final class ViewInfoHolder {}
