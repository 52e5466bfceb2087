// Stand-in for pickerview's OnOptionsSelectListener (com.bigkoo.pickerview.listener): the chosen index in each
// column when the options picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
