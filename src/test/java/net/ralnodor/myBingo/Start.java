/*
 * Runs Bingo like a phone would rather than testing it. It draws the whole window into an
 * offscreen bitmap again and again and advances the main looper by the real time elapsed, so the
 * one-second tick and other posted work fire at real pace. It prints each newly spoken text and
 * saves the last frame as a PNG. The run length comes from the "seconds" system property.
 */
package net.ralnodor.myBingo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The start, not a test: runs Bingo as a phone would for -Dseconds (default 20), drawing its
 * window frame after frame, printing each call and writing the last frame to target/bingo.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		long m_seconds = Long.parseLong(System.getProperty("seconds", "20"));
		ActivityController<Bingo> controller = Robolectric.buildActivity(Bingo.class).setup();
		Bingo bingo = controller.get();
		View m_window = bingo.getWindow().getDecorView();
		// The frame takes the decor view's size after setup has laid the window out.
		Bitmap m_frame = Bitmap.createBitmap(m_window.getWidth(), m_window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(m_frame);
		// The latest speech instance is the one Bingo created in onCreate.
		TextToSpeech m_tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		int m_said = 0;
		long m_start = System.currentTimeMillis();
		long m_last = m_start;
		while (System.currentTimeMillis() - m_start < m_seconds * 1000) {
			m_window.draw(canvas);
			long m_now = System.currentTimeMillis();
			// Idling for the wall time since the previous pass keeps looper time in step with real
			// time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(m_now - m_last));
			m_last = m_now;
			List<String> m_spoken = shadowOf(m_tts).getSpokenTextList();
			// m_said marks the first entry not yet printed, so each call is printed exactly once.
			for (; m_said < m_spoken.size(); m_said++) System.out.println(m_spoken.get(m_said));
		}
		// FileOutputStream throws if the target directory does not exist.
		try (FileOutputStream m_out = new FileOutputStream("target/bingo.png")) {
			m_frame.compress(Bitmap.CompressFormat.PNG, 100, m_out);
		}
		controller.destroy();
		System.out.println("wrote target/bingo.png");
	}
}
