/*
 * Holds a sorted key-value map, plus a flag that marks whether it has been filled.
 */
package de.valvidex.core.store;

import java.util.TreeMap;

public class TreeStore {

  public final TreeMap sortedMap = new TreeMap<Object, Object>();

  public boolean loaded = false;
}
