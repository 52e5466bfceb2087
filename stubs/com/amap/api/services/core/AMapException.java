// Stand-in for the AMap search SDK's AMapException (com.amap.api.services.core): the result code
// that a successful search hands to its listener.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
