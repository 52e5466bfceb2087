package com.solbedor.yunzhuang.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.mine.MineCarActivity;

import org.junit.Test;

/** My car: the member's vehicle type. */
public class MineCarTest extends AppTestSupport {

    /** A user's tap: the click, then the main looper runs (ButterKnife ignores a tap until the previous one's frame has passed). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBlankCarIsNotSentAndANamedOneIsSaved() {
        LoginBody me = signIn("13900000531");
        MineCarActivity car = launch(MineCarActivity.class, null);
        EditText input = car.findViewById(R.id.et_inputCode);
        input.setText("   ");
        tap(car.findViewById(R.id.st_commit));
        assertFalse(car.isFinishing());

        input.setText("比亚迪 汉EV");
        tap(car.findViewById(R.id.st_commit));
        await("saved", car::isFinishing);
        assertEquals("比亚迪 汉EV", backend.store().member(me.getId()).vehicleTypeName);
    }
}
