package com.t3.t3opengl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;

/**
 * Every sound of the game, by its file name without extension, each in its own MediaPlayer.
 */
public class GameAudio {
	static GameAudio instance;
	HashMap<String, MediaPlayer> sounds = new HashMap<String, MediaPlayer>();

	public static GameAudio getInstance() {
		if (instance == null)
			instance = new GameAudio();
		return instance;
	}

	/**
	 * Prepares every sound file in assets/dir.
	 */
	public void initialize(String dir) {
		AssetManager assets = t3.mainGame.getAssets();
		try {
			for (String file : assets.list(dir)) {
				AssetFileDescriptor fd = assets.openFd(dir + "/" + file);
				MediaPlayer mp = new MediaPlayer();
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
				mp.prepare();
				sounds.put(file.substring(0, file.lastIndexOf('.')), mp);
			}
			log.v("sounds prepared: " + sounds.keySet());
		} catch (IOException e) {
			log.e("GameAudio " + dir + ": " + e);
		}
	}

	public MediaPlayer get(String name) {
		return sounds.get(name);
	}

	/**
	 * Music: starts it, or resumes it where it was paused.
	 */
	public void playSound(String name) {
		if (!get(name).isPlaying())
			get(name).start();
	}

	public void pauseSound(String name) {
		if (get(name).isPlaying())
			get(name).pause();
	}

	/**
	 * The next playSound starts it from the beginning.
	 */
	public void stopSound(String name) {
		pauseSound(name);
		get(name).seekTo(0);
	}

	/**
	 * A short effect, from its beginning.
	 */
	public void playSfx(String name) {
		get(name).seekTo(0);
		get(name).start();
	}

	public void setMute(boolean mute) {
		float volume = mute ? 0 : 1;
		for (MediaPlayer mp : sounds.values())
			mp.setVolume(volume, volume);
	}
}
