/*
 * Fills a resume list row from a ResumeEntity by writing six of its string fields into six
 * TextViews, while the head image view is only located and passed up. setItem stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears mDirtyFlags under the
 * lock, then rewrites all six views whenever any bit is set. Because nothing is observed, the row
 * changes only when setItem or invalidateAll runs.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ListItmeCastResumeBindingImpl extends ListItmeCastResumeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the head image is found by id, in slot 7; slots 0 to 6 hold the root and the six
        // bound TextViews.
        sViewsWithIds.put(R.id.head_img, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ListItmeCastResumeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItmeCastResumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are reserved, since nothing on the item is observed.
        super(bindingComponent, root, 0
            , (com.dorsarex.sevendoor.publish.view.CircleImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation and lies inside the 0x3 mask, so it alone
                // refreshes every TextView.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is applied, through setItem; any other id returns false and changes
        // nothing.
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.findnew.entity.ResumeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.dorsarex.sevendoor.findnew.entity.ResumeEntity Item) {
        // The item is not registered for property changes, so edits to the same entity raise no
        // rebind; only another setItem or invalidateAll call refreshes the row.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means a setItem that arrives during this pass sets
            // a new bit and schedules its own pass.
            mDirtyFlags = 0;
        }
        com.dorsarex.sevendoor.findnew.entity.ResumeEntity Item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemFormatSalary = null;
        java.lang.String itemEducational = null;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemSex = null;
        java.lang.String itemGangTimeCn = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all six strings null, so every TextView is cleared.
                if (Item != null) {
                    // read item.name
                    itemName = Item.getName();
                    // read item.format_salary
                    itemFormatSalary = Item.getFormat_salary();
                    // read item.educational
                    itemEducational = Item.getEducational();
                    // read item.created_at
                    itemCreatedAt = Item.getCreated_at();
                    // read item.sex
                    itemSex = Item.getSex();
                    // read item.gang_time_cn
                    itemGangTimeCn = Item.getGang_time_cn();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view order differs from the read order: slot 1 shows name, 2 created_at, 3 sex,
            // 4 educational, 5 format_salary and 6 gang_time_cn.
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView2, itemCreatedAt);
            TextViewBindingAdapter.setText(this.mboundView3, itemSex);
            TextViewBindingAdapter.setText(this.mboundView4, itemEducational);
            TextViewBindingAdapter.setText(this.mboundView5, itemFormatSalary);
            TextViewBindingAdapter.setText(this.mboundView6, itemGangTimeCn);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no local field was registered, so no observed change can arrive
        // here.
        return false;
    }
}
