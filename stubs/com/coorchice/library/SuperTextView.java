// Stand-in for the SuperTextView of the coorchice SuperTextView library (not served), written from the project's
// callers.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that draws its own rounded background under the text: filled with the solid colour, or with a
 * two-colour gradient while the shader is enabled, and outlined with a stroke. The corner radius is capped at half
 * the shorter side. Setters return the view so that calls can be chained.
 */
public class SuperTextView extends AppCompatTextView {

    /** Direction of the gradient, from the start colour to the end colour. */
    public enum ShaderMode {
        TOP_TO_BOTTOM,
        BOTTOM_TO_TOP,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    private float corner;
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private ShaderMode shaderMode = ShaderMode.TOP_TO_BOTTOM;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCorner() {
        return corner;
    }

    /** Corner radius in pixels. */
    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    public int getSolid() {
        return solid;
    }

    /** Fill colour of the background. */
    public SuperTextView setSolid(@ColorInt int solid) {
        this.solid = solid;
        invalidate();
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** Outline width in pixels; 0 draws no outline. */
    public SuperTextView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public SuperTextView setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
        return this;
    }

    public boolean isShaderEnable() {
        return shaderEnable;
    }

    /** While enabled, the background is the start-to-end gradient instead of the solid colour. */
    public SuperTextView setShaderEnable(boolean shaderEnable) {
        this.shaderEnable = shaderEnable;
        invalidate();
        return this;
    }

    public int getShaderStartColor() {
        return shaderStartColor;
    }

    public SuperTextView setShaderStartColor(@ColorInt int shaderStartColor) {
        this.shaderStartColor = shaderStartColor;
        invalidate();
        return this;
    }

    public int getShaderEndColor() {
        return shaderEndColor;
    }

    public SuperTextView setShaderEndColor(@ColorInt int shaderEndColor) {
        this.shaderEndColor = shaderEndColor;
        invalidate();
        return this;
    }

    public ShaderMode getShaderMode() {
        return shaderMode;
    }

    public SuperTextView setShaderMode(ShaderMode shaderMode) {
        this.shaderMode = shaderMode == null ? ShaderMode.TOP_TO_BOTTOM : shaderMode;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        super.onDraw(canvas);
    }

    private void drawBackground(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float half = strokeWidth / 2f;
        rect.set(half, half, width - half, height - half);
        float radius = Math.min(corner, Math.min(rect.width(), rect.height()) / 2f);

        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        if (shaderEnable) {
            paint.setColor(0xff000000);
            paint.setShader(createShader(width, height));
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setShader(null);
        } else if (solid != 0) {
            paint.setColor(solid);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    private Shader createShader(int width, int height) {
        float x0 = 0;
        float y0 = 0;
        float x1 = 0;
        float y1 = 0;
        switch (shaderMode) {
            case BOTTOM_TO_TOP:
                y0 = height;
                break;
            case LEFT_TO_RIGHT:
                x1 = width;
                break;
            case RIGHT_TO_LEFT:
                x0 = width;
                break;
            case TOP_TO_BOTTOM:
            default:
                y1 = height;
                break;
        }
        return new LinearGradient(x0, y0, x1, y1, shaderStartColor, shaderEndColor, Shader.TileMode.CLAMP);
    }
}
