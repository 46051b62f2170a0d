/*
 * Draws a strip of bingo balls across the top of the view, newest on the left, over a tiled
 * background, with a "$" text line and, late in a round, a countdown marker. setMain must run
 * before the first draw, because it loads and scales the ball images, sizes the paints and sets
 * isRun. set_arr_number supplies the draw order. Every five seconds the time_check thread posts a
 * slide to the UI thread. Each onDraw then runs update_Physics, which moves the balls right over
 * eleven frames, advances runing_acc, speaks the new number and rebuilds the newest-first window
 * in move_Number that the draw methods paint.
 */
package net.ralnodor.myBingo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

public class rtBallView extends View {

	/**
	 * Milliseconds onDraw sleeps each frame, which caps redraws at about 7.5 per second
	 * (1000/133).
	 */
	private  long m_frameDelay   = 133; 
    public  Bingo    app   	 	  = null;
    private  Bitmap tmp;
    private  Bitmap nextImg;
    private  Bitmap fontImg;
    private  Bitmap bg4;
    public boolean isMenu = true;
    private  Paint  m_paint = new Paint();
    private  Paint  m1_paint = new Paint();
    private  Paint  m2_paint = new Paint();
    private  Paint  m3_paint = new Paint();
    private Paint m11_paint = new Paint();  // big number
    private  Paint  m12_paint = new Paint();
    public int m_screenwidth; 
    public static int m_screenheight; 

    int acc = 0;
    boolean isRun = false;
    String ref_11 = "";
    /**
     * zoomIn*4 - z_dec is 3*4-1 = 11. That is the number of balls the strip shows, and it matches
     * the length of move_Number.
     */
    int zoomIn = 3;
    int z_dec = 1;
    
    int  ref_x_pos = 0;
    int  base_wd =  320;

    /**
     * One image per column, B to O, loaded from color_0 to color_4 and indexed by (number-1)/15.
     */
    public Bitmap   rtimeBall[];
    int [] bingo_Number;
    /**
     * Window of recent numbers with the newest at index 0. A 0 marks an unfilled slot and stops
     * the draw loops.
     */
    int [] move_Number = new int[12-1];

     
    /**
     * Index into bingo_Number of the ball currently at the front of the strip.
     */
    int  runing_acc = 0;
    /**
     * Frames elapsed in the current slide. Once it passes 10, update_Physics ends the slide and
     * advances runing_acc.
     */
    int  num_mv_acc = 0;  
    boolean move_animate = false;
    
    public String cash_string = "  Login.. ";

    time_check time_ck;
    int sec_acc = 0;
    
    public rtBallView(Context context, AttributeSet attrs ) {
		super( context, attrs );
		this.setFocusable(true);

        mContext = context;
		rtimeBall = new  Bitmap[5] ;

		m_paint.setARGB(255, 255, 255, 255);
	    m_paint.setTypeface(Typeface.DEFAULT_BOLD);
        fontImg = BitmapFactory.decodeResource(getResources(), R.drawable.logo_large);
		
		m3_paint.setARGB(55, 255, 255, 255);  // for cartoon style
	}
	
	
	/**
	 * Must run before onDraw, because every draw method reads rtimeBall, nextImg and bg4 and the
	 * paint sizes set here.
	 */
	public void setMain( Bingo m_app)
	{
		app=m_app;
		base_wd = app.screenWidth;
		if (app.mBingView.bingo_lay.getWidth() > app.screenWidth) {
			base_wd = app.mBingView.bingo_lay.getWidth();
		}
			
      
        for (int i=0; i < rtimeBall.length; i++) {
            tmp = getBitmap_raw("color_",i);  // color_0 color_1 ...
            // The target width scales with screen height against a 1280-pixel reference: a
            // 100-pixel-wide image on a 720-pixel-high screen targets 100*720/1280 = 56 pixels. On
            // screens taller than 1280 the target exceeds the source width, so zoomImgToPixel
            // leaves the image at its original size.
            rtimeBall[i] =  zoomImgToPixel(tmp, (app.screenHeight * tmp.getWidth())/1280);
        }
        
        tmp = BitmapFactory.decodeResource(getResources(), R.drawable.red_md);
	    nextImg = zoomImgToPixel( tmp, app.screenHeight*tmp.getWidth()/1280);
        tmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_12);
	    
