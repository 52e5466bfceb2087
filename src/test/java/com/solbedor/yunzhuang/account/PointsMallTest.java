/*
 * Opens the main screen on the tab at position 4 and taps "积分商城". It then checks that the mall
 * screen gets the signed-in member's id as `memberId` and stays open rather than finishing at
 * once.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.rn.MyIntegralMallActivity;
import com.solbedor.yunzhuang.ui.activities.MainActivity;

import org.junit.Test;

public class PointsMallTest extends AppTestSupport {

    @Test
    public void pointsMallOpensFromTheMyTab() {
        LoginBody me = signIn("13900030801");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 4));
        tap(main.getWindow().getDecorView(), "积分商城");
        MyIntegralMallActivity mall = startNext(MyIntegralMallActivity.class);
        assertEquals(me.getId(), mall.getIntent().getStringExtra("memberId"));
        assertFalse(mall.isFinishing());
    }
}
