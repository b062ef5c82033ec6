/*
 * Holds ad items keyed by biz id in one Hashtable.
 */
package com.valsaren.jme.lib.main;

import java.util.Hashtable;

/**
 * 广告缓存
 *
 */
public final class AdsCache {
	public Hashtable items;

	public AdsCache() {
		items = new Hashtable();
	}
}
