// Stand-in for pickerview's TimePickerView (com.bigkoo.pickerview.view): wheels for the chosen fields of year,
// month, day, hours, minutes, seconds, kept inside the range; each move reports the date to the change listener,
// and confirm reports it to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate;
        end = pickerOptions.endDate;
        if (pickerOptions.date != null) {
            current.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clampToRange();
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type != null && i < type.length && type[i]) {
                final int column = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelMoved(column, newVal));
            }
        }
        refreshWheels();
    }

    private void clampToRange() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void onWheelMoved(int column, int value) {
        int field = FIELDS[column];
        int shown = field == Calendar.MONTH ? value - 1 : value;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day within the new month.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, shown);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, shown);
        }
        clampToRange();
        refreshWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Each wheel's bounds follow the range: a field is limited only while the fields before it sit on the edge. */
    private void refreshWheels() {
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? 1900 : current.getActualMinimum(field);
            int max = field == Calendar.YEAR ? 2100 : current.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, start.get(field));
            }
            if (atEnd) {
                max = Math.min(max, end.get(field));
            }
            int value = current.get(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            String[] labels = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                labels[v - min] = (field == Calendar.YEAR ? String.valueOf(v + offset)
                        : String.format(java.util.Locale.ROOT, "%02d", v + offset)) + LABELS[i];
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + offset);
            wheel.setMaxValue(max + offset);
            wheel.setDisplayedValues(labels);
            wheel.setValue(value + offset);
        }
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clampToRange();
        refreshWheels();
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            // Fields without a wheel keep the values of the date the picker opened on.
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
