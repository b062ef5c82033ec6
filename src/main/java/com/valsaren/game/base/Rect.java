/*
 * A rectangle: x, y is its corner, dx, dy its width and height. The ui widgets take one as their
 * position, and MsgBox and its parts extend it.
 */
package com.valsaren.game.base;

public class Rect {

	public int x;
	public int y;
	public int dx;
	public int dy;

	public Rect(){
	}

	public Rect(int x, int y, int dx, int dy){
		Set(x, y, dx, dy);
	}

	public void Set(int x, int y, int dx, int dy){
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
	}
}
