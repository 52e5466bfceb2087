/*
 * Makes an EditText focusable and focuses it, then after a 200 ms delay on a Timer thread asks the
 * input method manager to show the soft keyboard for it. showAtInput first inserts a mention built
 * from the id and name into an AtEdittext, then reuses that keyboard path.
 */
package com.solbedor.yunzhuang.util.release;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class ReleaseEdtUtils {
    public static void showKeyboard(final EditText editText, final Context context) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        final Timer timer = new Timer();
        // The one-shot Timer cancels itself after firing, so its thread does not linger.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }

        }, 200);
    }


    public static void showAtInput(AtEdittext mEtJian, String name, int id, Context context) {
        mEtJian.addAtUser(id + "", name);
        ReleaseEdtUtils.showKeyboard(mEtJian, context);
    }

}
