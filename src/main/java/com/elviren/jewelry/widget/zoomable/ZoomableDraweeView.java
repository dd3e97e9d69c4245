/*
 * Draws the drawee through ZoomableController's matrix and feeds it touch input. Taps go to the
 * tap detector first, pinches go to the scale detector, which calls zoomBy, and drags go to moveBy
 * while zoomed in. While zoomed, and unless allowed otherwise, it asks its parent not to
 * intercept, so a pager does not change pages during a pan.
 */
package com.elviren.jewelry.widget.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee whose image can be pinched, dragged and zoomed through its ZoomableController; taps
 * and double taps go to the tap listener.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private final ZoomableController zoomableController = new ZoomableController(this);
    private final ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;
    private boolean allowTouchInterceptionWhileZoomed;
    private float lastX, lastY;

    public ZoomableDraweeView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomableController.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    /** Whether a parent (the pager) may take the touch stream while the image is zoomed in. */
    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapDetector = new GestureDetector(getContext(), listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring the canvas keeps the zoom matrix off anything drawn after the
        // image.
        int saved = canvas.save();
        canvas.concat(zoomableController.transform);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An event the tap detector consumes goes no further, so it neither zooms nor moves the
        // image.
        if (tapDetector != null && tapDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        boolean zoomed = zoomableController.getScale() > 1f;
        if (zoomed && !allowTouchInterceptionWhileZoomed) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoomed && !scaleDetector.isInProgress()) {
            // The drag is the change since the previous event; for example, x going from 400 to
            // 430 moves the image 30 px right. Moves during a pinch are skipped, so the pinch
            // alone positions the image.
            zoomableController.moveBy(event.getX() - lastX, event.getY() - lastY);
        }
        // Recorded on every event that gets this far, including the press, so the first move is
        // measured from the touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
