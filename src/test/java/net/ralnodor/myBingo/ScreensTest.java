/*
 * Covers the screens reached from Bingo and its helpers. The tests open About and doSetup through
 * the options menu, follow the stored setup choice and its result code back into Bingo, show
 * errorMsg's dialog and deliver a broadcast to CallGame. They also read raw resources and pictures
 * with Bit_tools. Each test starts a fresh Bingo and builds its options menu on a RoboMenu, so
 * items can be selected without a real menu.
 */
package net.ralnodor.myBingo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	ActivityController<Bingo> controller;
	Bingo bingo;
	RoboMenu menu;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(Bingo.class).setup();
		bingo = controller.get();
		menu = new RoboMenu(bingo);
		// The two items are added in order, so item 0 is About and item 1 is Setup.
		bingo.onCreateOptionsMenu(menu);
	}

	@After
	public void tearDown() {
		controller.destroy();
	}

	@Test
	public void aboutItemShowsTheVersionAndGoesBack() {
		assertEquals("About", menu.getItem(0).getTitle());
		bingo.onOptionsItemSelected(menu.getItem(0));
		Intent m_intent = shadowOf(bingo).getNextStartedActivity();
		assertEquals(About.class.getName(), m_intent.getComponent().getClassName());
		// 1920 is the screen height Bingo read from the display metrics in onCreate.
		assertEquals(1920, m_intent.getIntExtra("screenHeight", 0));

		// Replacing the height with 800 checks that About's image padding follows the extra.
		m_intent.putExtra("screenHeight", 800);
		About about = Robolectric.buildActivity(About.class, m_intent).setup().get();
		assertEquals("1.0(Android)", ((TextView) about.findViewById(R.id.about_text_ln2)).getText().toString());
		assertEquals(295, about.findViewById(R.id.about_imgview).getPaddingTop());
		about.findViewById(R.id.back_bt1).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void setupItemStoresTheSpeedAndReturnsTheStyle() {
		assertEquals("Setup", menu.getItem(1).getTitle());
		bingo.onOptionsItemSelected(menu.getItem(1));
		Intent m_intent = shadowOf(bingo).getNextStartedActivityForResult().intent;
		assertEquals("0", m_intent.getStringExtra("para"));

		ActivityController<doSetup> m_setup = Robolectric.buildActivity(doSetup.class, m_intent).setup();
		m_setup.get().findViewById(R.id.faster).performClick();
		m_setup.get().findViewById(R.id.opt_chk_box1).performClick();
		m_setup.get().findViewById(R.id.back_bt1).performClick();
		// The faster button with the checkbox returns 4, which onActivityResult treats as cartoon
		// style because it is at least 3.
		assertEquals(4, shadowOf(m_setup.get()).getResultCode());
		m_setup.pause().stop().destroy();

		bingo.onOptionsItemSelected(menu.getItem(1));
		Intent m_again = shadowOf(bingo).getNextStartedActivityForResult().intent;
		// The first setup run stored "1" under BINGO_INDEX, so the second run opens with faster
		// already checked.
		assertEquals("1", m_again.getStringExtra("para"));
		doSetup m_next = Robolectric.buildActivity(doSetup.class, m_again).setup().get();
		assertTrue(((RadioButton) m_next.findViewById(R.id.faster)).isChecked());
		m_next.findViewById(R.id.normal).performClick();
		m_next.findViewById(R.id.back_bt1).performClick();
		assertEquals(2, shadowOf(m_next).getResultCode());

		// Results are fed back by hand: 4 sets the cartoon flag and 1 clears it.
		shadowOf(bingo).receiveResult(m_intent, 4, null);
		assertTrue(bingo.isCartoonStyle);
		shadowOf(bingo).receiveResult(m_again, 1, null);
		assertFalse(bingo.isCartoonStyle);
	}

	@Test
	public void errorMsgShowsItsDialogAndGoesBack() {
		Intent m_intent = new Intent(bingo, errorMsg.class).putExtra("msg1", "Title").putExtra("msg2", "Message");
		errorMsg m_error = Robolectric.buildActivity(errorMsg.class, m_intent).setup().get();
		AlertDialog m_dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(m_dialog).getTitle().toString());
		assertEquals("Message", shadowOf(m_dialog).getMessage().toString());
		m_dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the button's handler run, and the handler finishes the activity.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(m_error.isFinishing());
	}

	@Test
	public void callGameBroadcastStartsBingo() {
		Application m_app = RuntimeEnvironment.getApplication();
		// An explicit component sends the broadcast straight to CallGame, and the test expects
		// Bingo to start with a "CallGame" extra.
		Intent m_call = new Intent().setComponent(new ComponentName(m_app, CallGame.class));
		m_app.sendBroadcast(m_call.putExtra("member_no", "7").putExtra("member_name", "Ann"));
		// The broadcast is only delivered when the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		Intent m_started = shadowOf(m_app).getNextStartedActivity();
		assertEquals(Bingo.class.getName(), m_started.getComponent().getClassName());
		assertTrue(m_started.hasExtra("CallGame"));
	}

	@Test
	public void bitToolsReadRawResourcesAndPictures() throws Exception {
		View m_view = bingo.mBingView;
		InputStream m_in = bingo.getResources().openRawResource(R.raw.color_0);
		byte[] m_raw = m_in.readAllBytes();
		Bit_tools m_tools = new Bit_tools();
		byte[] m_read = m_tools.readFile(m_view, R.raw.color_0, 4096);
		// readFile is expected to return the resource without its first four bytes, inside a
		// buffer that may be longer, so only that prefix is compared.
		assertArrayEquals(Arrays.copyOfRange(m_raw, 4, m_raw.length), Arrays.copyOf(m_read, m_raw.length - 4));
		// For the applaud resource, readFile is expected to return null.
		assertNull(m_tools.readFile(m_view, R.raw.applaud, 4096));

		Bitmap m_first = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		Bitmap m_second = Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888);
		m_first.eraseColor(Color.RED);
		m_second.eraseColor(Color.BLUE);
		ByteArrayOutputStream m_png = new ByteArrayOutputStream();
		m_second.compress(Bitmap.CompressFormat.PNG, 0, m_png);
		// A 5x4 blue PNG is placed in the buffer so that readBitmap decodes from a byte range.
		m_tools.buffer = m_png.toByteArray();
		assertEquals(5, m_tools.readBitmap(0, m_tools.buffer.length).getWidth());

		// merge is expected to stack the bitmaps top to bottom: the width is the larger one, 5,
		// and the height is 2 + 4 = 6. Row 1 comes from the red bitmap and row 2 from the blue
		// one.
		Bitmap m_merged = m_tools.merge(new Bitmap[] { m_first, m_second });
		assertEquals(5, m_merged.getWidth());
		assertEquals(6, m_merged.getHeight());
		assertEquals(Color.RED, m_merged.getPixel(0, 1));
		assertEquals(Color.BLUE, m_merged.getPixel(4, 2));
	}
}
