/*
 * A RecyclerView subclass that adds no behavior; its single constructor takes the attributes that
 * layout inflation supplies.
 */
package com.elviren.jewelry.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView, as declared in its layouts.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
