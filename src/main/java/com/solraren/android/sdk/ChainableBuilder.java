/*
 * Empty generic interface whose third type parameter is bounded by the interface itself.
 */
package com.solraren.android.sdk;

public interface ChainableBuilder<TVal, TPre, TSelf extends ChainableBuilder<TVal, TPre, TSelf>> {
}
