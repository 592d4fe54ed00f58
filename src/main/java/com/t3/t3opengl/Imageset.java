package com.t3.t3opengl;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * A loaded image whose cells can be named and looked up.
 */
public class Imageset extends Image {
	HashMap<String, Image> named = new HashMap<String, Image>();

	public Imageset(Bitmap bitmap) {
		super(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	/**
	 * Cuts the image into rows x cols equal cells named prefix + index from 0, row by row.
	 */
	public void createImage(String prefix, int rows, int cols) {
		Image[] cells = cells(rows, cols);
		for (int i = 0; i < cells.length; i++)
			named.put(prefix + i, cells[i]);
		log.v("image cut into " + cells.length + " cells");
	}

	public Image getImage(String name) {
		return named.get(name);
	}
}
