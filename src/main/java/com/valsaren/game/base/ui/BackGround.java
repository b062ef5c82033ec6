/*
 * Covers a rectangle with cells from a Tiles sheet. Border rows and columns use edge cells (index
 * 0 or 2) and interior positions repeat cell 1. Both constructors derive the grid size as the
 * width and height divided by the tile size, rounded up and at least 1. paint walks that grid,
 * pinning the last row and column to the far edge.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.ImgManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BackGround extends DisplayObject{

	//---------------------------------------------------------------------------------------------------
	protected Tiles		tiles;			 //滑动背景相关
	protected int		TileData;
	/**
	 * Ceiling of width over tile width; e.g. width 50 with 16-pixel tiles gives 3, then the
	 * remainder bumps it to 4.
	 */
	int				nCol;			//是总列数的最大值；
	int				nRow;			//是总行数的最大值；
	//---------------------------------------------------------------------------------------------------
	public BackGround(int x, int y, int dw, int dh,Image img){

		this.x = x;
		this.y = y;
		width = dw;
		height = dh;
		tiles=new Tiles(img);
		if(img !=  null){
		nCol = dw/tiles.tileWidth;
		nRow = dh/tiles.tileHeight;
		if(dw%tiles.tileWidth != 0){
			nCol++;
		}
		if(dh%tiles.tileHeight != 0){
			nRow++;
		}
		}
		// The floor of one keeps at least one cell per axis, so paint always draws the first row
		// and column.
		nCol = (nCol > 0) ? nCol : 1;
		nRow = (nRow > 0) ? nRow : 1;
	}//-----------------------------------------------------------------------------
	
	
	public BackGround(int x, int y, int dw, int dh,String imageFile){

		this.x = x;
		this.y = y;
		width = dw;
		height = dh;
		
		// The image is looked up by file name through ImgManager.
		Image imag=ImgManager.getImageByName(imageFile,false);
		tiles=new Tiles(imag);
		if(imag !=  null){
			nCol = dw/tiles.tileWidth;
			nRow = dh/tiles.tileHeight;
			if(dw%tiles.tileWidth != 0){
				nCol++;
			}
			if(dh%tiles.tileHeight != 0){
				nRow++;
			}
		}
		nCol = (nCol > 0) ? nCol : 1;
		nRow = (nRow > 0) ? nRow : 1;
	}//-----------------------------------------------------------------------------
	
	
	public void paint(Graphics g,int offX,int offY){

		if(tiles.img == null)
			return;
		
		int pX,pY;
		int pCol,pRow;
		
		// 首尾行列用边缘图块，末行末列贴齐右下边界
		for (int i =0;i<nCol;i++)
		{
			// The last column is pinned so its right edge meets x + width, overlapping its
			// neighbour when the width is not a multiple; e.g. width 50, tile 16: columns at 0,
			// 16, 32, then 34.
			pX = x + offX + tiles.tileWidth*i;
			
			if (i ==0) 		pCol = 0;
			else if(i==nCol-1){
				pCol = 2; 	pX =  x + offX + width - tiles.tileWidth;	}
			else 			pCol = 1;
			
			for (int j =0;j<nRow;j++)
			{
				// Rows follow the same rule, with the last row pinned to y + height.
				pY = y + offY + tiles.tileHeight*j;
				
				if (j ==0)	pRow = 0;
				else if(j==nRow-1){
					pRow = 2; 	pY= y+offY+ height - tiles.tileHeight; }
				else 		 pRow = 1;
				
				tiles.paint(g, pCol, pRow, pX, pY);
			}
		}
	}

}
