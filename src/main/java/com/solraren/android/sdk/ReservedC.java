/*
 * An empty final class: no fields, constructors or methods are declared.
 */
package com.solraren.android.sdk;

public final class ReservedC {}
