package com.dravorio.apopnum;

import static strings.StringResolver.resolve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unity3d.player.UnityPlayer;

import app.util.DebugLog;
import app.util.IntentUtils;

public class ApopnumNetworkChangedReceiver extends BroadcastReceiver {

  public ApopnumNetworkChangedReceiver(Context context) {
    IntentFilter filter = new IntentFilter();
    filter.addAction(resolve(new byte[]{}, ""));
    context.registerReceiver(this, filter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      boolean isConnected = IntentUtils.isNetworkConnected(context);
      System.out.println(resolve(new byte[]{}, "") + isConnected);
      DebugLog.log(resolve(new byte[]{}, "") + isConnected);
      UnityPlayer.UnitySendMessage(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""), String.valueOf(isConnected));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
