/*
 * Full-screen activity over a plain bg_0 background that shows an alert dialog, titled by the
 * "msg1" extra with "msg2" as its message, and closes itself when the dialog's positive button is
 * pressed.
 */
package net.ralnodor.myBingo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class errorMsg extends Activity {
	
    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	private final int FP = ViewGroup.LayoutParams.FILL_PARENT;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LinearLayout linearLayout = new LinearLayout(this);
	    linearLayout.setOrientation(LinearLayout.VERTICAL);
	    linearLayout.setBackgroundResource(R.drawable.bg_0);
	    setContentView(linearLayout);      
	    Bundle extras = getIntent().getExtras();
    	String m_data1 = extras.getString("msg1");
    	String m_data2 = extras.getString("msg2");    	
    	showDialog (m_data1, m_data2);
	}
	/**
	 * An overload taking two strings, not the framework's managed showDialog(int): it builds and
	 * shows a new AlertDialog holding the inflated dialog_layout view on every call.
	 */
	public void showDialog(String m_title, String m_St) {

		View textEntryView = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);

		new AlertDialog.Builder(this) 
				.setTitle(m_title) 
				.setMessage(m_St) 
				.setIcon(R.drawable.icon)
				.setView(textEntryView)
				.setPositiveButton(
						"確定",
						new DialogInterface.OnClickListener() {
	
							public void onClick(DialogInterface dialog,
									int arg1) { 
								// Finishing the activity on the button press removes the otherwise
								// empty screen along with the dialog.
								finish();
							}

						}).create().show();

	}
}
