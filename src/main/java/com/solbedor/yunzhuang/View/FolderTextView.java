/*
 * The caller's text is kept in fullText, and render builds the shown text from it. The text is
 * shown as is when it fits in foldLine lines or folding is forbidden; folded, it is cut and ends
 * with ellipsize and the unfold link; unfolded, it is whole and followed by the fold link. render
 * measures with a StaticLayout of the content width, so it does nothing until the view has a
 * width. The updating flag sets render's own setText call apart from callers' calls, so only a
 * caller's call replaces fullText and folds the text again.
 */
package com.solbedor.yunzhuang.View;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text that folds to foldLine lines ending in ellipsize and the unfold text (" 查看更多"); tapping
 * the unfold text shows all of it followed by the fold text (" 收起"), which folds it again. Both
 * links are drawn in the fold colour. With forbidFold the text unfolds and has no fold link.
 */
public class FolderTextView extends AppCompatTextView {

    private CharSequence fullText;
    private boolean forbidFold;
    /**
     * Kept at least 1 by setFoldLine, since render reads line foldLine - 1.
     */
    private int foldLine = 2;
    private String ellipsize = "...";
    private String unfoldText = " 查看更多";
    private String foldText = " 收起";
    private int foldColor = Color.parseColor("#6582B9");
    /**
     * True after the unfold link is tapped; each new text from a caller clears it.
     */
    private boolean unfolded;
    /**
     * True only while render sets its own text, so setText leaves fullText alone.
     */
    private boolean updating;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod lets the ClickableSpan links get taps; the transparent highlight
        // hides the pressed background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
        render();
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = Math.max(1, foldLine);
        render();
    }

    public void setEllipsize(String ellipsize) {
        this.ellipsize = ellipsize;
        render();
    }

    public void setUnfoldText(String unfoldText) {
        this.unfoldText = unfoldText;
        render();
    }

    public void setFoldText(String foldText) {
        this.foldText = foldText;
        render();
    }

    public void setFoldColor(int foldColor) {
        this.foldColor = foldColor;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            // A null text is stored as an empty string.
            fullText = text == null ? "" : text;
            unfolded = false;
        }
        // A null BufferType is replaced with NORMAL before it reaches the superclass.
        super.setText(text, type == null ? BufferType.NORMAL : type);
        if (!updating) {
            // Posted so render runs after the current layout pass; while the width is 0, render
            // returns early and the full text stays shown.
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || fullText == null) {
            return;
        }
        TextPaint paint = getPaint();
        // The view's own paint, width and line spacing are used, so the line breaks match what the
        // view shows.
        StaticLayout layout = new StaticLayout(fullText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        SpannableStringBuilder shown;
        if (forbidFold || layout.getLineCount() <= foldLine) {
            shown = new SpannableStringBuilder(fullText);
        } else if (unfolded) {
            shown = new SpannableStringBuilder(fullText);
            appendLink(shown, foldText, false);
        } else {
            // The offset just past the last line that is kept; with foldLine 2 it is the end of
            // the second line.
            int end = layout.getLineEnd(foldLine - 1);
            String tail = ellipsize + unfoldText;
            float tailWidth = paint.measureText(tail);
            // Drop characters from the end of the last line until the ellipsis and link fit.
            while (end > 0 && paint.measureText(fullText, layout.getLineStart(foldLine - 1), end) + tailWidth > width) {
                end--;
            }
            shown = new SpannableStringBuilder(fullText.subSequence(0, end));
            shown.append(ellipsize);
            appendLink(shown, unfoldText, true);
        }
        updating = true;
        // This goes through the override with updating set, so fullText and unfolded stay as they
        // are and no new render is posted.
        setText(shown, BufferType.SPANNABLE);
        updating = false;
    }

    private void appendLink(SpannableStringBuilder builder, String text, final boolean unfold) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The unfold link sets true and the fold link sets false, then the text is built
                // again.
                unfolded = unfold;
                render();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(foldColor);
                // Colours the link and removes the default link underline.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
