/*
 * Wraps a ShapeDrawable with an x/y position; x and y are plain stored floats. Width, height and
 * resize calls go straight to the drawable's underlying Shape.
 */
package com.garrovia.ld.dahuangfeng.widget;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;

/**
 * Holds a ShapeDrawable along with an x/y coordinate for that shape.
 */
public class ShapeHolder {

    private float x = 0, y = 0;
    private ShapeDrawable shape;
    private float scale = 1f;
    private Paint paint;

    public ShapeHolder(ShapeDrawable shape) {
        this.shape = shape;
    }

    public void setPaint(Paint value) {
        paint = value;
    }

    public void setX(float value) {
        x = value;
    }

    public float getX() {
        return x;
    }

    public void setY(float value) {
        y = value;
    }

    public float getY() {
        return y;
    }

    public ShapeDrawable getShape() {
        return shape;
    }

    /**
     * Reads the Shape's own size, so it reflects the latest resize call rather than the drawable's
     * bounds.
     */
    public float getShapeWidth() {
        return shape.getShape().getWidth();
    }

    public float getShapeHeight() {
        return shape.getShape().getHeight();
    }

    public void resize(float width, float height) {
        shape.getShape().resize(width, height);
    }
}
