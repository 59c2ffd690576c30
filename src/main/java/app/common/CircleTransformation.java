package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import kotlin.jvm.internal.Intrinsics;
/**
 * A custom transformation that crops to a square and rounds its corners
 */
public final class CircleTransformation implements Transformation {

    private final float cornerRadius;

    public CircleTransformation(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        // The centre square crop, for example 300x200, gives size 200 with x=50 and y=0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squaredBitmap;
        squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso requires the input to be recycled when a different bitmap is returned;
        // createBitmap may return the source itself.
        if (!Intrinsics.areEqual(squaredBitmap, source)) {
            source.recycle();
        }

        // The config is read from the square, as source may have been recycled.
        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF();
        rectF.set(0F, 0F, canvas.getWidth(), canvas.getHeight());
        // The square is filled through a clamped shader, so only the rounded-rect area is drawn
        // and the corners stay transparent.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        squaredBitmap.recycle();

        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }

    @Override
    public String key() {
        // The radius is part of the key, so Picasso's cache keeps results with different radii
        // apart.
        return "circle" + cornerRadius;
    }
}
