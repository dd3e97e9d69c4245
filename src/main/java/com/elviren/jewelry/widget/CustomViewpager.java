/*
 * A ViewPager subclass that adds no behavior; its single constructor takes the attributes that
 * layout inflation supplies.
 */
package com.elviren.jewelry.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The gallery's pager, as declared in its layout.
 */
public class CustomViewpager extends ViewPager {

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
