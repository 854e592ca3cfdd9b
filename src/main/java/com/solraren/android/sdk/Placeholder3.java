/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.solraren.android.sdk;

public final class Placeholder3 {
}
