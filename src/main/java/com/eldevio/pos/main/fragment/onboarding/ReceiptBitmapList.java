/*
 * A bitmap list holding one capture of the receipt fragment's F view, built for BitmapUtil's PDF
 * writer.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.graphics.Bitmap;

import com.eldevio.pos.common.helper.BitmapUtil;

import java.util.ArrayList;

public class ReceiptBitmapList extends  ArrayList<Bitmap>{

  public ReceiptBitmapList(MiniReceiptFragment fragment){
    add(BitmapUtil.viewToBitmap(fragment.binding.F));
  }
}
