package com.syverel.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCrop {
    private static final ImageCrop sInstance = new ImageCrop();

    public static ImageCrop getInstance() {
        return sInstance;
    }

    /**
     * Decodes the image at path and scales it to width, keeping its aspect ratio, into a mutable
     * bitmap. Null when the image can't be decoded.
     */
    public Bitmap scaleImageToBitmap(String path, int width) {
        Bitmap source;
        try (InputStream in = new FileInputStream(SyverelGame.resolveFile(SyverelGame.sActivity, path))) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (source == null) {
            return null;
        }
        int height = Math.max(1, Math.round((float) source.getHeight() * width / source.getWidth()));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        return result;
    }
}
