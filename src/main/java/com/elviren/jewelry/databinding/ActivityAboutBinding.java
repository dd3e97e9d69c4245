/*
 * Binds the about screen's layout to a String title and an observable AboutInfo whose four line
 * fields fill four text views. Setters and the info's change callback only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object's lock
 * and writes just the affected views. The constructor maps every view before reading any field and
 * ends with refresh, so the first pass writes everything.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.user.model.AboutInfo;
import com.elviren.jewelry.widget.LoadView;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
            
    /**
     * Maps view ids to slots 6 to 15 of the bindings array. Slots 0 to 5 are the root, the four
     * line views and the title view, and these are found by their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public final ConstraintLayout content;
    public final ImageView imageView;
    public final TextView firstLineText;
    public final TextView secondLineText;
    public final TextView thirdLineText;
    public final TextView fourthLineText;
    public final View line1;
    public final View line2;
    public final LoadView loadView;
    private final CoordinatorLayout root;
    public final TextView textView;
    public final TextView textView3;
    public final TextView textView5;
    public final TextView textView8;
    public final TextView titleText;
    public final Toolbar toolbar;
    private java.lang.String title;
    private AboutInfo info;
    // runtime
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.textView8, 14);
        sViewsWithIds.put(R.id.load_view, 15);
    }

    /**
     * Passes 1 as the number of observed objects, which is the info slot that setInfo registers.
     * The 16 slots cover every view assigned below.
     */
    public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds);
        this.content = (android.support.constraint.ConstraintLayout) bindings[7];
        this.imageView = (android.widget.ImageView) bindings[8];
        this.line1 = (android.view.View) bindings[10];
        this.line2 = (android.view.View) bindings[12];
        this.loadView = (com.elviren.jewelry.widget.LoadView) bindings[15];
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (android.widget.TextView) bindings[9];
        this.firstLineText = (android.widget.TextView) bindings[1];
        this.firstLineText.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[11];
        this.secondLineText = (android.widget.TextView) bindings[2];
        this.secondLineText.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[13];
        this.thirdLineText = (android.widget.TextView) bindings[3];
        this.thirdLineText.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[14];
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.fourthLineText = (android.widget.TextView) bindings[4];
        this.fourthLineText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // rebind dirty flags
        refresh();
    }
    /**
     * Sets only bit 0x4, the full-refresh bit, replacing the initial -1. Both masks in
     * executeBindings, 0x5 and 0x6, contain it, so the next pass rewrites the title and all four
     * lines.
     */
    public void refresh() {
        synchronized(this) { 
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * True while any dirty bit is set; it turns false after executeBindings unless a setter ran
     * during that pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The title is not observed, so only another setTitle call updates titleText; the call marks
     * bit 0x2.
     */
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setInfo(AboutInfo Info) {
        // Registers Info in observed slot 0 so that its change notifications arrive through
        // onFieldChange.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public AboutInfo getInfo() {
        return this.info;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((AboutInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(AboutInfo Info, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId returns false and
        // leaves the lines as they are.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter running during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String infoThirdLine = null;
        java.lang.String infoFourthLine = null;
        AboutInfo info = this.info;
        java.lang.String infoFirstLine = null;
        java.lang.String infoSecondLine = null;

        // Mask 0x5 is info (0x1) or full refresh (0x4). Example: after only setTitle the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the lines are neither read nor written.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null info the four locals stay null, so the line views receive null text.
                if (info != null) {
                    // read info.secondLine
                    infoSecondLine = info.secondLine;
                    // read info.fourthLine
                    infoFourthLine = info.fourthLine;
                    // read info.firstLine
                    infoFirstLine = info.firstLine;
                    // read info.thirdLine
                    infoThirdLine = info.thirdLine;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.firstLineText, infoFirstLine);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.secondLineText, infoSecondLine);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLineText, infoThirdLine);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLineText, infoFourthLine);
        }
        // Mask 0x6 is title (0x2) or full refresh (0x4); after setInfo alone (0x1) the title view
        // is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    public static ActivityAboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag; any other view, including an untagged
        // one, throws.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
