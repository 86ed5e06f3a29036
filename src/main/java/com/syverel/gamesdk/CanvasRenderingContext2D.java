package com.syverel.gamesdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Measures and draws text for TextCanvas with Android's Paint, in fonts named as in CSS.
 */
public class CanvasRenderingContext2D {
    private static final String TAG = "CanvasRenderingContext2D";

    public static class Size {
        public int width;
        public int height;
    }

    private static AssetManager sAssets;
    private static final HashMap<String, Typeface> sTypefaces = new HashMap<String, Typeface>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static void init(Context context) {
        sAssets = context.getAssets();
    }

    /** Loads the font at assetPath and registers it under family. */
    public static void loadTypeface(String family, String assetPath) {
        try {
            sTypefaces.put(family, Typeface.createFromAsset(sAssets, assetPath));
        } catch (RuntimeException e) {
            Log.e(TAG, "can't load the font " + assetPath, e);
        }
    }

    /**
     * Applies a CSS-style font such as "30px font" or "bold italic 24px font": style words, the
     * size in px, then the family.
     */
    private static void applyFont(Paint paint, String font) {
        int style = Typeface.NORMAL;
        StringBuilder family = new StringBuilder();
        for (String word : font.trim().split("\\s+")) {
            if (family.length() == 0 && word.equals("bold")) {
                style |= Typeface.BOLD;
            } else if (family.length() == 0 && word.equals("italic")) {
                style |= Typeface.ITALIC;
            } else if (family.length() == 0 && word.endsWith("px")) {
                paint.setTextSize(Float.parseFloat(word.substring(0, word.length() - 2)));
            } else {
                family.append(family.length() == 0 ? "" : " ").append(word);
            }
        }
        Typeface typeface = sTypefaces.get(family.toString());
        paint.setTypeface(typeface != null ? Typeface.create(typeface, style) : Typeface.create(family.toString(), style));
    }

    public void setFont(String font) {
        applyFont(paint, font);
    }

    private static Size measure(Paint paint, String text) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        Size size = new Size();
        size.width = (int) Math.ceil(paint.measureText(text));
        size.height = (int) Math.ceil(metrics.descent - metrics.ascent);
        return size;
    }

    public Size measureTextReturnSize(String text) {
        return measure(paint, text);
    }

    /**
     * Draws text in white on a clear image of width by height (the measured size for either that is 0
     * or less) and writes its RGBA pixels row by row into out.
     */
    public Size drawText(String text, String fontInfo, int width, int height, int fontSize, byte[] out) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        applyFont(textPaint, fontInfo);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.WHITE);
        Size size = measure(textPaint, text);
        if (width > 0) {
            size.width = width;
        }
        if (height > 0) {
            size.height = height;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, size.width), Math.max(1, size.height), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -textPaint.getFontMetrics().ascent, textPaint);
        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(out));
        bitmap.recycle();
        return size;
    }
}
