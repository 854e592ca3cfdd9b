/*
 * Final concrete subclass of BaseComponent that declares no members.
 */
package com.solraren.android.sdk;

public final class DefaultBase extends BaseComponent {}
