/*
 * Empty public class with only a no-argument constructor and no state.
 */
package com.valnonex.android;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
