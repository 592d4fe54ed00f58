package com.t3.t3opengl;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws on the GL surface in buffer units, y down: images as textured quads, lines and circles.
 */
public class GLRender {
	static GLRender singleton;

	public GL10 gl;

	/**
	 * Texture names by bitmap, made on a bitmap's first draw. A new GL context empties it.
	 */
	HashMap<Bitmap, Integer> textures = new HashMap<Bitmap, Integer>();

	FloatBuffer vertices = buffer(8), coords = buffer(8);

	public static GLRender getSingleton() {
		if (singleton == null)
			singleton = new GLRender();
		return singleton;
	}

	static FloatBuffer buffer(int floats) {
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void glCreated() {
		textures.clear();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * The whole w x h screen shows the bufW x bufH buffer.
	 */
	public void Changed(int w, int h, int bufW, int bufH) {
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, bufW, bufH, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	static int pow2(int n) {
		return Integer.highestOneBit(Math.max(n - 1, 1)) << 1;
	}

	/**
	 * The bitmap's texture, uploaded into the corner of a power-of-two texture on first use.
	 */
	int texture(Bitmap b) {
		Integer name = textures.get(b);
		if (name == null) {
			int[] names = new int[1];
			gl.glGenTextures(1, names, 0);
			int w = b.getWidth(), h = b.getHeight(), pw = pow2(w), ph = pow2(h);
			int[] pixels = new int[pw * ph];
			b.getPixels(pixels, 0, pw, 0, 0, w, h);
			ByteBuffer rgba = ByteBuffer.allocateDirect(pixels.length * 4);
			for (int p : pixels)
				rgba.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
			rgba.position(0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, pw, ph, 0, GL10.GL_RGBA,
					GL10.GL_UNSIGNED_BYTE, rgba);
			name = names[0];
			textures.put(b, name);
		}
		return name;
	}

	/**
	 * Draws im with its point (ax, ay), as fractions of its size, at (x, y), scaled by sx, sy
	 * (negative mirrors) and turned by rotate degrees about that point, in argb times shade.
	 */
	public void drawImage(Image im, float x, float y, float ax, float ay, float sx, float sy,
			float rotate, int argb, Colour shade) {
		float l = -ax * im.width * sx, r = l + im.width * sx;
		float t = -ay * im.height * sy, b = t + im.height * sy;
		float cos = (float) Math.cos(Math.toRadians(rotate)), sin = (float) Math.sin(Math.toRadians(rotate));
		float[] corners = { l, t, r, t, l, b, r, b };
		for (int i = 0; i < 8; i += 2) {
			vertices.put(i, x + corners[i] * cos - corners[i + 1] * sin);
			vertices.put(i + 1, y + corners[i] * sin + corners[i + 1] * cos);
		}
		float pw = pow2(im.bitmap.getWidth()), ph = pow2(im.bitmap.getHeight());
		float u0 = im.left / pw, u1 = (im.left + im.width) / pw;
		float v0 = im.top / ph, v1 = (im.top + im.height) / ph;
		coords.put(new float[] { u0, v0, u1, v0, u0, v1, u1, v1 }).position(0);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture(im.bitmap));
		colour(argb, shade);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	void colour(int argb, Colour shade) {
		Colour c = new Colour(argb);
		gl.glColor4f(c.d_red * shade.d_red, c.d_green * shade.d_green, c.d_blue * shade.d_blue,
				c.d_alpha * shade.d_alpha);
	}

	public void drawLine(float x1, float y1, float x2, float y2, float width, int argb) {
		drawShape(GL10.GL_LINES, new float[] { x1, y1, x2, y2 }, width, argb);
	}

	public void drawCircle(float x, float y, float r, int segments, float width, int argb) {
		float[] points = new float[segments * 2];
		for (int i = 0; i < segments; i++) {
			double a = 2 * Math.PI * i / segments;
			points[2 * i] = x + r * (float) Math.cos(a);
			points[2 * i + 1] = y + r * (float) Math.sin(a);
		}
		drawShape(GL10.GL_LINE_LOOP, points, width, argb);
	}

	void drawShape(int mode, float[] points, float width, int argb) {
		FloatBuffer fb = buffer(points.length);
		fb.put(points).position(0);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glLineWidth(width);
		colour(argb, new Colour(-1));
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, fb);
		gl.glDrawArrays(mode, 0, points.length / 2);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}
}
