/*
 * Callback that hands one success notice string to its implementer.
 */
package com.solbedor.yunzhuang.callback;

public interface ResponceCallBack {

    void onSuccess(String notice);

}
