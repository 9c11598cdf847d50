/*
 * Gives each data-binding variable name a fixed integer id, with _all as 0.
 */
package com.privilio;

public class BR {
  public static final int _all = 0;
  public static final int item = 1;
  public static final int list = 2;
  public static final int onClick = 3;
  public static final int onclick = 4;
  public static final int opeyType = 5;
}
