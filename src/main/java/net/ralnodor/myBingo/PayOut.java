/*
 * Keeps a fixed payout table and draws parts of it as yellow serif text at an origin set through
 * setPostion. draw takes one row by index and prints a hits-and-payout list, one line per non-zero
 * entry. slot_draw prints ten labelled lines and reads the table column by column across its first
 * five rows. getPayoutRate hands out the same table that both draw methods read.
 */
package net.ralnodor.myBingo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

class PayOut 
{	private int wfontz = 12;
    /**
     * Line spacing in pixels; text line k is drawn k * 14 px below the base y.
     */
    private int hfontz = 14;
    public int m_screenwidth;
    public int m_screenheight;
 	private Paint m_paint=new Paint();
 
 	PayOut(bingoView vpview)
  	{   m_paint.setARGB(255, 255, 255, 0);
        m_paint.setTextSize(12);
        m_paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
   	}
	
	/*Keep Poker rules*/
	private int[][] payoutRate= {
					{		0, 		0,		0,		0		,0		,0		,0		,0		,0		,0},
					{		0, 	  	0,		0,		0		,0		,0		,0		,0		,0		,0},
					{		9,    	1,		0,		0		,0		,0		,0		,0		,0		,0},
					{		47,    	2,		0,		0		,0		,0		,0		,0		,0		,0},
					{		91,    	5,		2,		0		,0		,0		,0		,0		,0		,0},
					{		820,    12,		3,		0		,0		,0},
					{		1600, 	70,		4,		3		,0		,0},
					{		7000, 	400,	21,		1		,0		,0},
					{		10000, 	1650,	100,	12		,2		,0},
					{		10000, 	4700,	350,	44		,6		,1},
					{		10000, 	4500,	1000, 	142 	,24		,5}   
			};

 	/**
 	 * Drawing origin; both draw methods offset all text from it.
 	 */
 	private int moveX;
	private int moveY;
	
	void setPostion(int nx,int ny)
	{	this.moveX=nx;
	    this.moveY=ny;
	}

	void setScreen(int width,int height)
	{	this.m_screenwidth=width;
    	this.m_screenheight=height;
	}

	int[][] getPayoutRate()
	{	return payoutRate;
	}

	void draw(Canvas g,int m_no) //Keep Poker rules
    {	int m_idx = m_no;
	    int hBase = hfontz;
	  	int wx = moveX + 4;
	  	int wy = moveY + 25;
        if( m_no < 2 ) return;
	    g.drawText("Hits Payout",0+100+ wx, -1 * hBase + wy, m_paint);

	    if( payoutRate[m_idx][0]  > 0 )
	    {	g.drawText(String.valueOf(m_no-0),0+ 100+ wx,  0 * hBase + wy, m_paint);
        	// The payout column sits 30 px right of the hit count, at moveX + 134.
        	g.drawText(String.valueOf(payoutRate[m_idx][0]),0+30+100+ wx, 0 * hBase + wy, m_paint);
	    }

	    if( payoutRate[m_idx][1]  > 0 )
	    {	g.drawText(String.valueOf(m_no-1),0+ 100+ wx,  1 * hBase + wy, m_paint);
        	g.drawText(String.valueOf(payoutRate[m_idx][1]),0+30+ 100+ wx, 1 * hBase + wy, m_paint);
	    }

	    if( payoutRate[m_idx][2]  > 0 )
	    {	g.drawText(String.valueOf(m_no-2),0+ 100+ wx,  2 * hBase + wy, m_paint);
        	g.drawText(String.valueOf(payoutRate[m_idx][2]),0+30+100+ wx, 2 * hBase + wy, m_paint);
	    }

	    if( payoutRate[m_idx][3]  > 0 )
	    {	g.drawText(String.valueOf(m_no-3),0+ 100+ wx,  3 * hBase + wy, m_paint);
        	g.drawText(String.valueOf(payoutRate[m_idx][3]),0+30+100+ wx, 3 * hBase + wy, m_paint);
	    }

	    if( payoutRate[m_idx][4]  > 0 )
	    {	g.drawText(String.valueOf(m_no-4),0+ 100+ wx,  4 * hBase + wy, m_paint);
        	g.drawText(String.valueOf(payoutRate[m_idx][4]),0+30+100+ wx, 4 * hBase + wy, m_paint);
	    }

	    // Column 5 is the last one checked, so the extra columns of rows 0 to 4 are never shown by
	    // draw.
	    if( payoutRate[m_idx][5]  > 0 )
	    {	g.drawText(String.valueOf(m_no-5),0+ 100+ wx,  5 * hBase + wy, m_paint);
        	g.drawText(String.valueOf(payoutRate[m_idx][5]),0+30+100+ wx, 5 * hBase + wy, m_paint);
	    }
    }

