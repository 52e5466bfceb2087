// Stand-in for BasePopup's BasePopupWindow (razerdp.basepopup, 2.x API), built on android.widget.PopupWindow: the
// subclass's content view (onCreateContentView, made in the constructor) sits in a frame at the popup gravity,
// over a dimmed screen that dismisses on a tap, or, when the outside is touchable, alone under its anchor.
// Show and dismiss animations play on the content. Written from the app's callers.
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND_COLOR = 0x99000000;
    private static final long DEFAULT_ANIMATION_DURATION = 300;

    private final Context context;
    private View contentView;
    private FrameLayout container;
    private PopupWindow popupWindow;
    private final int width;
    private final int height;

    private int popupGravity = Gravity.CENTER;
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private boolean outSideTouchable;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private Animator showAnimator;
    private boolean dismissing;
    private PopupWindow.OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** width and height of the content; WRAP_CONTENT keeps the sizes of the content's own layout. */
    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        if (context == null) {
            return;
        }
        container = new FrameLayout(context);
        container.setOnClickListener(v -> {
            if (!outSideTouchable) {
                dismiss();
            }
        });
        contentView = onCreateContentView();
        if (contentView != null) {
            // Taps on the content must not reach the frame, which dismisses.
            contentView.setClickable(true);
            container.addView(contentView, contentLayoutParams(contentView));
        }
        showAnimation = onCreateShowAnimation();
        dismissAnimation = onCreateDismissAnimation();
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(() -> {
            dismissing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    private FrameLayout.LayoutParams contentLayoutParams(View view) {
        ViewGroup.LayoutParams own = view.getLayoutParams();
        int w = width != ViewGroup.LayoutParams.WRAP_CONTENT ? width
                : own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = height != ViewGroup.LayoutParams.WRAP_CONTENT ? height
                : own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, popupGravity);
        if (own instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) own;
            lp.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return lp;
    }

    /** The popup's content; subclasses usually return createPopupById(layout). */
    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for the content, keeping the layout's own size and margins. */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** Grows from nothing to full size around the centre (in), or shrinks back to nothing (out). */
    protected Animation getDefaultScaleAnimation(boolean in) {
        Animation animation = in
                ? new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DEFAULT_ANIMATION_DURATION);
        return animation;
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    /** The view the show and dismiss animations play on. */
    public View getDisplayAnimateView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (contentView == null || id == 0) {
            return null;
        }
        return (T) contentView.findViewById(id);
    }

    /** The content's height: as laid out, or as it measures within the screen before it is shown. */
    public int getHeight() {
        if (contentView == null) {
            return 0;
        }
        if (contentView.getHeight() > 0) {
            return contentView.getHeight();
        }
        measureContent();
        return contentView.getMeasuredHeight();
    }

    public int getWidth() {
        if (contentView == null) {
            return 0;
        }
        if (contentView.getWidth() > 0) {
            return contentView.getWidth();
        }
        measureContent();
        return contentView.getMeasuredWidth();
    }

    private void measureContent() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int widthSpec = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        if (contentView != null && contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = popupGravity;
        }
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        this.dismissAnimation = dismissAnimation;
        return this;
    }

    public BasePopupWindow setShowAnimator(Animator showAnimator) {
        this.showAnimator = showAnimator;
        return this;
    }

    /** Colour behind the content, over the rest of the screen; 0 for none. */
    public BasePopupWindow setBackground(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** When true, touches outside the content reach the screen beneath (and still dismiss the popup). */
    public BasePopupWindow setOutSideTouchable(boolean outSideTouchable) {
        this.outSideTouchable = outSideTouchable;
        return this;
    }

    public BasePopupWindow setClipChildren(boolean clipChildren) {
        if (container != null) {
            container.setClipChildren(clipChildren);
        }
        return this;
    }

    public BasePopupWindow setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Shows over the whole screen of the hosting activity. */
    public void showPopupWindow() {
        if (popupWindow == null || isShowing()) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        prepare(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        playShowAnimation();
    }

    /** Shows just below the anchor, across the screen, the content placed by the popup gravity in that space. */
    public void showPopupWindow(View anchor) {
        if (popupWindow == null || isShowing()) {
            return;
        }
        if (anchor == null) {
            showPopupWindow();
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int anchorBottom = location[1] + anchor.getHeight();
        int screenHeight = anchor.getRootView().getHeight();
        if (screenHeight <= 0) {
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        if (contentView != null && contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            // Below the anchor, vertical gravity is measured from the anchor's bottom edge.
            int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity =
                    Gravity.TOP | (horizontal == 0 ? Gravity.CENTER_HORIZONTAL : horizontal);
        }
        prepare(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0, screenHeight - anchorBottom));
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, anchorBottom);
        playShowAnimation();
    }

    private void prepare(int windowWidth, int windowHeight) {
        container.setBackground(backgroundColor == 0 ? null : new ColorDrawable(backgroundColor));
        if (outSideTouchable) {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(windowHeight == ViewGroup.LayoutParams.MATCH_PARENT
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        } else {
            popupWindow.setWidth(windowWidth);
            popupWindow.setHeight(windowHeight);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
        }
    }

    private void playShowAnimation() {
        View target = getDisplayAnimateView();
        if (target == null) {
            return;
        }
        if (showAnimator != null) {
            showAnimator.start();
        } else if (showAnimation != null) {
            target.startAnimation(showAnimation);
        }
    }

    /** Plays the dismiss animation, if any, then closes the popup. */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        View target = getDisplayAnimateView();
        if (dismissAnimation == null || target == null) {
            dismissWithOutAnimate();
            return;
        }
        dismissing = true;
        target.clearAnimation();
        target.startAnimation(dismissAnimation);
        // Closed after the animation's time rather than from its end callback, which needs the view drawn.
        target.postDelayed(this::dismissWithOutAnimate, dismissAnimation.getDuration());
    }

    public void dismissWithOutAnimate() {
        if (showAnimator != null) {
            showAnimator.removeAllListeners();
            showAnimator.cancel();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            View target = getDisplayAnimateView();
            if (target != null) {
                target.clearAnimation();
            }
            popupWindow.dismiss();
        }
        dismissing = false;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
