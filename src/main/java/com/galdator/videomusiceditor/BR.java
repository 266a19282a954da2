/*
 * Integer ids for the names brows, click and model, numbered after _all.
 */
package com.galdator.videomusiceditor;

public class BR {
  public static final int _all = 0;

  public static final int brows = 1;

  public static final int click = 2;

  public static final int model = 3;
}