	/*Slot on line rules*/
	void slot_draw(Canvas g) 
	{	// Label row k lists payoutRate[0..4][k], reading the table by column, so rows 0..4 hold ten
        // columns. The five columns sit at offsets 140, 168, 196, 223 and 255 from wx.
        int hBase = hfontz;
       	int wx = moveX + 4;
    	int wy = moveY + 25;

	    g.drawText("NTL ROYAL FLUSH",0+wx, 0 * hBase + wy, m_paint);
		// Unlike draw, every value is printed even when it is zero, so the all-zero rows 0 and 1
		// fill the first two columns with 0.
		g.drawText(String.valueOf(payoutRate[0][0]),0+110+30+wx, 0 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][0]),0+110+58+wx, 0 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][0]),0+112+84+wx, 0 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][0]),0+111+112+wx, 0 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][0]),0+110+145+wx, 0 * hBase + wy, m_paint);

		g.drawText("4 DEUCES",0+wx, 1 * hBase + wy, m_paint);
	   	g.drawText(String.valueOf(payoutRate[0][1]),0+110+30+wx, 1 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][1]),0+110+58+wx, 1 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][1]),0+112+84+wx, 1 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][1]),0+111+112+wx, 1 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][1]),0+110+145+wx, 1 * hBase + wy, m_paint);

		g.drawText("ROYAL FLUSH",0+wx, 2 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[0][2]),0+110+30+wx, 2* hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][2]),0+110+58+wx, 2* hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][2]),0+112+84+wx, 2* hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][2]),0+111+112+wx, 2* hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][2]),0+110+145+wx, 2* hBase + wy, m_paint);

	    g.drawText("5 OF A KIND",0+wx, 3* hBase + wy, m_paint);
	  	g.drawText(String.valueOf(payoutRate[0][3]),0+110+30+wx, 3 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][3]),0+110+58+wx, 3 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][3]),0+112+84+wx, 3 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][3]),0+111+112+wx, 3 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][3]),0+110+145+wx, 3 * hBase + wy, m_paint);
        		
	    g.drawText("STRAIGHT FLUSH",0+wx, 4 * hBase + wy, m_paint);
	  	g.drawText(String.valueOf(payoutRate[0][4]),0+110+30+wx, 4 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][4]),0+110+58+wx, 4 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][4]),0+112+84+wx, 4 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][4]),0+111+112+wx, 4 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][4]),0+110+145+wx, 4 * hBase + wy, m_paint);

  	    g.drawText("4 OF A KIND",0+wx, 5 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[0][5]),0+110+30+wx, 5 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][5]),0+110+58+wx, 5 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][5]),0+112+84+wx, 5 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][5]),0+111+112+wx, 5 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][5]),0+110+145+wx, 5 * hBase + wy, m_paint);

	  	g.drawText("FULL HOUSE",0+wx, 6 * hBase + wy,m_paint);
	  	g.drawText(String.valueOf(payoutRate[0][6]),0+110+30+wx, 6 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][6]),0+110+58+wx, 6 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][6]),0+112+84+wx, 6 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][6]),0+111+112+wx, 6 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][6]),0+110+145+wx, 6 * hBase + wy, m_paint);

	    g.drawText("FLUSH",0+wx, 7 * hBase + wy,m_paint);
	  	g.drawText(String.valueOf(payoutRate[0][7]),0+110+30+wx, 7 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][7]),0+110+58+wx, 7 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][7]),0+112+84+wx, 7 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][7]),0+111+112+wx, 7 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][7]),0+110+145+wx, 7 * hBase + wy, m_paint);

	    g.drawText("STRAIGHT",0+wx, 8 * hBase + wy,m_paint);
	  	g.drawText(String.valueOf(payoutRate[0][8]),0+110+30+wx, 8 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][8]),0+110+58+wx, 8 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][8]),0+112+84+wx, 8 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][8]),0+111+112+wx, 8 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][8]),0+110+145+wx, 8 * hBase + wy, m_paint);

	    // Last label line (k = 9), whose baseline sits at moveY + 151; it reads column 9, which
	    // exists only in rows 0 to 4.
	    g.drawText("3 OF A KIND",0+wx, 9 * hBase + wy,m_paint);
	  	g.drawText(String.valueOf(payoutRate[0][9]),0+110+30+wx, 9 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[1][9]),0+110+58+wx, 9 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[2][9]),0+112+84+wx, 9 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[3][9]),0+111+112+wx, 9 * hBase + wy, m_paint);
	    g.drawText(String.valueOf(payoutRate[4][9]),0+110+145+wx, 9 * hBase + wy, m_paint);
	}

	void font_draw(Canvas g) 
	{
	}
    
}
