/*
 * A Picasso transformation that crops a bitmap to its centred square and draws it as a circle
 * inside a solid ring BORDER_RADIUS pixels wide. getInstance hands out one shared object, and
 * borderColor changes that object and returns it. A color set by one caller therefore stays in
 * effect for every later transform. key returns the same string whatever the border color.
 */
package com.aldenix.figureskatingjudge.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {

    private final int BORDER_RADIUS = 6;
    private int BORDER_COLOR = Color.WHITE;

    private static CircleTransform mCircleTransform;

    public CircleTransform() {

    }

    public static CircleTransform getInstance() {
        if (mCircleTransform == null) {
            mCircleTransform = new CircleTransform();
        }
        return mCircleTransform;
    }

    public CircleTransform borderColor(int color) {
        BORDER_COLOR = color;
        return this;
    }


    @Override
    public Bitmap transform(Bitmap source) {
        // For a 300x200 source, size is 200, x is 50 and y is 0, which cuts the middle 200x200
        // square.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it. Recycling it
        // in that case would destroy the pixels the shader still reads.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        Paint border = new Paint();
        border.setColor(BORDER_COLOR);
        border.setAntiAlias(true);

        // The full-size circle is filled with the border color first. The image circle is then
        // drawn on top with a radius 6 px smaller, which leaves a 6-px ring showing.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, border);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - BORDER_RADIUS, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "circle";
    }
}