	    // Each background tile is made one ball wide, so draw_bg tiles it at that width.
	    bg4 = zoomImgToPixel_2( tmp,  rtimeBall[0].getWidth() );

	    m1_paint.setAntiAlias(true);
	    m1_paint.setStrokeWidth(5f);
	    m1_paint.setStrokeCap(Paint.Cap.ROUND); 
	    m1_paint.setTextSize(64f);
	    m1_paint.setARGB(255, 0, 0, 0);
	    m1_paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
	    
	    m2_paint.setAntiAlias(true);
	    m2_paint.setStrokeWidth(5f);
	    m2_paint.setStrokeCap(Paint.Cap.ROUND); 
	    m2_paint.setARGB(255, 255, 255, 255);
	    m2_paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
	    
	    m11_paint.setAntiAlias(true);
	    m11_paint.setStrokeWidth(5f);
	    m11_paint.setStrokeCap(Paint.Cap.ROUND); 
	    m11_paint.setTextSize(64f);
	    m11_paint.setARGB(255, 0, 0, 0);
	    m11_paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
	    // All text sizes follow the ball width. For a 56-pixel ball: the number uses 28, m_paint
	    // and m2_paint 11, m1_paint 14 and m12_paint 18.
	    int m_fontsize=rtimeBall[0].getWidth()/2;
	    m11_paint.setTextSize(m_fontsize);
	    m_paint.setTextSize(m_fontsize*5/12);
	    m1_paint.setTextSize(m_fontsize*6/12);
	    m2_paint.setTextSize(m_fontsize*5/12);
	    
	    
	    m12_paint.setAntiAlias(true);
	    m12_paint.setStrokeWidth(5f);
	    m12_paint.setStrokeCap(Paint.Cap.ROUND); 
	    m12_paint.setTextSize(64f);
	    m12_paint.setARGB(255, 250, 250, 250);
	    m12_paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
	    m12_paint.setTextSize(m_fontsize*2/3);
	    if ( app.isCartoonStyle) m12_paint.setARGB(255, 0, 43, 128);  
	    
	    // Enables both the onDraw invalidate loop and the time_check loop.
	    isRun=true;

	    String m_info5 = getResources().getText(R.string.start_info5).toString();
	    
	    cash_string = m_info5; 

