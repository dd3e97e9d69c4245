/*
 * Holds the matrix that ZoomableDraweeView concatenates in onDraw, and changes it three ways:
 * zoomBy for pinches, moveBy for drags and zoomToPoint, which animates toward a computed target.
 * Every change passes through limit, which keeps the scale within 1 to 3 and keeps the scaled
 * image covering the view. The matrix only ever holds scale and translation, so MSCALE_X alone
 * gives the zoom.
 */
package com.elviren.jewelry.widget.zoomable;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

/**
 * Holds the zoom of a ZoomableDraweeView as a matrix from image points (the view at scale 1) to
 * view points, and changes it on pinch, drag and zoomToPoint.
 */
public class ZoomableController {
    /** zoomToPoint flags: keep the scale within bounds, keep the image over the view on x, on y. */
    public static final int LIMIT_SCALE = 1, LIMIT_TRANSLATION_X = 2, LIMIT_TRANSLATION_Y = 4;
    /**
     * All three bits together, 7.
     */
    public static final int LIMIT_ALL = LIMIT_SCALE | LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y;
    private static final float MAX_SCALE = 3f;

    private final View view;
    final Matrix transform = new Matrix();
    /**
     * Scratch array shared by getScale and limit, so calls must stay on one thread.
     */
    private final float[] values = new float[9];

    ZoomableController(View view) {
        this.view = view;
    }

    public float getScale() {
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public PointF mapViewToImage(PointF viewPoint) {
        // Example: at scale 2 with translation (-100, -50), the view point (300, 250) maps back to
        // the image point (200, 150).
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        float[] point = {viewPoint.x, viewPoint.y};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * Animates to the given scale so that imagePoint ends up under viewPoint, then runs onDone.
     */
    public void zoomToPoint(float scale, PointF imagePoint, PointF viewPoint, int limitFlags, long durationMs, final Runnable onDone) {
        Matrix target = new Matrix();
        target.setScale(scale, scale);
        // Solves imagePoint * scale + t = viewPoint for t. Example: scale 2, image point (100,
        // 100) and view point (200, 300) give t = (0, 100); limit then pulls the y translation to
        // 0, so the point can land off the requested spot.
        target.postTranslate(viewPoint.x - imagePoint.x * scale, viewPoint.y - imagePoint.y * scale);
        limit(target, limitFlags);
        final float[] from = new float[9];
        final float[] to = new float[9];
        transform.getValues(from);
        target.getValues(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            float[] step = new float[9];
            for (int i = 0; i < 9; i++) {
                // Each of the nine values moves linearly from start to target. Each frame replaces
                // the whole matrix, so a pinch or drag during the animation is overwritten on the
                // next frame.
                step[i] = from[i] + (to[i] - from[i]) * f;
            }
            transform.setValues(step);
            view.invalidate();
            // onDone runs only from the frame whose fraction is exactly 1.
            if (f == 1f && onDone != null) {
                onDone.run();
            }
        });
        animator.start();
    }

    void zoomBy(float factor, float focusX, float focusY) {
        transform.postScale(factor, factor, focusX, focusY);
        limit(transform, LIMIT_ALL);
        view.invalidate();
    }

    void moveBy(float dx, float dy) {
        transform.postTranslate(dx, dy);
        // The scale is left as it is, so a drag never changes the zoom.
        limit(transform, LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y);
        view.invalidate();
    }

    private void limit(Matrix matrix, int flags) {
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        if ((flags & LIMIT_SCALE) != 0 && (scale < 1f || scale > MAX_SCALE)) {
            float bounded = Math.max(1f, Math.min(MAX_SCALE, scale));
            // Rescales about the view's center to the nearest bound, then rereads the values that
            // the translation checks use.
            matrix.postScale(bounded / scale, bounded / scale, view.getWidth() / 2f, view.getHeight() / 2f);
            matrix.getValues(values);
            scale = bounded;
        }
        if ((flags & LIMIT_TRANSLATION_X) != 0) {
            // Translation x stays within [width * (1 - scale), 0]. At width 1000 and scale 2 that
            // is -1000 to 0, so neither image edge moves inside the view; at scale 1 it is pinned
            // to 0.
            values[Matrix.MTRANS_X] = Math.min(0f, Math.max(view.getWidth() * (1 - scale), values[Matrix.MTRANS_X]));
        }
        if ((flags & LIMIT_TRANSLATION_Y) != 0) {
            values[Matrix.MTRANS_Y] = Math.min(0f, Math.max(view.getHeight() * (1 - scale), values[Matrix.MTRANS_Y]));
        }
        matrix.setValues(values);
    }
}
