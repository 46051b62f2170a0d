/*
 * Runs the bingo caller screen. new_game shuffles the numbers 1..75, hands the draw to the ball
 * strip and marks the board as playing. A one-second tick on the main thread counts seconds only
 * while the board is not playing, and it starts the next game when the count reaches 180. onCreate
 * links the board and the strip to each other before the first new_game, because new_game and the
 * board's marking both read across that link. sayString speaks a text and also shows it in the
 * board's bankroll bar.
 */
package net.ralnodor.myBingo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The caller: rtBallView shows and calls a shuffled draw of 1..75 over the bingoView board. Three
 * minutes after the last number (hit_acc reaching 180) the next game starts.
 */
public class Bingo extends Activity {

	public int screenWidth, screenHeight;
	public bingoView mBingView;
	public boolean isCartoonStyle = false;
	// Seconds since the last game ended.
	public int hit_acc = 0;
	private rtBallView mBallView;
	private TextToSpeech mTts;
	private Handler mHandler = new Handler();

	// One tick a second on the main thread.
	private Runnable mTick = new Runnable() {
		public void run() {
			// The count grows only after something outside this class clears isPlayStart; new_game
			// sets the flag again and resets the count, so the counter is frozen during play.
			if (!mBingView.isPlayStart) hit_acc++;
			// The check comes after the increment, so a count of 179 becomes 180 and starts the
			// game in the same tick; BingoTest depends on that order.
			if (hit_acc >= 180) new_game();
			// The runnable re-posts itself, so one tick is always pending until onDestroy removes
			// it.
			mHandler.postDelayed(this, 1000);
		}
	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// On Android a window feature must be requested before setContentView adds content, so
		// this call has to stay ahead of that step.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		setContentView(R.layout.main);
		mTts = new TextToSpeech(this, null);
		mBingView = (bingoView) findViewById(R.id.bingoView);
		mBallView = (rtBallView) findViewById(R.id.rtBallView);
		// Each view is given its link to the other before new_game, because set_arr_number and the
		// board's isMarked both go through these references.
		mBingView.mBallView = mBallView;
		mBallView.setMain(this);
		new_game();
		mBallView.start_time_ck();
		mHandler.postDelayed(mTick, 1000);
	}

	void new_game() {
		// The list of 1..75 is shuffled and then copied into a fresh int array, so each game gets
		// a new array object. For example, m_number[0] is the first number the strip calls.
		ArrayList<Integer> m_list = new ArrayList<Integer>();
		for (int i = 1; i <= 75; i++) m_list.add(i);
		Collections.shuffle(m_list);
		int[] m_number = new int[75];
		for (int i = 0; i < 75; i++) m_number[i] = m_list.get(i);
		mBallView.set_arr_number(m_number);
		mBingView.isPlayStart = true;
		mBingView.set_ball_animate(true);
		hit_acc = 0;
	}

	public void sayString(String m_text) {
		// QUEUE_FLUSH cuts off any call that is still being spoken, and the text itself serves as
		// the utterance id.
		mTts.speak(m_text, TextToSpeech.QUEUE_FLUSH, null, m_text);
		mBingView.mBankroll.setshowMsg(m_text);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, Menu.FIRST, 0, R.string.menu_about);
		menu.add(0, Menu.FIRST + 1, 0, R.string.menu_setup);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == Menu.FIRST) {
			Intent i = new Intent(this, About.class);
			try {
				// This reads the activity's own version name; if the lookup fails, About is
				// started without the "Version" extra.
				i.putExtra("Version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			i.putExtra("screenHeight", screenHeight);
			startActivity(i);
		} else {
			Intent i = new Intent(this, doSetup.class);
			// The stored BINGO_INDEX string is passed along, with "0" when nothing has been saved
			// yet.
			i.putExtra("para", getSharedPreferences("BINGO_PREF", MODE_PRIVATE).getString("BINGO_INDEX", "0"));
			startActivityForResult(i, 0);
		}
		return true;
	}

	// doSetup's result code adds 3 when the cartoon style box is checked.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code matters. For example, 4 gives true, while 2 or 1 gives false.
		isCartoonStyle = resultCode >= 3;
	}

	@Override
	protected void onDestroy() {
		// Removing the pending tick first keeps new_game from running again while the activity is
		// being torn down.
		mHandler.removeCallbacks(mTick);
		mBallView.isRun = false;
		mTts.shutdown();
		super.onDestroy();
	}
}
