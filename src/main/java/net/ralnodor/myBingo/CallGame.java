/*
 * Answers a broadcast by logging the "member_no" and "member_name" extras and starting the Bingo
 * activity with an empty "CallGame" extra.
 */
package net.ralnodor.myBingo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class CallGame extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{			Intent i = new Intent(context, Bingo.class);
	            Bundle bundleRet = new Bundle();
	            // getExtras is null when the broadcast has no extras, and getString would then
	            // throw.
	            Bundle bundle2  = intent.getExtras();
	            String member_no = bundle2.getString("member_no");
	            String member_name = bundle2.getString("member_name");
	            Log.d("dev say: Bingo CallGame(31)" ," member_no="+member_no);
	            Log.d("dev say: Bingo CallGame(32) ", "member_name="+member_name);
	            bundleRet.putString("CallGame","");
	            i.putExtras(bundleRet);             
	            // A receiver's context is not an activity, so the new-task flag is required to
	            // start an activity from it.
	            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            context.startActivity(i);
	}    
}
