/*
 * Draws an image, or a clipped region of one, inside its rectangle at a point worked out once by
 * setOffset. setOffset chooses between a whole-image draw and a region draw and precomputes the
 * anchor-adjusted point, including the object's own x and y. Every setter that changes the image,
 * anchor or position runs it again, so paint only adds the parent origin.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 图像对象======================================
 * 
 * 1、在窗口中显示初始化时赋值的图片 2、传入的参数为整个图片，坐标为图片起始点
 *
 */
public class ImageObject extends DisplayObject {

	protected Image img;
	protected int imgX;
	protected int imgY;

	protected int iW = 0, iH = 0;
	protected boolean bWhole = true;

	/**
	 * Separate from the protected offX and offY in DisplayObject; these hold the precomputed draw
	 * point that paint uses.
	 */
	private int offX;
	private int offY;

	public ImageObject(Image pImgBg) {
		init(new Rect(0, 0, 0, 0), pImgBg, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

	public ImageObject(int px, int py, Image pImgBg) {
		init(new Rect(px, py, 0, 0), pImgBg, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

	public ImageObject(Rect pPostion, Image pImgBg) {
		init(pPostion, pImgBg, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

	public ImageObject(Rect pPostion, Image pImgBg, int imgX, int imgY) {
		init(pPostion, pImgBg, imgX, imgY, Graphics.LEFT | Graphics.TOP);
	}

	public ImageObject(Rect pPostion, Image pImgBg, int imgX, int imgY,
			int anchor) {
		init(pPostion, pImgBg, imgX, imgY, anchor);
	}

	protected void init(Rect pPosition, Image pImgBg, int imgX, int imgY,
			int pAnchor) {
		this.img = pImgBg;
		this.imgX = imgX;
		this.imgY = imgY;
		this.anchor = pAnchor;

		// A zero width or height means the size comes from the image; with a null image the given
		// rectangle is kept as it is.
		if (((pPosition.dx != 0) && (pPosition.dy != 0)) || (img == null)) {
			super.setPosition(pPosition);
		} else
			super.setPosition(new Rect(pPosition.x, pPosition.y, img.getWidth(), img
					.getHeight()));

		setOffset();
	}

	/*
	 * 设置图片
	 */
	public void setImage(Image img, int startX, int startY) {
		this.img = img;
		this.imgX = startX;
		this.imgY = startY;
		setOffset();
	}

		
	public void setAnchor(int pAnchor) {
		super.setAnchor(pAnchor);
		setOffset();
	}


	public void setPosition(Rect rt) {
		super.setPosition(rt);
		setOffset();
	}



	/**
	 * 绘图
	 */
	public void paint(Graphics g,int pX, int pY) {

		if (img == null)
			return;

		// A whole-image draw happens only when the region starts at 0,0 and fits the rectangle;
		// otherwise the iW by iH region from imgX, imgY is drawn.
		if (bWhole) {
			g.drawImage(img,  offX+pX, offY+pY, getAnchor());
		} else {
			g.drawRegion(img, imgX, imgY, iW, iH, Sprite.TRANS_NONE, offX+pX, offY+pY,
					getAnchor());
		}
	}

	/**
	 * 对偏移的处理
	 */
	protected void setOffset() {
		bWhole = true;

		if (img != null) {
			iW = img.getWidth();
			iH = img.getHeight();
		}

		if (imgX != 0 || imgY != 0)
			bWhole = false;

		// Clips to the rectangle; an image 120 wide in a width of 80 sets iW to 80 and switches to
		// region drawing.
		if (iW > width) {
			iW = width;
			bWhole = false;
		}
		if (iH > height) {
			iH = height;
			bWhole = false;
		}
		offX = 0;
		offY = 0;

		// RIGHT anchors at the right edge, LEFT at the left edge, anything else at the middle;
		// width 80 with HCENTER gives offX 40.
		if ((anchor & Graphics.RIGHT) > 0)
			offX = width;
		else if ((anchor & Graphics.LEFT) > 0)
			offX = 0;
		else
			offX = width >> 1;
		if (offX < 0)
			offX = 0;
		// BOTTOM and the default both put the anchor at half the height; only TOP uses 0.
		if ((anchor & Graphics.BOTTOM) > 0)
			offY = height >> 1;
		else if ((anchor & Graphics.TOP) > 0)
			offY = 0;
		else
			offY = height >> 1;
		if (offY < 0)
			offY = 0;
		
		// Adding x and y here means paint only adds the parent origin; an image at x 5 with LEFT,
		// inside a dialog at x 10, draws at 15.
		offX=offX+x;
		offY=offY+y;
	}

	public void update() {
	}

}
