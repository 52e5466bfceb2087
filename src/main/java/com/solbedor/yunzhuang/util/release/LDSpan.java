/*
 * Draws a Person's name once, in the constructor, as an anti-aliased 50px text bitmap in a
 * resource color, and serves it as a span drawable so the name shows as one image that keeps its
 * Person. Each getDrawable call wraps that same bitmap in a new BitmapDrawable sized to it.
 */
package com.solbedor.yunzhuang.util.release;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.solbedor.yunzhuang.R;

public class LDSpan extends DynamicDrawableSpan {
    private Person person;
    private Context context;
    private Bitmap bitmap;

    public LDSpan(Context context, Person person) {
        super();
        this.context = context;
        this.person = person;
        bitmap = createTextBitmap(person.getName());
    }

    public Person getPerson() {
        return person;
    }

    @Override
    public Drawable getDrawable() {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    private Bitmap createTextBitmap(String key) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //文字颜色
        paint.setColor(context.getResources().getColor(R.color.color_FEB100));

        //文字
        paint.setTextSize(50.0f);

        Rect textBounds = new Rect();
        //通过paint 获取文字轮廓 包含的矩形
        paint.getTextBounds(key, 0, key.length(), textBounds);

        //计算bitmap宽高
        // 计算文字宽度利用该画笔paint.measureText
        int bitmapWidth = (int) paint.measureText(key);
        // An empty name gives zero width and height, which Bitmap.createBitmap rejects with an
        // IllegalArgumentException.
        int bitmapHeight = textBounds.height();


        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Drawing at y = height - bounds.bottom puts the lowest glyph pixel on the bottom edge;
        // e.g. bounds top -37 and bottom 10 give height 47 and baseline 37, so the top pixel lands
        // at 0.
        canvas.drawText(key, textBounds.left, bitmapHeight - textBounds.bottom, paint);
        return bitmap;
    }
}
