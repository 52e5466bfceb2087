/*
 * Robolectric tests of the charging-station screens: the map and its list, markers, the detail
 * screen with collecting and commenting, error reports, list filters, and recreating the detail
 * screen. Before each test the member's position is set through two system properties, and after
 * each test they are cleared. The local tap idles the main looper after each click, so a sequence
 * of taps is not dropped. Helpers read adapter data (listed, rows, tabRows) rather than laid-out
 * rows. Dialogs, popups and toasts are inspected by walking their view trees depth-first.
 */
package com.solbedor.yunzhuang.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.ChargingStationCommentListInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.SearchChargeStationInfoBody;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationLocationErrorActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationMsgErrorActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationWriteCommentActivity;
import com.solbedor.yunzhuang.ui.fragment.charing.StateOfTheTerminalFragment;
import com.solbedor.yunzhuang.ui.fragment.charing.UserEvaluationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Social;

/** Find charging stations: map, list, detail, comment, collect, report error. */
public class ChargeStationTest extends AppTestSupport {

    /** A user's tap: the click, then the main looper runs (ButterKnife ignores a tap until the previous one's frame has passed). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member stands in front of 国贸三期快充站 (station 5). */
    @Before
    public void standAtGuomao() {
        // The nearest-first order and the 5 km filter checked below are judged from this point.
        System.setProperty("amap.latitude", "39.9085");
        System.setProperty("amap.longitude", "116.4600");
    }

    @SuppressWarnings("unchecked")
    private static List<SearchChargeStationInfoBody> listed(ChargeStationActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        return ((BaseQuickAdapter<SearchChargeStationInfoBody, ?>) list.getAdapter()).getData();
    }

