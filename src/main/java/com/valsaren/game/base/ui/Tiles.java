/*
 * Treats an image as a grid of equal cells and draws one cell at a time. tilesInit clamps the grid
 * counts, derives the cell size and precomputes the x of each column and y of each row, which
 * paint uses as the source corner for drawRegion.
 */
package com.valsaren.game.base.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * <p>Description: 瓦片类，将一幅图片分割成若干等尺寸的小图，每次取其中一幅小图显示。</p> 
 */ 
public class Tiles {
	protected Image img;
	int tileWidth;
	int tileHeight;
	public int nCol;
	public int nRow;
	int xData[],yData[];
	/**
	 * 构造函数，默认分割为3X3。
	 * @param img Image 原始图片
	 */
	public Tiles(Image img) {
		tilesInit(img,3,3);
	}
	
	public Tiles(Image img,int pCol,int pRow){
		tilesInit(img,pCol,pRow);
		
		
	}
	public void tilesInit(Image img,int pCol,int pRow){
		this.img = img;
		// Counts of zero or less become 1; integer division drops leftover pixels, e.g. a 100 by
		// 60 image in 3 by 3 gives 33 by 20 cells at x 0, 33, 66.
		nCol = pCol > 0 ?pCol:1;
		nRow = pRow > 0 ?pRow:1;
		
		if(img !=null ){
		tileWidth = img.getWidth()/nCol;
		tileHeight = img.getHeight()/nRow;
		
		}else{
			tileWidth = 0;
			tileHeight = 0;
		}
		xData = new int[nCol];
		yData = new int[nRow];
		for(int i=0;i<nCol;i++){
			xData[i] = i*tileWidth;
		}
		for(int i=0;i<nRow;i++){
			yData[i] = i*tileHeight;
		}
	}
	
	/**
	 * Out-of-range indices are clamped to the nearest valid cell; the cell is drawn untransformed
	 * with its top-left at (x, y).
	 */
	public void paint(Graphics g,int pCol,int pRow,int x,int y){
		if(pCol >= nCol){
			pCol = nCol -1;
		}
		if(pCol <0){
			pCol = 0;
		}
		if(pRow >= nRow){
			pRow = nRow -1;
		}
		if(pRow <0){
			pRow = 0;
		}
		if(img != null ){

			g.drawRegion(img, xData[pCol], yData[pRow], tileWidth, tileHeight,Sprite.TRANS_NONE, x, y,Graphics.TOP|Graphics.LEFT);
		}
	}
	
}
