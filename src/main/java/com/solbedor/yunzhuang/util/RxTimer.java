package com.solbedor.yunzhuang.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One-shot and repeating timers on the main thread. A timer started while another runs replaces
 * it; cancel stops the running one.
 */
public class RxTimer {

    public interface RxAction {
        /**
         * number counts the ticks from 0.
         */
        void action(long number);
    }

    private Disposable disposable;

    /**
     * Runs action once after milliseconds.
     */
    public void timer(long milliseconds, final RxAction action) {
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (action != null) {
                        action.action(number);
                    }
                });
    }

    /**
     * Runs action every milliseconds until cancel.
     */
    public void interval(long milliseconds, final RxAction action) {
        cancel();
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (action != null) {
                        action.action(number);
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
