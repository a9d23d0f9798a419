/*
 * Holds the custom permission name strings this package declares, as constants that code can
 * reference.
 */
package com.zaltarix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "cn.rongcloud.im.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE = "cn.rongcloud.im.permission.MIPUSH_RECEIVE";

    public static final String gohome = "getui.permission.GetuiService.com.gohome";
  }
}
