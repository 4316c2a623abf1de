package com.dravorio.apopnum;

import static strings.StringResolver.resolve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.billing.PackageCheck;

public class AppActivity extends Activity {

  private final Handler handler = new Handler();
  private int attempts = 0;

  // Waits for the advertising id (up to 10 tries, 200 ms apart) before moving on.
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      if (!App.isfetchedIDFA) {
        attempts++;

        if (attempts >= 10) {
          launchNextScreen();
        } else {
          handler.postDelayed(this, 200);
        }
      } else {
        launchNextScreen();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PackageCheck.isAllowedApp(this);
    if (App.isfetchedIDFA) {
      launchNextScreen();
    } else {
      handler.postDelayed(runnable, 200);
    }
  }

  @Override
  protected void onDestroy() {
    handler.removeCallbacks(runnable);
    super.onDestroy();
  }

  private void launchNextScreen() {
    Intent i;
    if (AppUtils.isConfigMatched()) {
      i = new Intent(resolve(new byte[]{}, ""));
      i.setPackage(getPackageName());
    } else {
      i = new Intent(this, UnityPlayerActivity.class);
    }

    startActivity(i);
    finish();
  }
}
