/*
 * Loads a raw resource into the shared buffer field after dropping its first 4 bytes, then decodes
 * bitmaps from byte ranges of that buffer. readFile or readBinData must run before readBitmap,
 * because readBitmap decodes from whatever buffer those methods last filled. merge stacks two
 * bitmaps vertically by round-tripping them through PNG bytes.
 */
package net.ralnodor.myBingo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Bit_tools 
{	byte[] buffer; 
	
	public Bit_tools()
	{	
	}

    /**
     * Reads at most m_len bytes with a single read call, keeps only what that call returned, and
     * returns the buffer without the 4-byte header. Any failure, including a read that yields
     * fewer than 4 bytes (a negative array size), is caught and gives null.
     */
    public byte[] readFile(View mView,int binfile,int m_len)
    {	try 
     	{	InputStream is = mView.getResources().openRawResource(binfile);
			byte [] b = new byte[m_len];
			int len = is.read(b);
			// Example: m_len 1000 with a full read gives a 996-byte buffer holding bytes 4 through
			// 999 of the resource.
			buffer = new byte[len-4];
			// skip the 4-byte header
			System.arraycopy(b, 4, buffer, 0, len-4);
			is.close();
			System.gc();
     	}
		catch (Exception e) 
     	{	e.printStackTrace(); 
			System.gc();
			return null;
		}
		return(buffer);
    }
    
    /**
     * Same loading steps as readFile, but the result is only stored in buffer. If the resource
     * cannot be opened, buffer keeps its earlier contents.
     */
    public void readBinData(View mView,int binfile,int m_len)
    {	try 
     	{	InputStream is = mView.getResources().openRawResource(binfile);
			byte [] b = new byte[m_len];
			int len = is.read(b);
			buffer = new byte[len-4];
			// skip the 4-byte header
			System.arraycopy(b, 4, buffer, 0, len-4);
			is.close();
			System.gc();
     	}
		catch (Exception e) 
     	{	e.printStackTrace(); 
			System.gc();
		}
    }

    public Bitmap readBitmap(int starpos,int endpos)
    {	Bitmap m_bitmap = null;
		try
		{	m_bitmap = BitmapFactory.decodeByteArray(buffer, starpos, endpos);
		}
		catch (Exception e) 
     	{	e.printStackTrace(); 
		}
		return(m_bitmap);
    }
    
    public Bitmap readImage(String binfile,long pos)
    {	
    	return null;
    }
    
    public Bitmap merge(Bitmap[] mBitmaps)   
    {   
        // Only the first two elements are used, so the array needs at least two bitmaps.
        return compressAndMerge(mBitmaps[0],mBitmaps[1],Bitmap.CompressFormat.PNG,0);   
    }  

    /**
     * Compresses both bitmaps to PNG, appends the second's bytes after the first's, decodes each
     * part and returns one bitmap with the second below the first. Quality is ignored for PNG.
     */
    private static Bitmap compressAndMerge(Bitmap src1, Bitmap src2, Bitmap.CompressFormat format, int quality)   
    {   
        // 实例化字节数输出流   
        ByteArrayOutputStream os1 = new ByteArrayOutputStream();   
        // 压缩位图1
        src1.compress(format, quality, os1);   
        // 字节数组输出流转换成字节数组   
        byte[] array1 = os1.toByteArray();   

        // 实例化字节数输出流   
        ByteArrayOutputStream os2 = new ByteArrayOutputStream();   
        // 压缩位图2
        src2.compress(format, quality, os2);   
        // 字节数组输出流转换成字节数组   
        byte[] array2 = os2.toByteArray();   
       
        // The two encoded images are laid end to end in one array; each is later decoded from its
        // own offset and length.
        int m_len =array1.length + array2.length;
        byte[] mergeByte = new byte[m_len];
        for (int i = 0; i < array1.length; i++)
        {
        	 mergeByte[i] = array1[i];
        }
        for (int i = 0; i < array2.length; i++)
        {
        	mergeByte[array1.length+i] = array2[i];
        }
        
        Bitmap m_first = BitmapFactory.decodeByteArray(mergeByte, 0, array1.length);
        Bitmap m_second = BitmapFactory.decodeByteArray(mergeByte, array1.length, array2.length);
        // The result is as wide as the wider image and as tall as both together. Example: 100x50
        // over 80x30 gives 100x80, with the second image drawn at y = 50.
        Bitmap m_merged = Bitmap.createBitmap(Math.max(m_first.getWidth(), m_second.getWidth()),
                m_first.getHeight() + m_second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas m_canvas = new Canvas(m_merged);
        m_canvas.drawBitmap(m_first, 0, 0, null);
        m_canvas.drawBitmap(m_second, 0, m_first.getHeight(), null);
        return m_merged;   
    }   
}
