package com.t3.t3opengl;

import android.graphics.Bitmap;

/**
 * A picture, or a cell of one: a rectangle of a Bitmap that GLRender draws from.
 */
public class Image {
	Bitmap bitmap;
	int left, top, width, height;
	Image[] digits;

	public Image(Bitmap bitmap, int left, int top, int width, int height) {
		this.bitmap = bitmap;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int height() {
		return height;
	}

	/**
	 * The picture cut into rows x cols equal cells, row by row.
	 */
	public Image[] cells(int rows, int cols) {
		Image[] cells = new Image[rows * cols];
		int w = width / cols, h = height / rows;
		for (int i = 0; i < cells.length; i++)
			cells[i] = new Image(bitmap, left + i % cols * w, top + i / cols * h, w, h);
		return cells;
	}

	/**
	 * Glyph d of a strip of ten equal cells showing 0..9.
	 */
	public Image digit(int d) {
		if (digits == null)
			digits = cells(1, 10);
		return digits[d];
	}
}
