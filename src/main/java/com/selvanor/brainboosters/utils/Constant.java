/*
 * Mutable static values shared across the app. The ints start at zero and the metrics start null.
 */
package com.selvanor.brainboosters.utils;

import android.util.DisplayMetrics;

public class Constant {
  public static int TEXT_SIZE =0;
    public static int constant =0;
	public	static DisplayMetrics metrics ;
    public static  int animationid = 0 ;
}
