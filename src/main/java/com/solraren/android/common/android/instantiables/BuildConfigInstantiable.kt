package com.solraren.android.common.android.instantiables

/**
 * Stands for the SDK's build configuration in the classes that keep one.
 */
class BuildConfigInstantiable
