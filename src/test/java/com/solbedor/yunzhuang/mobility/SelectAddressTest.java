package com.solbedor.yunzhuang.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.homeaddress.CityAddressActivity;
import com.solbedor.yunzhuang.ui.activities.homeaddress.SelectAddressActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Pick location: switch city, then take the located place. */
public class SelectAddressTest extends AppTestSupport {

    /** A user's tap: the click, then the main looper runs (ButterKnife ignores a tap until the previous one's frame has passed). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The place the location stand-in reports is a setting of this JVM: other test classes get the default back. */
    @After
    public void forgetPlace() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    @Test
    public void switchingCityShowsItAndTakingTheLocatedPlaceSavesIt() {
        signIn("13900000541");
        System.setProperty("amap.latitude", "39.9140");
        System.setProperty("amap.longitude", "116.4105");
        // as the mall tab's address bar opens it (JumpUtil.openSelectAddressWithLocation)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra("mActivityType", 1).putExtra("addRessType", 1).putExtra("cityNameSelect", "北京市")
                .putExtra("latitudeSelect", "39.9042").putExtra("longitudeSelect", "116.4074");
        SelectAddressActivity select = launch(SelectAddressActivity.class, intent);

        tap(select.findViewById(R.id.mSuperTextViewCode));
        CityAddressActivity cities = startNext(CityAddressActivity.class);
        RecyclerView list = cities.findViewById(R.id.mRecyclerViewHistory);
        // the picker first loads every city: the user types once that list has landed (landing late, it would replace the search's)
        await("every city listed", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 1);
        ((EditText) cities.findViewById(R.id.et_content)).setText("hangzhou");
        await("杭州 listed", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.getChildCount() > 0);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.st_cityName);
            if (name != null && "杭州市".contentEquals(name.getText())) row = name;
        }
        tap(row);
        assertTrue(cities.isFinishing());
        assertEquals("杭州市", ((TextView) select.findViewById(R.id.mSuperTextViewCode)).getText().toString());

        // opened again, the picker offers the city just chosen among the recent ones
        tap(select.findViewById(R.id.mSuperTextViewCode));
        CityAddressActivity again = startNext(CityAddressActivity.class);
        await("recent cities", () -> again.findViewById(R.id.flowLayout) != null);
        tap(withText(again.findViewById(R.id.flowLayout), "杭州市"));
        assertTrue(again.isFinishing());

        tap(select.findViewById(R.id.mLinAddressHead));
        assertTrue(select.isFinishing());
        assertEquals("39.914", SPUtils.getInstance().getString("latitude"));
    }

    @Test
    public void openedWithoutAChosenPlaceListsPlacesOnceLocated() {
        signIn("13900000543");
        // as the mall tab's address bar opens it once a city was switched (JumpUtil.openSelectAddressWithType): no city, no coordinates
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra("mActivityType", 1).putExtra("addRessType", 1);
        SelectAddressActivity select = launch(SelectAddressActivity.class, intent);
        RecyclerView list = select.findViewById(R.id.mRecyclerViewAddress);
        await("places listed", () -> list.getChildCount() > 0);
    }

    @Test
    public void searchingAPlaceInTheChosenCityListsItAndTakingItSavesIt() {
        signIn("13900000542");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra("mActivityType", 1).putExtra("addRessType", 1).putExtra("cityNameSelect", "成都市")
                .putExtra("latitudeSelect", "30.6570").putExtra("longitudeSelect", "104.0650");
        SelectAddressActivity select = launch(SelectAddressActivity.class, intent);
        ((EditText) select.findViewById(R.id.et_content)).setText("春熙路");
        RecyclerView list = select.findViewById(R.id.mRecyclerViewAddress);
        await("places found", () -> list.getChildCount() == 2 && withText(list, "春熙路地铁站") != null && withText(list, "春熙路步行街") != null);
        tap(((View) withText(list, "春熙路步行街").getParent()).findViewById(R.id.mLinMainAddress));
        assertTrue(select.isFinishing());
        assertEquals("30.6571", SPUtils.getInstance().getString("latitude"));
    }
}
