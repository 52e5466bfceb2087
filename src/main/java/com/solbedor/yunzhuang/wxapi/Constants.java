/*
 * Holds an empty nested ShowMsgActivity class; neither class declares any members.
 */
package com.solbedor.yunzhuang.wxapi;

public class Constants {

    public static class ShowMsgActivity {
    }

}
