/*
 * STAND-IN for the runtime of an outside sprite tool that no registry serves; not that tool's code.
 * Only the constructor Res calls: it reads the .sprite resource it is given as a short frame
 * count followed by x, y, width, height shorts for each frame of the image.
 */
package com.valsaren.j2me.ninja.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class SpriteX {

	public Image image;
	public short[][] frames;

	public SpriteX(String spriteFile, Image image, boolean unused) {
		this.image = image;
		InputStream in = getClass().getResourceAsStream(spriteFile);
		if (in == null) {
			System.out.println("SpriteX: missing " + spriteFile);
			return;
		}
		try {
			DataInputStream is = new DataInputStream(in);
			frames = new short[is.readShort()][4];
			for (int i = 0; i < frames.length; i++) {
				for (int j = 0; j < 4; j++) {
					frames[i][j] = is.readShort();
				}
			}
			is.close();
		} catch (IOException e) {
			System.out.println("SpriteX: bad " + spriteFile);
		}
	}
}
