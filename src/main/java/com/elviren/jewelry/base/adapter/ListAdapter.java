/*
 * Adapterdelegates list adapter whose items are set once from the constructor's second argument.
 */
package com.elviren.jewelry.base.adapter;

import com.elviren.jewelry.base.BaseActivity;

import java.util.List;

public class ListAdapter<T extends List<?>> extends com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter<T> {
    public ListAdapter(BaseActivity activity,T datas) {
        setItems(datas);
    }
}
