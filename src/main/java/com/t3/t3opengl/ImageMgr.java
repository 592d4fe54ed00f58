package com.t3.t3opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Every loaded image, by its file name without extension.
 */
public class ImageMgr {
	HashMap<String, Imageset> images = new HashMap<String, Imageset>();

	/**
	 * Loads every image file in assets/dir; its sub-folders and their files are left out.
	 */
	public void loadImageForDir(String dir) {
		AssetManager assets = t3.mainGame.getAssets();
		try {
			for (String file : assets.list(dir)) {
				int dot = file.lastIndexOf('.');
				if (dot < 0 || file.indexOf('/') >= 0)
					continue;
				InputStream in = assets.open(dir + "/" + file);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null)
					images.put(file.substring(0, dot), new Imageset(bitmap));
			}
			log.v("images loaded from " + dir + ": " + images.size() + " in all");
		} catch (IOException e) {
			log.e("loadImageForDir " + dir + ": " + e);
		}
	}

	public Imageset getImageset(String name) {
		return images.get(name);
	}
}
