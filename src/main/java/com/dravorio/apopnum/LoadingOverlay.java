package com.dravorio.apopnum;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingOverlay {
  @SuppressLint("StaticFieldLeak")
  private static  LoadingOverlay instance ;
  private View overlay;

  public static LoadingOverlay getInstance() {
    if(instance == null) {
      instance = new LoadingOverlay();
    }
    return instance;
  }

  public void show(Activity activity, FrameLayout parentLayout) {

    engageLoading(activity,parentLayout);
  }

  private  void engageLoading(Activity activity, FrameLayout parentLayout){
    overlay = createOverlay(activity);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT,
      Gravity.CENTER
    );
    parentLayout.addView(overlay, params);
  }

  private View createOverlay(Activity activity) {
    RelativeLayout layout = new RelativeLayout(activity);
    layout.setLayoutParams(new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.MATCH_PARENT));
    layout.setBackgroundResource(R.drawable.apopnum_launcher_bg);
    ProgressBar progressBar = new ProgressBar(activity);
    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT);
    progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    progressParams.bottomMargin = 16;
    progressBar.setLayoutParams(progressParams);
    layout.addView(progressBar);
    return layout;
  }

  public void hide() {
    if (overlay != null && overlay.getParent() != null) {

      overlay.animate()
        .alpha(0f)
        .setDuration(500)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {


          }

          @Override
          public void onAnimationEnd(Animator animation) {
            if (overlay != null && overlay.getParent() != null) {
              ((ViewGroup) overlay.getParent()).removeView(overlay);
              overlay = null;
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {


          }

          @Override
          public void onAnimationRepeat(Animator animation) {


          }
        })
        .start();
    }
  }
}
