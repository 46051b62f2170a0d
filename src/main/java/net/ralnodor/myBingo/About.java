/*
 * Shows a full-screen about page with no title bar: a large logo, a version line and a back button
 * that closes the activity. The launching intent must supply the "Version" string and the
 * "screenHeight" int. The screen height is used to push the logo down so that the logo and text
 * block sit roughly centred vertically.
 */
package net.ralnodor.myBingo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class About extends Activity
{	private Button backButton;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private Drawable iconImage;
	private ImageView mImgView;
	private int mScreenHeight;
	private String mDevice = "(Android)";	
	/**
	 * Assumed pixel height of the logo-plus-text block; the centring below subtracts it from the
	 * screen height.
	 */
	private int mShowDataHight=210;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) 
    {	super.onCreate(icicle);
    	// The no-title request must come before setContentView, or Android throws when the feature
    	// is requested after the content is set.
    	requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setContentView(R.layout.about_layout);
    	iconImage=this.getResources().getDrawable(R.drawable.logo_large);
    	// getExtras returns null when the intent carries no extras, and the next line would then
    	// throw, so the caller must always attach them.
    	Bundle extras = getIntent().getExtras();
    	String version = extras.getString("Version"); 
   	
    	// A missing "screenHeight" reads as 0, which makes the top padding below negative.
    	mScreenHeight = extras.getInt("screenHeight");
  	
     	textView1 = (TextView)findViewById(R.id.about_text_ln1);
       	textView1.setTypeface(Typeface.DEFAULT_BOLD);
       	textView1.setTextColor(Color.BLACK);
       	mImgView = (ImageView)findViewById(R.id.about_imgview);
      	mImgView.setImageDrawable(iconImage);
      	// vertically center the logo and text block on the screen
     	int tmpTopPadding= (mScreenHeight-mShowDataHight)/2;
        mImgView.setPadding(0,tmpTopPadding, 0, 0);
       	textView2 = (TextView)findViewById(R.id.about_text_ln2);
       	// The device tag is appended directly with no space, so a version value V shows as V
       	// followed by "(Android)".
       	textView2.setText(version+mDevice);
      	textView2.setTextColor(Color.BLACK);
       	textView3 = (TextView)findViewById(R.id.about_text_ln3);
       	textView4 = (TextView)findViewById(R.id.about_text_ln4);
       	textView4.setTextColor(Color.BLACK);
        backButton = (Button)findViewById(R.id.back_bt1);
    	// The field initializer has already built backListener when the activity object was
    	// constructed, so it is non-null here.
    	backButton.setOnClickListener(backListener);
    }
 
	//Listen for button clicks that close this screen
   	private View.OnClickListener backListener = new View.OnClickListener() 
    {	 @Override
    	 public void onClick(View v) 
    	 {	 finish();
         }
     };  
}
