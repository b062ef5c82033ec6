/*
 * One ad parsed from an <ads_item> entry; AdsCache keeps it by bizId.
 */
package com.valsaren.jme.lib.main;

import javax.microedition.lcdui.Image;

public final class AdsItem {
	public String rawItem;
	public String bizId;
	public String imageUrl;
	public Image image;
}
