/* Stand-in for the location SDK's BDLocation: a position fix (this stand-in never makes one). */
package com.baidu.location;

public class BDLocation {
}
