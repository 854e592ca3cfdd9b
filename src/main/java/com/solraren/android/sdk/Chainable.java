/*
 * Adds no members; it only restates ChainableBuilder's self-typed parameters under this name.
 */
package com.solraren.android.sdk;

public interface Chainable<TVal, TPre, TSelf extends Chainable<TVal, TPre, TSelf>> extends ChainableBuilder<TVal, TPre, TSelf> {

}
