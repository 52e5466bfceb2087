// Stand-in for pickerview's OptionsPickerView (com.bigkoo.pickerview.view): one to three linked wheels (each
// column lists the children of what is chosen in the column before); confirm reports the three indexes.
// Items show getPickerViewText() when they have it, else toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelRow.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2Items == null ? null : addWheel();
        wheel3 = options3Items == null ? null : addWheel();
        fill(wheel1, this.options1Items, mPickerOptions.option1);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshColumn2(true));
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshColumn3(true));
        }
        refreshColumn2(false);
    }

    private void refreshColumn2(boolean moved) {
        if (wheel2 == null) {
            return;
        }
        int keep = moved ? (mPickerOptions.isRestoreItem ? 0 : wheel2.getValue()) : mPickerOptions.option2;
        fill(wheel2, child(options2Items, wheel1.getValue()), keep);
        refreshColumn3(moved);
    }

    private void refreshColumn3(boolean moved) {
        if (wheel3 == null) {
            return;
        }
        List<? extends List<?>> byCity = child(options3Items, wheel1.getValue());
        int keep = moved ? (mPickerOptions.isRestoreItem ? 0 : wheel3.getValue()) : mPickerOptions.option3;
        fill(wheel3, byCity == null ? null : child(byCity, wheel2.getValue()), keep);
    }

    private static <L> L child(List<? extends L> items, int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        labels[0] = "";
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                labels[i] = label(items.get(i));
            }
        }
        // The value range must shrink before the labels do, and the labels must grow before the range does.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, selected)));
        wheel.setEnabled(items != null && !items.isEmpty());
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // This stub asks any item with a public no-argument getPickerViewText method for its
            // text; the library asks only items that implement IPickerViewData and uses toString
            // for all others.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener == null || wheel1 == null) {
            return;
        }
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
    }
}
