/*
 * Drives a real Bingo activity under Robolectric through its ball strip. The tests check that the
 * first number is spoken at start and the next one after a slide, and that play ends once the draw
 * is past its last number. They also check the hit_acc window in which the card may change and
 * that the tick starts a new game at 180. Each test builds a fresh activity and destroys it
 * afterwards, which removes the tick and shuts down speech. Drawing goes to an offscreen 1080x90
 * canvas.
 */
package net.ralnodor.myBingo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BingoTest {

	ActivityController<Bingo> controller;
	Bingo bingo;
	rtBallView balls;
	Canvas strip = new Canvas(Bitmap.createBitmap(1080, 90, Bitmap.Config.ARGB_8888));

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(Bingo.class).setup();
		bingo = controller.get();
		balls = (rtBallView) bingo.findViewById(R.id.rtBallView);
	}

	@After
	public void tearDown() {
		controller.destroy();
	}

	/**
	 * The column letter comes from (n - 1) / 15. For example, 16 gives index 1 and "I 16", and 75
	 * gives index 4 and "O 75".
	 */
	static String call(int m_i) {
		return "BINGO".charAt((m_i - 1) / 15) + " " + m_i;
	}

	String lastSpoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	// Lets time_check's next tick post a slide, runs it on the main looper, then draws the slide's
	// frames.
	void nextTick() throws InterruptedException {
		balls.sec_acc = 4;
		long m_end = System.currentTimeMillis() + 3000;
		// The loop polls every 10 ms for up to three seconds of wall time, idling the main looper
		// so posted work runs. It stops once a slide starts or play has ended.
		while (!balls.move_animate && bingo.mBingView.isPlayStart && System.currentTimeMillis() < m_end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (int i = 0; i < 11; i++) balls.draw(strip);
	}

	@Test
	public void startCallsTheFirstNumberAndTheNextAfterItsSlide() throws Exception {
		assertEquals(75, balls.bingo_Number.length);
		// onCreate's new_game has already called the first number before the test begins.
		assertEquals(call(balls.bingo_Number[0]), lastSpoken());
		nextTick();
		assertEquals(1, balls.runing_acc);
		assertEquals(call(balls.bingo_Number[1]), lastSpoken());
	}

	@Test
	public void playEndsAndTheCardWindowOpensBeforeTheNextDraw() throws Exception {
		int[] m_first = balls.bingo_Number;
		// Moving runing_acc past the last index makes the next tick end play.
		balls.runing_acc = m_first.length;
		nextTick();
		assertFalse(bingo.mBingView.isPlayStart);

		// Each pair is a hit_acc value and the expected flag; the expected values put the window
		// at 160..174 inclusive, with one case just outside each end.
		int[][] m_window = { { 159, 0 }, { 160, 1 }, { 174, 1 }, { 175, 0 } };
		for (int[] m_case : m_window) {
			// Clearing the flag first keeps a true left over from the previous case from passing
			// this one.
			bingo.mBingView.isCanChangeCard = false;
			bingo.hit_acc = m_case[0];
			balls.draw(strip);
			assertEquals("hit_acc " + m_case[0], m_case[1] == 1, bingo.mBingView.isCanChangeCard);
		}

		// From 178, one second of looper time makes 179; the next second reaches 180 and starts a
		// game in the same tick, which resets the count to 0.
		bingo.hit_acc = 178;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(179, bingo.hit_acc);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(bingo.mBingView.isPlayStart);
		assertEquals(0, bingo.hit_acc);
		assertNotSame(m_first, balls.bingo_Number);
		assertEquals(0, balls.runing_acc);
	}
}
