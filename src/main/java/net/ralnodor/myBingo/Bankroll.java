/*
 * Paints a status bar across the bottom 30 pixels of a canvas: a dark blue strip with a message
 * roughly centred in it and the cash amount, prefixed by "$", right-aligned. The owner stores the
 * screen size, message and cash through the setters, and accountdraw repaints purely from those
 * fields. The setshowMsg overload that takes a Canvas also repaints at once; the other one only
 * stores the text until the next accountdraw.
 */
package net.ralnodor.myBingo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

class Bankroll 
{	private RectF mRect;
	private int msgX = 194;
	private int msgY = 400;
	private boolean isShowMoneyImage;
	private int moveX;
	private int moveY;
	private Paint mBRoll_Paint;
	private Paint mBar_Paint;
	private int showCash;	
    private String showMsg;
    private int screenWidth = 0;
    private int screenHeight = 0;
	/**
	 * Divisor applied in setshowCash; at 1 the cash is stored exactly as given.
	 */
	private int m_dollarBase = 1;
	private int tmpWid = 0;
    private int m_textSize=18;
    
	public Bankroll(int w, int h, boolean showMImage)
	{	screenWidth = w;
	    screenHeight = h;
	    showMsg = " ";
	    isShowMoneyImage=showMImage;
	    mBRoll_Paint = new Paint();
		mBRoll_Paint.setAntiAlias(true);
	    mBRoll_Paint.setARGB(255, 0, 0, 0);
 	    mBRoll_Paint.setTextSize(m_textSize);
        mBRoll_Paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.ITALIC ));
 
		mBar_Paint = new Paint();
		mBar_Paint.setAntiAlias(true);
		mBar_Paint.setARGB(255, 0, 0, 107);
		mRect = new RectF(0,0,0,0);
	}

    public void setWH(int w, int h) 
    {	screenWidth = w;
        screenHeight = h;
    }
 
    public void setMoveXY(int nx, int ny) 
    {	moveX = nx;
        moveY = ny;
    }
    
    void accountdraw(Canvas g)
	{	
		// The bar covers the full width and the last 30 pixel rows of the stored height, so setWH
		// must be called whenever the surface size changes.
		mRect.set(0, screenHeight-30, screenWidth, screenHeight);
		g.drawRect(mRect, mBar_Paint);
		
		if (isShowMoneyImage == true)
		{	tmpWid=16;
		}
		else
		{	tmpWid=0;
		}

		 float[] widths = new float[showMsg.length()];
		 // ncount is the number of characters measured. Above 16 characters the message is drawn
		 // at size 13, and the size is restored to m_textSize after the message is drawn so the
		 // cash text keeps the normal size.
		 int ncount = mBRoll_Paint.getTextWidths(showMsg, widths);
		
		// long messages use a smaller font
		if (ncount > 16)
		{	mBRoll_Paint.setTextSize(13);
		}

		float msf =  mBRoll_Paint.measureText(showMsg );
        int msw = (int) msf;

        mBRoll_Paint.setARGB(255, 0, 0, 0);
        mBRoll_Paint.setARGB(255, 250, 250, 250);
        // Example: width 320 and a message 100 px wide give x = (320 - 100) / 2 + 20 = 130, with
        // the baseline 8 px above the bottom edge.
        g.drawText(showMsg, (screenWidth - msw)/2+20, screenHeight-8, mBRoll_Paint);

        mBRoll_Paint.setTextSize(m_textSize);
     
        String msstr="$"+showCash;
        msf =  mBRoll_Paint.measureText( msstr );
        msw = (int) msf;

        // Example: width 320 and "$500" measuring 40 px give x = 320 - 40 - 12 = 268, so the text
        // ends 12 px from the right edge.
        g.drawText(msstr, screenWidth-msw-2-10 , screenHeight-8, mBRoll_Paint);
	}
    
    public void setshowCash(int value)
    {   this.showCash=value/m_dollarBase;	
    }
    
    public int getshowCash()
    {  return (this.showCash);	
    }
    
    public void setshowMsg(Canvas g, String val)
    {   this.showMsg=val;
        accountdraw(g);
    }

    public void setshowMsg(String val)
    {   this.showMsg=val;
    }
    
    public String getshowMsg()
    {  return (this.showMsg);	
    }

}
