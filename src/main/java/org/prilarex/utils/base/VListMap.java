/*
 * Keeps values in a HashMap and their keys, in first-insertion order, in an ArrayList, so entries
 * can be read by key or by position; put, remove and clear change both structures together so they
 * stay in step.
 */
package org.prilarex.utils.base;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List map. Used as a map with indexed positions
 * 
 * 
 * 
 */
public class VListMap {
	
	/**k-v dictionary*/
	private HashMap mKeyValues;
	/**Internal keys list*/
	private ArrayList mKeys;
	
	public static VListMap newListMap() {
		return new VListMap();
	}
	
	public VListMap() {
		mKeyValues = new HashMap();
		mKeys = new ArrayList();		
	}

	/**
	 * A null value removes the key instead of storing it, and putting an existing key again
	 * replaces its value but keeps its position.
	 */
	public void put(Object key, Object v) {
		if (v == null) {
			remove(key);
		} else {
			if (!has(key)) {
				mKeys.add(key);
			}
			mKeyValues.put(key, v);
		}
	}

	public Object get(Object key) {
		return mKeyValues.get(key);
	}
	
	public Object get(int idx) {
		return get(getKey(idx));
	}
	
	public boolean has(Object key) {
		return mKeyValues.containsKey(key);
	}
	
	public Object getKey(int idx) {
		return mKeys.get(idx);
	}
	
	public Iterable getKeys() {
		return mKeys;
	}
	
	/**
	 * These entries come in the HashMap's hash order, not in the key list's order.
	 */
	public Iterable getKeyValues() {
		return mKeyValues.entrySet();
	}
	
	public int indexOf(Object key) {
		return mKeys.indexOf(key);
	}
	
	public void remove(Object key) {
		mKeys.remove(key);
		mKeyValues.remove(key);
	}
	
	public void clear() {
		mKeys.clear();
		mKeyValues.clear();
	}
	
	public int count() {
		return mKeyValues.size();
	}
	
	public String toString() {
		return mKeyValues.toString();
	}
	
}
