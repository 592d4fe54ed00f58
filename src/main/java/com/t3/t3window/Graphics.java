package com.t3.t3window;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.GLRender;
import com.t3.t3opengl.Image;

/**
 * What scenes draw with: it moves all drawing by the windows' offsets and shades it with the
 * scene's colour.
 */
public class Graphics {
	float offX, offY;
	Colour colour = new Colour(-1);

	void translate(float dx, float dy) {
		offX += dx;
		offY += dy;
	}

	/**
	 * Draws im with its point (ax, ay), as fractions of its size, at (x, y), scaled by sx, sy
	 * (negative mirrors), turned by rotate degrees about that point and tinted by argb (-1: none).
	 */
	public void drawImagef(Image im, float x, float y, float ax, float ay, float sx, float sy,
			float rotate, int argb) {
		GLRender.getSingleton().drawImage(im, x + offX, y + offY, ax, ay, sx, sy, rotate, argb, colour);
	}

	/**
	 * Draws number in decimal digits cut from a strip of ten equal glyphs 0..9, spacing apart, the
	 * whole number placed by ax, ay as drawImagef places an image.
	 */
	public void drawNumber(Image digits, float x, float y, float ax, float ay, float sx, float sy,
			float rotate, int number, float spacing, int argb) {
		String s = String.valueOf(Math.abs(number));
		float w = digits.getWidth() / 10;
		float total = s.length() * (w + spacing) - spacing;
		for (int i = 0; i < s.length(); i++)
			drawImagef(digits.digit(s.charAt(i) - '0'), x, y, (ax * total - i * (w + spacing)) / w, ay,
					sx, sy, rotate, argb);
	}
}
