package com.solraren.android.sdk;

/**
 * A step run for its effect alone.
 */
public interface Action {
    void perform();
}
