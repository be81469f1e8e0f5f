/*
 * Callback contract: intentOnClick receives a String result, closeOnClick the tapped view, and
 * refreshImageOnClick an ImageView.
 */
package com.quatenor.chery.chery.dialog;

import android.view.View;
import android.widget.ImageView;

/**
 * 点击接口
 */
public interface GraphDialogOnClick {
   void intentOnClick(String result);

   void closeOnClick(View view);

   void refreshImageOnClick(ImageView imageView);
}
