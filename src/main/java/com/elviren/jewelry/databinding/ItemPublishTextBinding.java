package com.elviren.jewelry.databinding;

import android.a.d_2;
import android.a.e_2;
import android.a.m;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.viewmodel.DemandItem;

/**
 * Two-way binds a DemandItem's text to an EditText. Dirty bits: 0x1 is set when the item is
 * replaced or its field 0 changes, 0x2 by field 44, and 0x4 by a full invalidate.
 */
public class ItemPublishTextBinding extends m  {

    private static final m.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final EditText editText;
    private DemandItem item;
    private long mDirtyFlags = -1l;
    private final ConstraintLayout rootLayout;
    /**
     * Copies the edited text back into the bound item. The field is read once into a local, so a
     * concurrent setItem cannot swap the item between the null check and the write.
     */
    private android.a.f_2 textChangedListener = new android.a.f_2(){
            @Override
            public void a() {
                // Inverse of:
                // item.text = string
                java.lang.String callbackArg0 = android.a.a.d_2.a(editText);
                // localize variables for thread safety
                com.elviren.jewelry.business.find.viewmodel.DemandItem item = ItemPublishTextBinding.this.item;


                boolean ItemJavaLangObjectNull = false;

                ItemJavaLangObjectNull = (item) != (null);
                // With no item bound, edits are dropped, not stored.
                if (ItemJavaLangObjectNull) {




                    item.setValue(callbackArg0);
                }
            }
        };

    public ItemPublishTextBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4l;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    public void setItem(DemandItem Item) {
        a(0, Item);
        this.item = Item;
        synchronized(this) {
                mDirtyFlags |= 0x1l;
        }
        a(48);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DemandItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DemandItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHint = null;
        java.lang.String itemText = null;
        com.elviren.jewelry.business.find.viewmodel.DemandItem item = this.item;



        // Hint and text are both read under 0x7, but the hint is applied only under 0x5. A field
        // 44 change therefore refreshes the text and leaves the hint as it was.
        if ((dirtyFlags & 0x7l) != 0) {


                if (item != null) {
                    // read item.caption
                    itemHint = item.caption;
                }


                if (item != null) {
                    // read item.getValue()
                    itemText = item.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5l) != 0) {

            this.editText.setHint(itemHint);
        }
        if ((dirtyFlags & 0x7l) != 0) {

            android.a.a.d_2.a(this.editText, itemText);
        }
        if ((dirtyFlags & 0x4l) != 0) {

            // The text listener is installed only on a full invalidate, so swapping items keeps
            // the same listener. It always writes to whichever item is bound at that moment.
            android.a.a.d_2.a(editText, (android.a.a.d_2.b_2)null, (android.a.a.d_2.c_2) null, (android.a.a.d_2.a_2)null, textChangedListener);
        }
    }
    public static ItemPublishTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e_2.a());
    }
    public static ItemPublishTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d_2 bindingComponent) {
        return (ItemPublishTextBinding)e_2.a(inflater, R.layout.item_publish_text, root, attachToRoot, bindingComponent);
    }
    public static ItemPublishTextBinding bind(View view, d_2 bindingComponent) {
        // A missing tag also throws, since equals with null is false.
        if (!"layout/item_publish_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishTextBinding(bindingComponent, view);
    }
}
