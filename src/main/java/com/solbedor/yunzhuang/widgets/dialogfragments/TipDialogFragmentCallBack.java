/*
 * Handler that receives the shown Dialog when a tip-dialog button is tapped.
 */
package com.solbedor.yunzhuang.widgets.dialogfragments;

import android.app.Dialog;

@FunctionalInterface
public interface TipDialogFragmentCallBack {
  void onButtonClick(Dialog dialog);

}
