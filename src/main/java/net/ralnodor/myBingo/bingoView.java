/*
 * Draws the player's 5x5 card and circles every number the ball strip has already shown. It also
 * draws a ball-machine frame to the right of the card, the PayOut table below it and the Bankroll
 * bar, whose cash is taken from the payout row for the best line. Marking never copies the draw:
 * isMarked reads the strip's bingo_Number and runing_acc each time, so the marks and the cash
 * follow the strip as it advances. Bingo assigns mBallView after inflation, and that must happen
 * before the first draw. A touch deals a new card only while isCanChangeCard is set.
 */
package net.ralnodor.myBingo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The board under rtBallView's strip: the player's card over bingo_lay, the ball machine, the
 * payout table and the status bar.
 */
public class bingoView extends View {

	public Bitmap bingo_lay;
	public boolean isPlayStart = false;
	public boolean isCanChangeCard = false;
	public Bankroll mBankroll;
	rtBallView mBallView;
	private PayOut mPayOut;
	/**
	 * Holds four ball-machine frames, which are cycled while ball_animate is on.
	 */
	private Bitmap[] balls = new Bitmap[4];
	private boolean ball_animate = false;
	private int ball_acc = 0;
	private Paint m_paint = new Paint();
	private Paint mark_paint = new Paint();

	// card[k*5 + r] is row r of column k (B, I, N, G, O).
	int[] card = new int[25];

	public bingoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bingo_lay = BitmapFactory.decodeResource(getResources(), R.drawable.bingo_lay);
		int[] m_ids = { R.drawable.balls_0, R.drawable.balls_1, R.drawable.balls_2, R.drawable.balls_3 };
		for (int i = 0; i < balls.length; i++) balls[i] = BitmapFactory.decodeResource(getResources(), m_ids[i]);
		m_paint.setAntiAlias(true);
		m_paint.setARGB(255, 0, 0, 0);
		m_paint.setTextAlign(Paint.Align.CENTER);
		// The text size is a tenth of the layout width, which is half a card cell.
		m_paint.setTextSize(bingo_lay.getWidth() / 10);
		mark_paint.setAntiAlias(true);
		mark_paint.setARGB(255, 255, 160, 0);
		mPayOut = new PayOut(this);
		mPayOut.setPostion(0, bingo_lay.getHeight());
		// The bar starts with zero size and gets its real size in onSizeChanged.
		mBankroll = new Bankroll(0, 0, false);
		// The card is dealt here, so onDraw never sees the zero-filled array.
		new_card();
	}

	// Column k holds five different numbers of 15k+1..15k+15.
	void new_card() {
		for (int k = 0; k < 5; k++) {
			ArrayList<Integer> m_list = new ArrayList<Integer>();
			// For example, k = 2 (the N column) fills the list with 31..45.
			for (int i = 1; i <= 15; i++) m_list.add(15 * k + i);
			Collections.shuffle(m_list);
			// Taking the first five entries of the shuffled list gives five distinct numbers in
			// the column's range.
			for (int r = 0; r < 5; r++) card[k * 5 + r] = m_list.get(r);
		}
	}

	// A number is marked once rtBallView has shown it.
	boolean isMarked(int m_num) {
		// The search covers draw indexes 0 through runing_acc, clamped to the last index. For
		// example, runing_acc 1 checks indexes 0 and 1, and a short draw of three numbers never
		// reads past index 2. A negative runing_acc marks nothing.
		int m_last = Math.min(mBallView.runing_acc, mBallView.bingo_Number.length - 1);
		for (int i = 0; i <= m_last; i++) {
			if (mBallView.bingo_Number[i] == m_num) return true;
		}
		return false;
	}

	// The most marked numbers in one row, column or diagonal.
	int best_line() {
		int m_best = 0;
		int m_d1 = 0, m_d2 = 0;
		for (int i = 0; i < 5; i++) {
			int m_row = 0, m_col = 0;
			for (int j = 0; j < 5; j++) {
				// card[j*5 + i] steps across the columns at a fixed row i, which gives row i;
				// card[i*5 + j] walks down column i.
				if (isMarked(card[j * 5 + i])) m_row++;
				if (isMarked(card[i * 5 + j])) m_col++;
			}
			m_best = Math.max(m_best, Math.max(m_row, m_col));
			// Index i*6 gives 0, 6, 12, 18, 24 for one diagonal, and i*4 + 4 gives 4, 8, 12, 16,
			// 20 for the other. The result is 0..5.
			if (isMarked(card[i * 5 + i])) m_d1++;
			if (isMarked(card[i * 5 + 4 - i])) m_d2++;
		}
		return Math.max(m_best, Math.max(m_d1, m_d2));
	}

	void set_ball_animate(boolean m_on) {
		ball_animate = m_on;
		// postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
		postInvalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mBankroll.setWH(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(bingo_lay, 0, 0, null);
		int m_cell = bingo_lay.getWidth() / 5;
		for (int k = 0; k < 5; k++) {
			for (int r = 0; r < 5; r++) {
				int m_x = k * m_cell + m_cell / 2;
				int m_y = r * m_cell + m_cell / 2;
				if (isMarked(card[k * 5 + r])) canvas.drawCircle(m_x, m_y, m_cell * 2 / 5, mark_paint);
				// Shifting the baseline down a third of the text size roughly centres the number
				// in its cell.
				canvas.drawText(String.valueOf(card[k * 5 + r]), m_x, m_y + m_paint.getTextSize() / 3, m_paint);
			}
		}

		// The frame index advances 0, 1, 2, 3, 0 on each draw while animating and drops to frame 0
		// otherwise.
		if (ball_animate) ball_acc = (ball_acc + 1) % balls.length;
		else ball_acc = 0;
		canvas.drawBitmap(balls[ball_acc], bingo_lay.getWidth() + m_cell / 2, 0, null);

		mPayOut.draw(canvas, 5);
		// The column is 5 minus the best line, taken from row 5 of the rate table. For example,
		// BoardTest expects 0 for two marks in a line, 3 for three, 12 for four and 820 for five.
		mBankroll.setshowCash(mPayOut.getPayoutRate()[5][5 - best_line()]);
		mBankroll.accountdraw(canvas);
		// Invalidating from inside onDraw asks for the next frame, so the board redraws
		// continuously while the animation is on.
		if (ball_animate) invalidate();
	}

	// The card may be changed only while rtBallView allows it.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN deals a new card. Every event is consumed, so the view keeps receiving
		// the rest of the gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN && isCanChangeCard) {
			new_card();
			invalidate();
		}
		return true;
	}
}
