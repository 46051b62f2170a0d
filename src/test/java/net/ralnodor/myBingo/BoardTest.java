/*
 * Checks the board against draws set directly on the strip through set_arr_number and runing_acc.
 * The tests cover marking, the touch window, the cash paid for the best line, the PayOut table's
 * text layout and the Bankroll bar's layout. Each test uses the real activity's board and strip.
 * TextCanvas records text calls instead of pixels, so positions and sizes can be compared exactly.
 */
package net.ralnodor.myBingo;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardTest {

	ActivityController<Bingo> controller;
	Bingo bingo;
	bingoView board;
	rtBallView balls;
	Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1830, Bitmap.Config.ARGB_8888));

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(Bingo.class).setup();
		bingo = controller.get();
		board = bingo.mBingView;
		balls = (rtBallView) bingo.findViewById(R.id.rtBallView);
	}

	@After
	public void tearDown() {
		controller.destroy();
	}

	// Records each text drawn, where and at which size.
	static class TextCanvas extends Canvas {
		List<String> texts = new ArrayList<String>();
		List<float[]> places = new ArrayList<float[]>();

		TextCanvas() {
			super(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			// Each entry holds x, y, text size and measured width, at indexes 0 to 3.
			places.add(new float[] { x, y, paint.getTextSize(), paint.measureText(text) });
		}
	}

	@Test
	public void marksFollowTheDraw() {
		int[] card = board.card;
		// Right after set_arr_number only index 0 is expected to count, so the test relies on
		// runing_acc being reset to 0.
		balls.set_arr_number(new int[] { card[0], card[6], card[12] });
		assertTrue(board.isMarked(card[0]));
		assertFalse(board.isMarked(card[6]));
		balls.runing_acc = 2;
		assertTrue(board.isMarked(card[6]) && board.isMarked(card[12]));

		// This picks the smallest number in 1..75 that is not on the card. With it first and
		// runing_acc at 0, card[0] at index 1 stays unmarked.
		int m_off = IntStream.rangeClosed(1, 75).filter(n -> Arrays.stream(card).noneMatch(c -> c == n)).findFirst().getAsInt();
		balls.set_arr_number(new int[] { m_off, card[0] });
		for (int m_num : card) assertFalse(board.isMarked(m_num));
	}

	@Test
	public void touchChangesTheCardOnlyInsideTheWindow() {
		Canvas m_strip = new Canvas(Bitmap.createBitmap(1080, 90, Bitmap.Config.ARGB_8888));
		// Only hit_acc 165 lies inside the card-change window.
		int[][] m_cases = { { 0, 0 }, { 165, 1 }, { 176, 0 } };
		for (int[] m_case : m_cases) {
			bingo.hit_acc = m_case[0];
			balls.draw(m_strip);
			int[] m_before = board.card.clone();
			board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
			assertEquals("hit_acc " + m_case[0], m_case[1] == 1, !Arrays.equals(m_before, board.card));
		}
	}

	@Test
	public void barPaysTheBestLine() {
		int[] card = board.card;
		// pay for 2 in a row, 3 in a row, 4 in a column, 5 on each diagonal
		int[][] m_lines = { { card[0], card[5] }, { card[1], card[6], card[11] }, { card[10], card[11], card[12], card[13] },
				{ card[0], card[6], card[12], card[18], card[24] }, { card[4], card[8], card[12], card[16], card[20] } };
		// Each case's expected cash goes through onDraw. For example, two marks give best_line 2,
		// which reads column 3 of row 5, and that is 0.
		int[] m_pay = { 0, 3, 12, 820, 820 };
		for (int i = 0; i < m_lines.length; i++) {
			balls.set_arr_number(m_lines[i]);
			// Setting runing_acc to the last index marks every number in the case.
			balls.runing_acc = m_lines[i].length - 1;
			board.draw(canvas);
			assertEquals(m_pay[i], board.mBankroll.getshowCash());
		}
	}

	@Test
	public void payOutTableSkipsZerosAndKeepsTheirLines() {
		PayOut m_payout = new PayOut(board);
		m_payout.setPostion(10, 50);
		TextCanvas m_canvas = new TextCanvas();
		// Passing 1 is expected to draw no text at all.
		m_payout.draw(m_canvas, 1);
		assertTrue(m_canvas.texts.isEmpty());

		m_payout.getPayoutRate()[5][1] = 0;
		m_payout.draw(m_canvas, 5);
		// Row 5 is expected to show only its non-zero entries once column 1 is zeroed. The y
		// values are fixed relative to setPostion(10, 50).
		assertEquals(Arrays.asList("Hits Payout", "5", "820", "3", "3"), m_canvas.texts);
		assertEquals(61f, m_canvas.places.get(0)[1], 0);
		assertEquals(75f, m_canvas.places.get(1)[1], 0);
		assertEquals(144f, m_canvas.places.get(2)[0], 0);
		assertEquals(103f, m_canvas.places.get(3)[1], 0);

		TextCanvas m_slots = new TextCanvas();
		m_payout.slot_draw(m_slots);
		// slot_draw is expected to write 60 texts.
		assertEquals(60, m_slots.texts.size());
	}

	@Test
	public void bankrollCentresTheMessageAndShrinksOnlyALongOne() {
		Bankroll m_roll = new Bankroll(320, 480, false);
		m_roll.setshowCash(12);
		String[] m_msgs = { "B 6", "a call of 17 char" };
		// The short message keeps size 18, while the 17-character one is drawn at 13.
		float[] m_sizes = { 18, 13 };
		for (int i = 0; i < 2; i++) {
			TextCanvas m_canvas = new TextCanvas();
			m_roll.setshowMsg(m_canvas, m_msgs[i]);
			float[] m_msg = m_canvas.places.get(0);
			float[] m_cash = m_canvas.places.get(1);
			assertEquals(m_sizes[i], m_msg[2], 0);
			// The message is centred with integer truncation plus 20, and its baseline sits 8
			// pixels above the 480 bottom.
			assertEquals((320 - (int) m_msg[3]) / 2 + 20, m_msg[0], 0);
			assertEquals(472f, m_msg[1], 0);
			assertEquals("$12", m_canvas.texts.get(1));
			assertEquals(18f, m_cash[2], 0);
			// The cash, prefixed with "$", is right-aligned 12 pixels from the right edge.
			assertEquals(320 - (int) m_cash[3] - 12, m_cash[0], 0);
		}
	}
}
