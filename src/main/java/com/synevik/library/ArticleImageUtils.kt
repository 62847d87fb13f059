package com.synevik.library

import android.content.Context
import androidx.annotation.ColorRes

/**
 * The height that keeps an image's aspect ratio (its intrinsic width and height) at the given
 * width: ArticleWebView scales article images to the view width with it.
 */
fun aspectRatio(width: Float, height: Float, targetWidth: Int): Int =
    (targetWidth * height / width).toInt()

/** The colour of a colour resource (ArticleWebView.setTheme); hands on to resolveColor. */
fun getColor(context: Context, @ColorRes colorRes: Int): Int = context.resolveColor(colorRes)
