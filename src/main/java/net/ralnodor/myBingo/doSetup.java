/*
 * Full-screen settings screen that lets the player pick a normal or faster speed and tick an
 * option box, then returns a result code to its caller. The caller passes an integer string as the
 * "para" extra, and onCreate restores the saved speed from shared preferences and checks the
 * matching radio button. Pressing back runs backListener_1, which turns the selection, the para
 * value and the box into a result code and finishes. Finishing triggers onPause, which writes
 * speed_index back under the same preference key, so loadPrefs and savePrefs share speed_index as
 * their state.
 */
package net.ralnodor.myBingo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class doSetup extends Activity implements RadioGroup.OnCheckedChangeListener{

	public String CURRENINFO = "craps";

	private boolean updateOk = false;		
	private final String MY_PUZ_TABLE = "setup_TABLE";
	private String myFileName = "isTest.puz";
	private String myCooki = "http://";
	private String defaultCooki = "http://www.nytimes.com/specials/puzzles/classic.puz";
	private byte[] httpByte;
	private byte[] tmp_data;
	private TextView tv;		
	// GUI CONTROL
	private final String MY_DATABASE_ALM = "myKeno";
	private final String MY_PARA_TABLE = "Keno_ini";
	public int[] prePuzUTF;
	private String[] mPuzNameStrings;		
	private String[] nameBox; 
	private Button backButton;
	private RadioGroup mRadioGroup;
	private RadioButton r1Button, r2Button;	
	private CheckBox box1;
	// show dialog
	private ProgressDialog pgd;
	private boolean m_dn_load_ok = false;
	private boolean dnFinish = false;
	private int m_type = -1;
	private SQLiteDatabase myDB;	
    String m_data1 = "";	
	/**
	 * Speed choice as a string, "0" for normal and "1" for faster; this default applies until a
	 * saved preference replaces it.
	 */
	String speed_index = "0";
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Bundle extras = getIntent().getExtras();
    	m_data1 = extras.getString("para");		
		setContentView(R.layout.setup_layout);
		// Prefs load before the radio buttons are set, because speed_index picks the checked one.
		// "0" selects normal, "1" selects faster, and any other value checks neither.
		loadPrefs();
		mRadioGroup = (RadioGroup) findViewById(R.id.menu);
		r1Button = (RadioButton) findViewById(R.id.normal);
		r2Button = (RadioButton) findViewById(R.id.faster);
		if (speed_index.equals("0") ) r1Button.setChecked(true);
		if (speed_index.equals("1") ) r2Button.setChecked(true);
		box1 = (CheckBox) findViewById(R.id.opt_chk_box1);
		backButton = (Button) findViewById(R.id.back_bt1);
		backButton.setOnClickListener(backListener_1); 
	    //Respond to Radio Button selection...
		mRadioGroup.setOnCheckedChangeListener(this);
		if (m_data1!=null){
			Log.d("dev say :" , "m_data1=" + m_data1); 
			// parseInt throws NumberFormatException on a non-numeric para, so such input fails at
			// creation instead of at the back press.
			Integer.parseInt(m_data1);
		}
	}  
    
	@Override
	protected void onStart() {
		super.onStart();
	}	
	
	 @Override
	 protected void onPause(){
		 super.onPause();
	     // finish() leads to onPause, so the speed_index chosen in the back listener is saved here.
	     savePrefs();
	 }

	public void my_check() {
	}
	
	void do_save_para()
	{}

	/**
	 * isCorrent is fixed at false, so the result is RESULT_CANCELED, and it becomes 1 with the
	 * activity finishing only when tmp_data is non-null.
	 */
	public void do_work() {
		boolean isCorrent = false;
		if (isCorrent) {
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		if (isCorrent) {
			finish();
			m_dn_load_ok = true;
			dnFinish = true;

		} else if (tmp_data!=null) {
			setResult(1);			
			finish();
		}
	}

	public byte[] getRawData()
	{
		return httpByte;
	}
    public boolean getUpdateOk()
    {
    	return updateOk;
    }
 

	private void openDB() {
	}

	private void get_ParaSetting (SQLiteDatabase myDB, Cursor c) {
	}	
    
    /**
     * Strips, in place, the head's length from the front and the suffix from the end of each entry
     * ending with checkItsEnd, without checking that the head matches; head "d/" and suffix ".puz"
     * turn "d/abc.puz" into "abc". A null array comes back as null.
     */
    private String[] cutEndsWithInStringArray(String checkItsHead, 
            String checkItsEnd,String[] fileEndings) {
    	 if (fileEndings != null) {
	            for (int i = 0; i < fileEndings.length; i++) {
	                int m_len = fileEndings[i].length();
	                int m_start = checkItsHead.length();
	                if (fileEndings[i].endsWith(checkItsEnd))
	                	fileEndings[i] = fileEndings[i].subSequence(
	                		m_start, m_len - checkItsEnd.length()).toString();
	        }
	            return fileEndings;
    	 } else
			   return fileEndings;
    }
    
	/**
	 * Copies the mPuzName column of every setup_TABLE row, in cursor order, into mPuzNameStrings;
	 * with no rows the array is left as it was.
	 */
	private void get_browsePuz(SQLiteDatabase myDB) {
		int i = 0;
			Cursor c = myDB.query(MY_PUZ_TABLE, null, null, null, null, null,	null);
		    int m_acc = c.getCount(); 
			if (m_acc!=0)	
			{
				mPuzNameStrings = new String[m_acc];
				int m_puzName = c.getColumnIndexOrThrow("mPuzName");
				if (c != null && c.moveToFirst()) {
					do {
 						String m_rawData = c.getString(m_puzName); 
						mPuzNameStrings[i] = m_rawData;
						i++;
					}while (c.moveToNext());						
				}				
			}
			
		}
	
	/**
	 * Selection changes are not acted on here; the back listener reads the checked button itself.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {					
	}	
	
	private View.OnClickListener backListener_1 = new View.OnClickListener() {
	public void onClick(View v) {
		int m_id_0 = mRadioGroup.getId();        
		int m_id = mRadioGroup.getCheckedRadioButtonId();   
		// Uses the checked id's offset from the group id: 1 selects normal, 2 selects faster. Any
		// other offset keeps speed_index.
		if (m_id-m_id_0==1) speed_index="0";
		if (m_id-m_id_0==2) speed_index="1";
		// A checked box adds 3, shifting the codes 0 to 2 into 3 to 5.
		int m_box1 = 0;
		if ((box1.isChecked()) ) m_box1 = 3;		
		// Code 0 when para is 0 and normal is checked, or para is non-zero and normal is not.
		// Otherwise code 1 if para is 0, else 2. Example: para "0", faster checked, box checked
		// gives 4.
		if ((Integer.parseInt(m_data1)==0) && (m_id==R.id.normal)){
			setResult(0+m_box1, null);
		}
		else if ((Integer.parseInt(m_data1)!=0) && (m_id!=R.id.normal)){
			setResult(0+m_box1, null);
		} 
		else {
			if ((Integer.parseInt(m_data1)==0)){
				setResult(1+m_box1, null);				
			}
			else {
				setResult(2+m_box1, null);
			}
		}
		finish();
	}
};
	/**
	 * Reports code 2, or 5 with the box checked, whatever the radio choice or para value.
	 */
	private View.OnClickListener backListener = new View.OnClickListener() {
	public void onClick(View v) {			
		int m_box1 = 0;
		if ((box1.isChecked()) ) m_box1 = 3;		
		setResult(2+m_box1, null);
		finish();
	}
};
	/**
	 * A missing or empty BINGO_INDEX keeps the current speed_index, so a first run uses "0".
	 */
	void loadPrefs(){
		  SharedPreferences prefs = getSharedPreferences("BINGO_PREF", Activity.MODE_PRIVATE);
		  String pref_index = prefs.getString("BINGO_INDEX", "");
		  Log.e("dev say: restorePrefs()", "pref_index=" + pref_index);
		  if (!"".equals(pref_index)){
			  speed_index = pref_index; 
		  }	     
	     }
	  /**
	   * commit() writes synchronously, so the choice is stored before the activity goes away.
	   */
	  void savePrefs(){
	     Log.e("dev say: savePrefs()", "speed_index=" + speed_index);
	     SharedPreferences settings = getSharedPreferences("BINGO_PREF", Activity.MODE_PRIVATE);
	     settings.edit().putString("BINGO_INDEX", speed_index).commit();
	 }
	  
}
