/*
 * Carousel that advances one item every 3 seconds and pauses while the user touches it.
 * startAutoPoll posts AutoPollTask, which scrolls to the next item and posts itself again while
 * running and autoPlayEnabled stay true. stopAutoPoll clears running and removes the pending post.
 * A touch down or move stops polling, and up, cancel or outside restarts it once auto-play has
 * been enabled.
 */
package com.solbedor.yunzhuang.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.lang.ref.WeakReference;

public class CustomDiscreteScrollView extends DiscreteScrollView {
    private boolean autoPlayEnabled;
    AutoPollTask pollTask = new AutoPollTask(this);
    private boolean running;

    public CustomDiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks every ancestor not to intercept touches, so parent scrolling containers leave the
        // gestures to the carousel.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public boolean getRunning() {
        return this.running;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Raw MotionEvent action codes: 1 up, 3 cancel and 4 outside restart polling; 0 down
            // and 2 move stop it.
            case 1:
            case 3:
            case 4:
                if (this.autoPlayEnabled) {
                    startAutoPoll();
                }
                return super.onTouchEvent(event);
            case 0:
            case 2:
                if (this.running) {
                    stopAutoPoll();
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    public void startAutoPoll() {
        // Stopping first removes any pending post, so repeated calls never queue two tasks and
        // double the scroll rate.
        if (this.running) {
            stopAutoPoll();
        }
        this.autoPlayEnabled = true;
        this.running = true;
        postDelayed(this.pollTask, 3000);
    }

    public void stopAutoPoll() {
        this.running = false;
        removeCallbacks(this.pollTask);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<CustomDiscreteScrollView> viewRef;


        /**
         * The weak reference keeps a pending post from holding on to the view.
         */
        public AutoPollTask(CustomDiscreteScrollView carouselView) {
            this.viewRef = new WeakReference<>(carouselView);
        }

        @Override
        public void run() {
            try {
                CustomDiscreteScrollView carouselView = this.viewRef.get();
                if (carouselView != null && carouselView.running && carouselView.autoPlayEnabled) {
                    carouselView.smoothScrollToPosition(carouselView.getCurrentItem() + 1);
                    carouselView.postDelayed(carouselView.pollTask, 3000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
