/*
 * Holds one int constant, _all, equal to 0.
 */
package dorlelor.app.com.yesmadamservices;

public class BR {
  public static final int _all = 0;
}