	    // zoomImgToPixel_2 hands back tmp itself when the tile is no wider than a ball.
	    if (tmp != bg4) tmp.recycle();
		
	}
	
	void start_time_ck() {
		time_ck = new time_check();
		time_ck.start();
	}
	/**
	 * Background thread that only counts seconds. All state changes happen in the runnables it
	 * posts to the view.
	 */
	class time_check extends Thread

	{   
			@Override
			public void run() {
				// Ticks once per second. Every fifth tick it starts a slide on the UI thread, so a
				// new number appears roughly every 5 seconds. When all numbers have been shown, it
				// ends play and stops the ball animation instead.
				while (isRun) {
					  try {
						  Thread.sleep(1000);
						  
						  sec_acc++;
						  if (sec_acc >= 5) {
							  sec_acc=0;
							  // post runs the block on the UI thread, so move_animate, num_mv_acc
							  // and move_Number are never changed while onDraw reads them.
							  if (bingo_Number!=null) post(new Runnable() { public void run() {
								  move_animate = true;
								  num_mv_acc = 0;
								  // Because update_Physics advances runing_acc only at the end of
								  // a slide, this stop is reached on the tick after the final
								  // slide has pushed runing_acc up to the array length.
								  if (bingo_Number.length <=  runing_acc) {
									  move_animate = false;
									  					  
									  app.mBingView.isPlayStart = false; 
									  app.mBingView.set_ball_animate(false);
								  }

							  	// Runs with move_animate already true, so the strip is refilled
							  	// for the current index just as the slide begins.
							  	time_count();
							  }});
						  }
					  } catch (InterruptedException e) {
						  e.printStackTrace();
					  }
				}
			}
	}
	
	void resize( ) {
		} 
	

    private Context mContext;

	/**
	 * Keeps itself running: while isRun is set, each frame invalidates the ball strip, which
	 * schedules the next onDraw.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Runs before drawing so the slide offset and move_Number painted this frame match the
		// updated counters.
		update_Physics();
		
		try {
			// This sleep blocks the UI thread and sets the frame rate.
			Thread.sleep(m_frameDelay);
		} catch (InterruptedException e) {

		}

		draw_bg(canvas);
		myPaint(canvas);

			
		if (this.isRun) {
			
			// Only the top band, one ball high across the screen width, is redrawn. The rest of
			// the view is not refreshed by this loop.
			invalidate(0,0,app.screenWidth, rtimeBall[0].getHeight() );   // for bing ball area
			
		}

	}
	

	
	/**
	 * Counts frames in acc, whose parity drives the countdown jitter in myPaint, and ends any
	 * slide once it has run 11 frames.
	 */
	private void update_Physics() {
		
		 m_screenwidth  = this.getWidth();
		 m_screenheight = this.getHeight();
		
		// for runing number paint
		acc += 1;
		if (move_animate) {
			num_mv_acc++;
			if (num_mv_acc >10)  {
				move_animate = false;
				
				// advance to the next drawn number
				runing_acc++;
				if (bingo_Number.length >  runing_acc) {
					int m_color=0;
					String m_st="";
					int m_i=0;
					m_i = bingo_Number[runing_acc];
					// Maps 1–15 to B, 16–30 to I, and so on. For example, 17 gives 16/15 = 1,
					// which is "I". Numbers must lie between 1 and 75 for the index to reach
					// rtimeBall safely.
					m_color = (m_i - 1) / 15;
					if (m_color==0)  m_st ="B";
					if (m_color==1)  m_st ="I";
					if (m_color==2)  m_st ="N";
					if (m_color==3)  m_st ="G";
					if (m_color==4)  m_st ="O";
					
					String m_to_say = m_st+" "+ String.valueOf(m_i);
					app.sayString( m_to_say );
					// From the fourth ball on, slots 0 to 3 are always filled. Deeper slots are
					// filled only where enough numbers have been drawn, so for runing_acc 5 slots
					// 0 to 5 hold the six most recent numbers.
					if (runing_acc >= 3) { 
						
						move_Number[0] =  bingo_Number[runing_acc];  // current
						move_Number[1] =  bingo_Number[runing_acc-1];
						move_Number[2] =  bingo_Number[runing_acc-2];
						move_Number[3] =  bingo_Number[runing_acc-3];
						
						if (zoomIn - z_dec > 1) {
							if (runing_acc >= 4) {
								move_Number[4] =  bingo_Number[runing_acc-4];  
							}
							if (runing_acc >= 5) {
								move_Number[5] =  bingo_Number[runing_acc-5]; 
							}
							if (runing_acc >= 6) {
								move_Number[6] =  bingo_Number[runing_acc-6];  
							}
							if (runing_acc >= 7) {
								move_Number[7] =  bingo_Number[runing_acc-7];  
							}
	
							if (move_Number.length > 8 ) {
								if (runing_acc >= 8) {
									move_Number[8] =  bingo_Number[runing_acc-8];  
								}
								if (runing_acc >= 9) {
									move_Number[9] =  bingo_Number[runing_acc-9];  
								}
								if (runing_acc >= 10) {
									move_Number[10] =  bingo_Number[runing_acc-10];  
								}
							}
						}

					} else  {
						if (runing_acc==0) {
							move_Number[0] =  bingo_Number[runing_acc]; 
						}
						if (runing_acc==1) {
							move_Number[0] =  bingo_Number[runing_acc+0]; 
							move_Number[1] =  bingo_Number[runing_acc-1]; 
						}
						if (runing_acc==2) {
							move_Number[0] =  bingo_Number[runing_acc+0]; 
							move_Number[1] =  bingo_Number[runing_acc-1]; 
							move_Number[2] =  bingo_Number[runing_acc-2]; 
						}
						
					}
				}
			}
		}
	}
	
	/**
	 * Refreshes slots 0 to 3, or fewer at the start, for the current index. Slots 4 and up keep
	 * whatever update_Physics last wrote. Does nothing once runing_acc has reached the array
	 * length.
	 */
	void time_count() {

		if (bingo_Number.length >  runing_acc) {
			
			if (runing_acc >= 3) { 
				move_Number[0] =  bingo_Number[runing_acc];  
				move_Number[1] =  bingo_Number[runing_acc-1];
				move_Number[2] =  bingo_Number[runing_acc-2];
				move_Number[3] =  bingo_Number[runing_acc-3];

			} else {
				if (runing_acc==0) {
					move_Number[0] =  bingo_Number[runing_acc]; 
				}
				if (runing_acc==1) {
					move_Number[0] =  bingo_Number[runing_acc+0]; 
					move_Number[1] =  bingo_Number[runing_acc-1]; 
				}
				if (runing_acc==2) {
					move_Number[0] =  bingo_Number[runing_acc+0]; 
					move_Number[1] =  bingo_Number[runing_acc-1]; 
					move_Number[2] =  bingo_Number[runing_acc-2]; 
				}
			}
		
		}
	}
	
	
	/**
	 * Starts a new sequence: resets to the first ball, shows it in slot 0 and announces it. The
	 * array must be non-empty and setMain must already have set app.
	 */
	void set_arr_number(int[] m_number) {

		runing_acc = 0;
		bingo_Number = m_number;
		
		move_Number[0] =  bingo_Number[runing_acc];
		
		int m_color=0;
		String m_st="";
		int m_i=0;
		m_i = bingo_Number[runing_acc];
		m_color = (m_i - 1) / 15;
		if (m_color==0)  m_st ="B";
		if (m_color==1)  m_st ="I";
		if (m_color==2)  m_st ="N";
		if (m_color==3)  m_st ="G";
		if (m_color==4)  m_st ="O";
		
		String m_to_say = m_st+" "+ String.valueOf(m_i);
		app.sayString( m_to_say );
		
	}
	
	/**
	 * Jumps to a given index and rebuilds the whole window. Because move_animate is set and
	 * num_mv_acc is not reset, a slide follows that advances one more ball, or starts at once if
	 * num_mv_acc is already past 10.
	 */
	void set_running_acc(int m_acc) {
		runing_acc = m_acc;
		// The index is clamped to the last ball, so with 75 numbers a request for 80 becomes 74.
		if (runing_acc >= bingo_Number.length) {
			runing_acc = bingo_Number.length - 1;
		}
		move_animate = true;
		if (runing_acc >= 3) { 
			move_Number[0] =  bingo_Number[runing_acc];   // current
			move_Number[1] =  bingo_Number[runing_acc-1];
			move_Number[2] =  bingo_Number[runing_acc-2];
			move_Number[3] =  bingo_Number[runing_acc-3];
			for (int i = 4; i < move_Number.length && i <= runing_acc; i++) move_Number[i] = bingo_Number[runing_acc-i];

		} else  {
			if (runing_acc==0) {
				move_Number[0] =  bingo_Number[runing_acc]; 
			}
			if (runing_acc==1) {
				move_Number[0] =  bingo_Number[runing_acc+0]; 
				move_Number[1] =  bingo_Number[runing_acc-1]; 
			}
			if (runing_acc==2) {
				move_Number[0] =  bingo_Number[runing_acc+0]; 
				move_Number[1] =  bingo_Number[runing_acc-1]; 
				move_Number[2] =  bingo_Number[runing_acc-2]; 
			}
			
		}
	}

    // all key events are consumed
    @Override
    public  boolean onKeyDown(int keyCode, KeyEvent msg) {
		return true;
        }


	/**
	 * Paints the "$" text line, the countdown marker, and then the ball strip.
	 */
	void myPaint(Canvas g) {

  		g.drawText( "$"+ cash_string, 10,  3+m12_paint.getTextSize(), m12_paint );

		// draw next image with countdown
		int m_size2 = (int) m2_paint.getTextSize();  
		
  		// The marker is drawn when hit_acc is 160 or more, just left of the strip's left edge
  		// (ref_x_pos).
  		if (app.hit_acc >= 160) {
		
  			// acc%2 alternates between 0 and 1 each frame, so the marker shifts by m_size2/6 on
  			// every other frame.
  			int m_adj =  acc%2*(m_size2/6);
			int m_pos_y = rtimeBall[0].getHeight()/2 - nextImg.getHeight()/2;
			g.drawBitmap(nextImg,  (-nextImg.getWidth()*4/3)+ref_x_pos+m_adj, m_pos_y,  m_paint);
			
			// Shows the distance to 180; for hit_acc 165 the text reads 15.
			int m_ck = 180 - app.hit_acc;
	  		int m_nxt = nextImg.getWidth();
	  		g.drawText( String.valueOf(m_ck),  (-nextImg.getWidth()*4/3)+ref_x_pos+m_adj+m_nxt/3,  
	  		m_pos_y +m2_paint.getTextSize()+nextImg.getHeight()/3,   m2_paint );
	  		// Card changes are allowed while hit_acc is between 160 and 174 and blocked from 175
	  		// on.
	  		app.mBingView.isCanChangeCard =true;
	  		
	  		if (app.hit_acc >= 175) {
	  			app.mBingView.isCanChangeCard =false;
	  		}
		}
        
		// Until 11 balls have been drawn, only the filled slots are painted. After that the full
		// fixed window is painted.
		if (runing_acc < zoomIn*4 - z_dec ) {
			draw_stic_number(g);
		} else {
			draw_dynamic_number(g);
		}
	

	}
	
	/**
	 * Tiles bg4 left to right across the top. Cartoon style uses the faint m3_paint, which has
	 * alpha 55.
	 */
	void draw_bg(Canvas g)
	{
		int i=0;
		int m_wd4 = bg4.getWidth();
		int m_cont4 = app.screenWidth / m_wd4;
		
		// Draws screenWidth/tileWidth + 2 tiles so the partial remainder is covered. For 720/60
		// that is 14 tiles, reaching x = 840.
		for (i=0; i<=m_cont4 + 1; i++) {
			if ( app.isCartoonStyle)  g.drawBitmap(bg4, i*m_wd4 , 0, m3_paint);
			else g.drawBitmap(bg4, i*m_wd4 , 0, m_paint);
		}
	}
	
	/**
	 * Paints slots 0 to runing_acc, capped at 10, stepping ball width + 3 pixels per slot. It also
	 * records the strip's left edge in ref_x_pos for the countdown marker.
	 */
	void draw_stic_number(Canvas g) {
		
		int i=0;
		
		// The left edge is the screen width minus 11 ball widths. For example, 720 - 60*11 = 60.
		int m_start_x=app.screenWidth - rtimeBall[0].getWidth() * (zoomIn*4 - z_dec);
		ref_x_pos = m_start_x;
		int m_gap = rtimeBall[0].getWidth() + 3 ;
		int m_fs = (int) m11_paint.getTextSize();  // font_size
		int m_adj_x = rtimeBall[0].getWidth()/4;
		int m_adj_y = rtimeBall[0].getHeight()/5;

		int m_fs2 = (int) m1_paint.getTextSize()/3;  // font_size
		int mm_adjx=0;
		int m_moveX = 0;
		if (move_animate) {
			// The slide adds a tenth of a ball width per frame, so after 10 frames the balls have
			// moved one width right, just before the window shifts by one slot.
			int m_pd = rtimeBall[0].getWidth()/10;
			m_moveX = num_mv_acc*m_pd;
		}
		
		int m_i=0;
		int m_color=0;
		String m_st="";
		int m_i_xadj=0;
		int m_acc= runing_acc;
		if (m_acc >= zoomIn*4 - z_dec) m_acc = zoomIn*4 - z_dec;
		
		for (i = 0; i <= m_acc; i++) {
			m_i_xadj=0;
			mm_adjx=0;
			m_i = move_Number[i];
			if (m_i==0) break;
			// Single-digit numbers are nudged right by a quarter of the font size so they sit
			// centred on the ball.
			if (m_i < 10) mm_adjx = m_fs/4;					
			m_color = (m_i - 1) / 15;  
			g.drawBitmap(rtimeBall[m_color], i*m_gap + m_start_x+m_moveX , 0, m_paint);

			g.drawText( String.valueOf(m_i), mm_adjx+m_adj_x+m_start_x + i*m_gap+m_moveX, m_adj_y+m_fs, m11_paint );

			if (m_color==0)  m_st ="B";
			// "I" is narrow, so it is shifted 5 pixels to stay centred above the number.
			if (m_color==1)  { m_st ="I";  m_i_xadj = 5;}
			if (m_color==2)  m_st ="N";
			if (m_color==3)  m_st ="G";
			if (m_color==4)  m_st ="O";
			g.drawText( m_st, m_i_xadj+m_adj_x+m_start_x + i*m_gap+m_moveX+m_fs/3, m_adj_y+m_fs2, m1_paint );
			
		}
		
	}
	
	/**
	 * Same layout as draw_stic_number, but it always walks all 11 slots and does not update
	 * ref_x_pos, which draw_stic_number has already set to the same left edge.
	 */
	void draw_dynamic_number(Canvas g) {
		
		int i=0;
		
		int m_start_x=app.screenWidth - rtimeBall[0].getWidth() * (zoomIn*4 - z_dec);
		int m_gap = rtimeBall[0].getWidth() + 3 ;
		int m_fs = (int) m11_paint.getTextSize();  // font_size
		int m_adj_x = rtimeBall[0].getWidth()/4;
		int m_adj_y = rtimeBall[0].getHeight()/5;

		int m_fs2 = (int) m1_paint.getTextSize()/3;  // font_size
		int mm_adjx=0;
		int m_moveX = 0;
		if (move_animate) {
			int m_pd = rtimeBall[0].getWidth()/10;
			m_moveX = num_mv_acc*m_pd;
		}
		
		int m_i=0;
		int m_color=0;
		String m_st="";
		int m_i_xadj=0;
		
		for (i = 0; i < zoomIn*4 - z_dec; i++) { 
			m_i_xadj=0;
			mm_adjx=0;
			m_i = move_Number[i];
			if (m_i==0) break;
			if (m_i < 10) mm_adjx = m_fs/4;					
			m_color = (m_i - 1) / 15;  
			g.drawBitmap(rtimeBall[m_color], i*m_gap + m_start_x+m_moveX , 0, m_paint);

			g.drawText( String.valueOf(m_i), mm_adjx+m_adj_x+m_start_x + i*m_gap+m_moveX, m_adj_y+m_fs, m11_paint );

			if (m_color==0)  m_st ="B";
			if (m_color==1)  { m_st ="I";  m_i_xadj = 5;}
			if (m_color==2)  m_st ="N";
			if (m_color==3)  m_st ="G";
			if (m_color==4)  m_st ="O";
			g.drawText( m_st, m_i_xadj+m_adj_x+m_start_x + i*m_gap+m_moveX+m_fs/3, m_adj_y+m_fs2, m1_paint );
			
		}
		
	}
	
	


    /**
     * Consumes every touch so nothing under the view receives it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
			event.getAction();
	return true;
    }

    /**
     * Looks up a drawable resource id by name through reflection on the static fields of
     * R.drawable, for example mText "color_" with index 2 gives "color_2". On any failure it
     * returns the app icon.
     */
    protected Bitmap getBitmap(String mText, int m_idx){

    	Bitmap m_Image;
    	
    	String name = mText+String.valueOf(m_idx);
    	
        try{
            Field f=R.drawable.class.getDeclaredField(name); 
            
            int m_id =f.getInt(null);
            
            m_Image =BitmapFactory.decodeResource(getResources(), m_id);
            
        }catch(Throwable e){
            m_Image=BitmapFactory.decodeResource(getResources(),R.drawable.icon);
        }    	
        
        return m_Image;   	
    }
    
 
    
    /**
     * Same lookup against R.raw. On failure it logs the name and error and falls back to the
     * drawable icon.
     */
    protected Bitmap getBitmap_raw(String mText, int m_idx){

    	Bitmap m_Image;
    	
    	String name = mText+String.valueOf(m_idx);
    	
        try{
            Field f=R.raw.class.getDeclaredField(name); 
            
            int m_id =f.getInt(null);
            
            m_Image =BitmapFactory.decodeResource(getResources(), m_id);
            
        }catch(Throwable e){
            m_Image=BitmapFactory.decodeResource(getResources(),R.drawable.icon);
            Log.e("dev say: getBitmap_raw()" + " m_idx="+m_idx, "e=" + e);
        }    	
        
        return m_Image;   	
    }
    
    /**
     * Scales by target/width, keeping the aspect ratio, but only when both width and height are at
     * least the target. Otherwise the scale stays 1, so images are never enlarged.
     */
    Bitmap zoomImgToPixel(Bitmap m_bitmap, int m_pix) {
    	
    	float m_rate = 1;
		int m_h = m_bitmap.getHeight();
		int m_w = m_bitmap.getWidth();
		if (m_h >= m_pix && m_w >= m_pix) {
		      m_rate = (float)m_pix /m_w;
		}

	    Matrix matrix = new Matrix();
	    matrix.postScale(m_rate, m_rate);
	    Bitmap resizeBmp = Bitmap.createBitmap(m_bitmap, 0, 0, m_bitmap.getWidth(), m_bitmap.getHeight(), matrix, true);
	    
	    return( resizeBmp ); 		
    }
    
    /**
     * Like zoomImgToPixel, but tests only the width, so a short, wide image is still reduced to
     * the target width.
     */
    Bitmap zoomImgToPixel_2(Bitmap m_bitmap, int m_pix) {
    	
    	float m_rate = 1;
		int m_w = m_bitmap.getWidth();
		if ( m_w >= m_pix) {
		      m_rate = (float)m_pix /m_w;
		}

	    Matrix matrix = new Matrix();
	    matrix.postScale(m_rate, m_rate);
	    Bitmap resizeBmp = Bitmap.createBitmap(m_bitmap, 0, 0, m_bitmap.getWidth(), m_bitmap.getHeight(), matrix, true);
	    
	    return( resizeBmp ); 		
    }
    
    
	/**
	 * Scales both axes by the given factor; 0.5 halves each side.
	 */
	Bitmap zoomImg(Bitmap m_bitmap, float m_rate) {
		
	    Matrix matrix = new Matrix();
	    matrix.postScale(m_rate, m_rate);
	    Bitmap resizeBmp = Bitmap.createBitmap(m_bitmap, 0, 0, m_bitmap.getWidth(), m_bitmap.getHeight(), matrix, true);
	    
        return( resizeBmp ); 		
	}
    

}
