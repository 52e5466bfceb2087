package com.solbedor.yunzhuang.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineCarActivity;

import org.junit.Test;

/** My car: the member's vehicle type, from the 我的 tab. */
public class MineCarTest extends AppTestSupport {

    /** A user's tap: the click, then the main looper runs (ButterKnife ignores a tap until the previous one's frame has passed). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBlankCarIsNotSentAndANamedOneIsSaved() {
        LoginBody me = signIn("13900000531");
        // the 我的 tab's tools grid, on a phone's screen
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 4));
        View tile = withText(main.getWindow().getDecorView(), "我的车型");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tap(tile);
        MineCarActivity car = startNext(MineCarActivity.class);
        EditText input = car.findViewById(R.id.et_inputCode);
        input.setText("   ");
        tap(withText(car.getWindow().getDecorView(), "提交"));
        assertFalse(car.isFinishing());

        input.setText("比亚迪 汉EV");
        tap(withText(car.getWindow().getDecorView(), "提交"));
        await("saved", car::isFinishing);
        assertEquals("比亚迪 汉EV", backend.store().member(me.getId()).vehicleTypeName);
    }
}
