package com.elviren.jewelry.base.adapter;

import com.elviren.jewelry.base.BaseActivity;

import java.util.List;

public class ListAdapter<T extends List<?>> extends com.b.a.d_2<T> {
    public ListAdapter(BaseActivity activity,T datas) {
        // Only the data list is handed on; the activity argument is not kept.
        a(datas);
    }
}
