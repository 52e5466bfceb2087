/*
 * Connects the driving-log activity's fields and click handling to the inflated layout. The
 * constructor finds each view under the source view and stores it in the activity's field. For the
 * clickable views it also keeps a private reference and installs a listener that forwards to the
 * activity's onViewClicked. unbind, allowed once, nulls every field and removes every listener it
 * installed.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.haibin.calendarview.CalendarView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.CircularProgressView;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class TravelLogActivity_ViewBinding implements Unbinder {
    private TravelLogActivity target;

    /**
     * Private references to each view given a listener, kept so unbind can remove the listener
     * after the activity's fields are cleared; rl_left and rl_right have no activity field at all.
     */
    private View stDayView;
    private View stMonthView;
    private View stYearView;
    private View ivDownView;
    private View stCityNameView;
    private View stTemperatureView;
    private View rlLeftView;
    private View rlRightView;

    @UiThread
    public TravelLogActivity_ViewBinding(TravelLogActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is not in the layout.
        // castView then checks the type separately, so a view of the wrong class fails with its
        // own message.
        view = Utils.findRequiredView(source, R.id.st_day, "field 'stDay' and method 'onViewClicked'");
        target.stDay = Utils.castView(view, R.id.st_day, "field 'stDay'", SuperTextView.class);
        stDayView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs the re-enable step it posts after a click, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on, so onViewClicked tells the sources apart
                // by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_month, "field 'stMonth' and method 'onViewClicked'");
        target.stMonth = Utils.castView(view, R.id.st_month, "field 'stMonth'", SuperTextView.class);
        stMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_year, "field 'stYear' and method 'onViewClicked'");
        target.stYear = Utils.castView(view, R.id.st_year, "field 'stYear'", SuperTextView.class);
        stYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        ivDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_cityName, "field 'stCityName' and method 'onViewClicked'");
        target.stCityName = Utils.castView(view, R.id.st_cityName, "field 'stCityName'", SuperTextView.class);
        stCityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_temperature, "field 'stTemperature' and method 'onViewClicked'");
        target.stTemperature = Utils.castView(view, R.id.st_temperature, "field 'stTemperature'", SuperTextView.class);
        stTemperatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one step and need no private
        // reference here.
        target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circularProgressView, "field 'circularProgressView'", CircularProgressView.class);
        target.stTotalTime = Utils.findRequiredViewAsType(source, R.id.st_totalTime, "field 'stTotalTime'", SuperTextView.class);
        target.llCenterMain = Utils.findRequiredViewAsType(source, R.id.ll_centerMain, "field 'llCenterMain'", LinearLayout.class);
        target.stTotalJourney = Utils.findRequiredViewAsType(source, R.id.st_totalJourney, "field 'stTotalJourney'", SuperTextView.class);
        target.llTopMain = Utils.findRequiredViewAsType(source, R.id.ll_topMain, "field 'llTopMain'", LinearLayout.class);
        target.stTotalSpeed = Utils.findRequiredViewAsType(source, R.id.st_totalSpeed, "field 'stTotalSpeed'", SuperTextView.class);
        target.st_weather = Utils.findRequiredViewAsType(source, R.id.st_weather, "field 'st_weather'", SuperTextView.class);
        target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.progressBarI = Utils.findRequiredViewAsType(source, R.id.progressBarI, "field 'progressBarI'", ProgressBar.class);
        target.progressBarII = Utils.findRequiredViewAsType(source, R.id.progressBarII, "field 'progressBarII'", ProgressBar.class);
        target.progressBarIII = Utils.findRequiredViewAsType(source, R.id.progressBarIII, "field 'progressBarIII'", ProgressBar.class);
        // The arrow containers carry only the click handler, so they are found without a cast and
        // their description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelLogActivity target = this.target;
        // A cleared target marks the binding as already released; calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.stDay = null;
        target.stMonth = null;
        target.stYear = null;
        target.ivDown = null;
        target.stCityName = null;
        target.stTemperature = null;
        target.circularProgressView = null;
        target.stTotalTime = null;
        target.llCenterMain = null;
        target.stTotalJourney = null;
        target.llTopMain = null;
        target.stTotalSpeed = null;
        target.st_weather = null;
        target.llBottomMain = null;
        target.recyclerview = null;
        target.mCalendarView = null;
        target.progressBarI = null;
        target.progressBarII = null;
        target.progressBarIII = null;

        // Removing each listener breaks the view's link back to the activity through the
        // forwarding callback; the reference is then dropped as well.
        stDayView.setOnClickListener(null);
        stDayView = null;
        stMonthView.setOnClickListener(null);
        stMonthView = null;
        stYearView.setOnClickListener(null);
        stYearView = null;
        ivDownView.setOnClickListener(null);
        ivDownView = null;
        stCityNameView.setOnClickListener(null);
        stCityNameView = null;
        stTemperatureView.setOnClickListener(null);
        stTemperatureView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
    }
}
