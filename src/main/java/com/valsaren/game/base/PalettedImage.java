/*
 * Recolours an image: every pixel whose colour is from[i] becomes to[i], alpha kept. Res uses it
 * to give enemies and a player other colours from the same art.
 */
package com.valsaren.game.base;

import javax.microedition.lcdui.Image;

public class PalettedImage {

	public Image getPalettedImage(String path, int[] from, int[] to){
		Image img = ImgManager.getImageByName(path, false);
		if(img == null){
			return null;
		}
		int w = img.getWidth();
		int h = img.getHeight();
		int[] rgb = new int[w * h];
		img.getRGB(rgb, 0, w, 0, 0, w, h);
		for(int p = 0; p < rgb.length; p++){
			for(int i = 0; i < from.length; i++){
				if((rgb[p] & 0xFFFFFF) == from[i]){
					rgb[p] = (rgb[p] & 0xFF000000) | to[i];
					break;
				}
			}
		}
		return Image.createRGBImage(rgb, w, h, true);
	}
}
