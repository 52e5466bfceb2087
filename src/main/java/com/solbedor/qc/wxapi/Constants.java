/*
 * Holds an empty nested class ShowMsgActivity with no members.
 */
package com.solbedor.qc.wxapi;

public class Constants {
	public static class ShowMsgActivity {
	}
}
