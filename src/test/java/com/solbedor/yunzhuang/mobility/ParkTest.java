package com.solbedor.yunzhuang.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.SearchCarparkInfoBody;
import com.solbedor.yunzhuang.ui.activities.parking.ParkActivity;
import com.solbedor.yunzhuang.ui.activities.parking.ParkDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.search.SearchParkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Social;

/** Find parking: map, list, search, detail, collect. */
public class ParkTest extends AppTestSupport {

    /** A user's tap: the click, then the main looper runs (ButterKnife ignores a tap until the previous one's frame has passed). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member stands on 王府井大街. */
    @Before
    public void standAtWangfujing() {
        System.setProperty("amap.latitude", "39.9140");
        System.setProperty("amap.longitude", "116.4105");
    }

    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The place the location stand-in reports is a setting of this JVM: other test classes get the default back. */
    @After
    public void forgetPlace() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /** The map once the markers around the member have landed. */
    private static MapView markersAroundTheMember(ParkActivity park) {
        MapView map = park.findViewById(R.id.map);
        await("markers around the member", () -> map.getChildCount() > 0);
        return map;
    }

    /** The search opened from the map, once the one car park at 三里屯 is listed. */
    private static SearchParkActivity searchSanlitun(ParkActivity park) {
        tap(park.findViewById(R.id.ll_searchPark));
        SearchParkActivity search = startNext(SearchParkActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("三里屯");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        await("search result", () -> rows(found).size() == 1 && found.getChildCount() == 1);
        return search;
    }

    /** A tall screen: the 我的 tab lays out its tools grid below the profile rows. */
    @Test
    public void listsTheNearestCarParkFirstAndASearchedOneCanBeCollected() {
        LoginBody me = signIn("13900000511");
        tapMineTool("我的停车");
        ParkActivity park = startNext(ParkActivity.class);
        RecyclerView list = park.findViewById(R.id.recyclerview);
        await("car park list", () -> rows(list).size() > 0);
        assertEquals("王府井大街地下停车场", ((SearchCarparkInfoBody.RecordsBean) rows(list).get(0)).getName());
        // the first fix loads the list and, apart, the markers around the member: the user searches once both have landed
        // (the markers around the chosen car park replace them, maybe already while the search screen closes)
        MapView map = markersAroundTheMember(park);
        View before = map.getChildAt(0);

        SearchParkActivity search = searchSanlitun(park);
        tap(((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.cl_mainLayout));
        assertTrue(search.isFinishing());

        await("markers around the chosen car park", () -> map.getChildCount() == 5 && map.getChildAt(0) != before);
        tap(map.getChildAt(0));
        assertTrue(visibleTexts(park).toString(), visibleTexts(park).contains("三里屯太古里北区停车场"));
        tap(park.findViewById(R.id.cv_window));
        ParkDetailsActivity detail = startNext(ParkDetailsActivity.class);
        await("detail", () -> visibleTexts(detail).contains("朝阳区三里屯路11号"));
        tap(detail.findViewById(R.id.iv_collect));
        Social social = Social.of(backend.store());
        await("collected", () -> social.collectionsOf(me.getId(), Social.SOURCE_CARPARK).size() == 1);
        assertEquals(3, social.collectionsOf(me.getId(), Social.SOURCE_CARPARK).get(0).sourceId);
    }

    /** The user taps a marker still shown while the markers around the picked car park load. */
    @Test
    public void aMarkerTappedWhileTheMapReloadsDoesNotCrash() {
        signIn("13900000512");
        tapMineTool("我的停车");
        ParkActivity park = startNext(ParkActivity.class);
        MapView map = markersAroundTheMember(park);
        View before = map.getChildAt(0);
        SearchParkActivity search = searchSanlitun(park);
        ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.cl_mainLayout).performClick();
        before.performClick();
        await("markers around the chosen car park", () -> map.getChildCount() == 5 && map.getChildAt(0) != before);
    }
}
