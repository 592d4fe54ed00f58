package com.t3.t3opengl;

/**
 * Text manager. The game draws its text from images, so it holds nothing yet.
 */
public class TextMgr {
}