    /** The place the location stand-in reports is a setting of this JVM: other test classes get the default back. */
    @After
    public void forgetPlace() {
        // @After runs whether the test passed or failed, so the position never leaks into the next
        // test.
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /** A tall screen: the 我的 tab lays out its tools grid below the profile rows. */
    @Test
    public void mapListsTheNearestStationFirstAndItsMarkerOpensTheDetail() {
        signIn("13900000501");
        tapMineTool("我的充电");
        ChargeStationActivity map = startNext(ChargeStationActivity.class);
        // Waits for the list to fill, then expects the station nearest the point set in
        // standAtGuomao at index 0.
        await("station list", () -> listed(map).size() > 0);
        assertEquals("国贸三期快充站", listed(map).get(0).getName());

        MapView mapView = map.findViewById(R.id.map);
        // Markers appear as child views of the MapView; the first child stands for the first
        // marker tapped below.
        await("markers", () -> mapView.getChildCount() > 0);
        tap(mapView.getChildAt(0));
        // On failure the message lists every visible text.
        assertTrue(visibleTexts(map).toString(), visibleTexts(map).contains("国贸三期快充站"));
        // cv_window is the card the tapped marker shows; tapping it must open that station's
        // detail.
        tap(map.findViewById(R.id.cv_window));
        ChargeStationDetailsActivity detail = startNext(ChargeStationDetailsActivity.class);
        await("detail", () -> visibleTexts(detail).contains("朝阳区建国门外大街1号"));
    }

    @Test
    public void aMarkerTappedWhileTheStationsReloadKeepsTheMap() {
        signIn("13900000508");
        tapMineTool("我的充电");
        ChargeStationActivity map = startNext(ChargeStationActivity.class);
        MapView mapView = map.findViewById(R.id.map);
        await("markers", () -> mapView.getChildCount() > 0);
        // 定位 reloads the stations around the member; a marker is tapped before they land
        map.findViewById(R.id.iv_location).performClick();
        tap(mapView.getChildAt(0));
        // The test passes once markers are drawn again after the reload, with the activity still
        // alive.
        await("markers again", () -> mapView.getChildCount() > 0);
    }

    private static int icon(View view) {
        // Answers the resource id the ImageView's drawable was created from; any other view type
        // fails the cast.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static ChargeStationDetailsActivity openDetail(String stationId) {
        // The station id travels as a String extra named id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeStationDetailsActivity.class).putExtra("id", stationId);
        return launch(ChargeStationDetailsActivity.class, intent);
    }

    @Test
    public void detailCollectsTheStationAndTakesAComment() {
        LoginBody me = signIn("13900000502");
        ChargeStationDetailsActivity detail = openDetail("3");
        await("detail", () -> visibleTexts(detail).contains("朝阳公园南门充电站"));
        Social social = Social.of(backend.store());
        tap(detail.findViewById(R.id.iv_collect));
        // Waits for exactly one charging-station collection for this member in the backend.
        await("collected", () -> social.collectionsOf(me.getId(), Social.SOURCE_CHARGING).size() == 1);
        // The icon must switch to the selected collection mipmap once the collect lands.
        await("icon shows collected", () -> icon(detail.findViewById(R.id.iv_collect)) == R.mipmap.information_icon_collection_sel);
        tap(detail.findViewById(R.id.iv_collect));
        await("uncollected", () -> social.collectionsOf(me.getId(), Social.SOURCE_CHARGING).isEmpty());

        // Title view 2 is the third tab, 用户评价.
        tap(((SlidingTabLayout) detail.findViewById(R.id.slidingTabLayout)).getTitleView(2));
        // the 用户评价 tab loads its comments when first shown: that load lands before the user writes one
        letRepliesLand();
        tap(detail.findViewById(R.id.cl_writeComment));
        ChargeStationWriteCommentActivity write = startNext(ChargeStationWriteCommentActivity.class);
        ((EditText) write.findViewById(R.id.et_inputComment)).setText("快充桩很多，晚上不用排队");
        tap(write.findViewById(R.id.st_rightCommit));
        // Waits until station 3 holds exactly one station comment.
        await("comment saved", () -> social.commentCount(Social.COMMENT_STATION, 3) == 1);
        await("screen closed", write::isFinishing);
        assertEquals("快充桩很多，晚上不用排队", social.comments(Social.COMMENT_STATION, 3, 0).get(0).content);
        // The comment list lives in the 用户评价 fragment's own view, not in the activity's layout.
        RecyclerView comments = evaluationTab(detail).getView().findViewById(R.id.recyclerview);
        await("the comment under 用户评价", () -> rows(comments).size() == 1);
        assertEquals("快充桩很多，晚上不用排队", ((ChargingStationCommentListInfoBody.RecordsBean) rows(comments).get(0)).getContent());
    }

    private static UserEvaluationFragment evaluationTab(ChargeStationDetailsActivity detail) {
        // Answers the first UserEvaluationFragment the manager holds; if that tab was never
        // attached, it throws an AssertionError.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserEvaluationFragment) return (UserEvaluationFragment) f;
        }
        throw new AssertionError("no 用户评价 tab");
    }

    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view). */
    private static String lastToast() {
        // Runs the main looper so a toast posted there is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, or a toast without a custom view, it falls back to Robolectric's text of
        // the latest toast.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<TextView> texts = new ArrayList<>();
        collectTexts(toast.getView(), texts);
        // Drops empty TextViews and answers the first non-empty one in tree order, or null if
        // there is none.
        texts.removeIf(t -> t.getText().length() == 0);
        return texts.isEmpty() ? null : texts.get(0).getText().toString();
    }

    private static void collectTexts(View v, List<TextView> out) {
        // Pre-order walk: a view is added before its children, and children go in index order.
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void chooseInErrorSheet(String label) {
        List<TextView> found = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        // Keeps only exact matches of the label and taps the first; if none match, get(0) throws.
        found.removeIf(t -> !label.contentEquals(t.getText()));
        tap(found.get(0));
    }

    @Test
    public void errorReportsNeedTextAndCloseWhenTheServerTakesThem() {
        signIn("13900000503");
        ChargeStationDetailsActivity detail = openDetail("1");
        await("detail", () -> visibleTexts(detail).contains("东单公交场站充电站"));
        tap(detail.findViewById(R.id.cl_errorRecovery));
        chooseInErrorSheet(detail.getString(R.string.msg_error));
        ChargeStationMsgErrorActivity msg = startNext(ChargeStationMsgErrorActivity.class);
        // An empty report must be refused with a toast, and the screen must stay open.
        tap(msg.findViewById(R.id.st_rightCommit));
        assertEquals("内容不能为空", lastToast());
        ((EditText) msg.findViewById(R.id.et_inputComment)).setText("3号桩显示空闲但无法启动");
        tap(msg.findViewById(R.id.st_rightCommit));
        await("report taken", msg::isFinishing);

        tap(detail.findViewById(R.id.cl_errorRecovery));
        chooseInErrorSheet(detail.getString(R.string.location_error));
        ChargeStationLocationErrorActivity where = startNext(ChargeStationLocationErrorActivity.class);
        MapView map = where.findViewById(R.id.mapView);
        await("station marker", () -> map.getChildCount() > 0);
        // the user pans the map to put the marker on the right spot
        map.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9121, 116.4185)));
        ((EditText) where.findViewById(R.id.et_inputText)).setText("入口在东单北大街路东");
        tap(withText(where.getWindow().getDecorView(), "提交"));
        await("correction taken", where::isFinishing);
        assertEquals("纠错成功", lastToast());
        // The last feedback the stations backend received is the correction just sent.
        JsonObject sent = backend.stations().feedbacks.get(backend.stations().feedbacks.size() - 1);
        assertEquals(39.9121, sent.get("latitude").getAsDouble(), 1e-9);
        assertEquals(116.4185, sent.get("longitude").getAsDouble(), 1e-9);
    }

    /** The row at position of the list in the popup window shown last, laid out as the window shows it. */
    private static View popupRow(int listId, int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(listId);
        // Waits until the list has laid out more than position rows; getChildAt indexes laid-out
        // children, which match adapter positions only while the list is not scrolled.
        await("popup rows", () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static List<String> names(ChargeStationActivity a) {
        List<String> out = new ArrayList<>();
        for (SearchChargeStationInfoBody s : listed(a)) out.add(s.getName());
        return out;
    }

    @Test
    public void distanceAndChargingMethodFiltersNarrowTheList() {
        signIn("13900000504");
        // A null intent opens the map without any extras.
        ChargeStationActivity map = launch(ChargeStationActivity.class, null);
        await("all stations", () -> listed(map).size() == 5);
        TabLayout tabs = map.findViewById(R.id.tabLayout);

        tabs.getTabAt(1).select();
        // Row 0 of the distance popup narrows the list to the three stations asserted below, still
        // nearest first.
        tap(popupRow(R.id.rvDistance, 0));
        await("within 5 km", () -> listed(map).size() == 3);
        assertEquals(Arrays.asList("国贸三期快充站", "朝阳公园南门充电站", "东单公交场站充电站"), names(map));

        tabs.getTabAt(2).select();
        // Row 7 of rvScreenOutside takes effect only after atv_complete is tapped, and it is
        // combined with the distance filter already chosen.
        tap(popupRow(R.id.rvScreenOutside, 7));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.atv_complete));
        await("AC piles within 5 km", () -> listed(map).size() == 1);
        assertEquals("东单公交场站充电站", listed(map).get(0).getName());
    }

    @Test
    public void detailShowsTheParkingFeeAsTheParkPrice() {
        signIn("13900000509");
        ChargeStationDetailsActivity detail = openDetail("2");
        TextView park = detail.findViewById(R.id.st_parkPrice);
        // contentEquals compares the CharSequence from getText without converting it to a String.
        await("parking fee", () -> "充电车辆停车费减半".contentEquals(park.getText()));
    }

    /** The rows of the tab's list, none while the tab has no view. */
    private static List<?> tabRows(ChargeStationDetailsActivity detail, Class<? extends Fragment> tab) {
        // fragmentView answers null while the tab has no view yet, which this turns into an empty
        // list.
        View view = fragmentView(detail, tab);
        return view == null ? new ArrayList<>() : rows(view.findViewById(R.id.recyclerview));
    }

    @Test
    public void theDetailTabsKeepTheStationWhenTheScreenTurns() {
        LoginBody me = signIn("13946200031");
        call(me, "api/charging/charging-station/comment/commit",
                "{\"memberId\":\"" + me.getId() + "\",\"commentSourceId\":\"2\",\"content\":\"车位宽敞\",\"CommentSourceType\":\"5\"}");
        // Built through an ActivityController, so recreate() can later rebuild the activity and
        // its tabs.
        ActivityController<ChargeStationDetailsActivity> detail = Robolectric.buildActivity(ChargeStationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeStationDetailsActivity.class).putExtra("id", "2")).setup();
        await("piles", () -> tabRows(detail.get(), StateOfTheTerminalFragment.class).size() > 0);
        tap(((SlidingTabLayout) detail.get().findViewById(R.id.slidingTabLayout)).getTitleView(2));
        await("comments", () -> tabRows(detail.get(), UserEvaluationFragment.class).size() == 1);

        // Recreation rebuilds the activity and its fragments; both tabs must load station 2's data
        // again.
        detail.recreate();
        await("comments after turning", () -> tabRows(detail.get(), UserEvaluationFragment.class).size() == 1);
        await("piles after turning", () -> tabRows(detail.get(), StateOfTheTerminalFragment.class).size() > 0);
        tap(((SlidingTabLayout) detail.get().findViewById(R.id.slidingTabLayout)).getTitleView(0));
        TextView park = detail.get().findViewById(R.id.st_parkPrice);
        await("parking fee after turning", () -> "充电车辆停车费减半".contentEquals(park.getText()));
        // The controller was not made by launch, so its lifecycle is ended here.
        detail.pause().stop().destroy();
    }
}
