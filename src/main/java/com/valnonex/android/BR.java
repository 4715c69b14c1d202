/*
 * Integer ids for binding variable names; setVariable compares against these, e.g. viewModel is 2.
 */
package com.valnonex.android;

public class BR {
  public static final int _all = 0;

  public static final int mode = 1;

  public static final int viewModel = 2;

  public static final int project = 3;

  public static final int user = 4;
}
