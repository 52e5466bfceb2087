// Stand-in for pickerview's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener): the date each time a wheel
// of the time picker moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
