/*
 * An ImageView that clips its drawing to a rounded rectangle spanning its measured bounds. The
 * clip path is built lazily in onDraw and cached, and changing the radius or the view size clears
 * the cache so the next draw rebuilds it.
 */
package com.didi.map.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.hawaii.utils.DisplayUtils;

/**
 * 支持四角圆弧的ImageView
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public Path clipPath = null;
    /**
     * Default radius is DisplayUtils.dip2px applied to 4f, evaluated during construction after the
     * superclass constructor has set the context.
     */
    public float cornerRadius = DisplayUtils.dip2px(getContext(),4f);;

    public void updateRadius(float radius, boolean remeasure) {
        cornerRadius = radius;
        // 半径变化后需要重新创建裁剪路径
        clipPath = null;
        // With remeasure false, the new radius and cleared path take effect only on the next draw
        // triggered elsewhere.
        if (remeasure) {
            invalidate();
        }
    }

    public void setRadius(float radius) {
        updateRadius(radius, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化后需要重新创建裁剪路径
        clipPath = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is cached using the measured size at its first draw, and updateRadius or a
        // size change clears it.
        if (clipPath == null) {
            // 需要绘制的时候再去创建，防止需要的radius还没有初始化好
            Path path = new Path();
            // Equal x and y radii give circular corners; a 200x100 view with radius 8 gets an
            // 8-pixel arc at each corner.
            path.addRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            this.clipPath = path;
        }
        canvas.clipPath(clipPath);
        // Clipping before super.onDraw confines the image to the rounded shape.
        super.onDraw(canvas);
    }
}
