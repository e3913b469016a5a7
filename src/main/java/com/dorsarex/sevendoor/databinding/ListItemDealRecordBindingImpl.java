/*
 * Fills the three text views of a deal-record row from a DealRecordEntity, using dirty bits to
 * refresh only what changed. setItem and the record's change callbacks set bits; 0x1 is the whole
 * item, 0x2 the title, 0x4 create_time, 0x8 count and 0x10 a full refresh. executeBindings reads
 * and clears the bits under the lock, then calls only the getters and setText calls whose masks
 * match.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ListItemDealRecordBindingImpl extends ListItemDealRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is bound to data, so no views need to be found by id.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ListItemDealRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root layout and slots 1 to 3 hold title, create_time and
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDealRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no item set, every text receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47: the "item" variable
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity) variable);
        }
        else {
            // Ids other than the item variable are not handled here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity Item) {
        // Moves the change listener in local slot 0 from the previous record to this one; null
        // removes it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Schedules executeBindings instead of writing the views right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity Item, int fieldId) {
        // fieldId 0 means every property changed and is treated as a new item. Notifications for
        // any other property not checked here return false and cause no rebind.
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 93) { // title
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 24) { // create_time
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) { // count
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock keeps changes that arrive during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemCreate_time = null;
        java.lang.String itemCount = null;
        com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity item = mItem;
        java.lang.String itemTitle = null;

        // 0x1f covers all five bits. A null record leaves all three strings null.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is item, title or full refresh. For example, a count change sets 0x8; 0x8 &
            // 0x13 and 0x8 & 0x15 are both 0, and only 0x8 & 0x19 is nonzero, so only mboundView3
            // is rewritten.
            if (((dirtyFlags & 0x13L) != 0) && (item != null)) {
                // read item.title
                itemTitle = item.getTitle();
            }
            if (((dirtyFlags & 0x15L) != 0) && (item != null)) {
                // read item.create_time
                itemCreate_time = item.getCreate_time();
            }
            if (((dirtyFlags & 0x19L) != 0) && (item != null)) {
                // read item.count
                itemCount = item.getCount();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Slot 1 shows the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Slot 2 shows create_time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCreate_time);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Slot 3 shows count.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.create_time
        flag 3 (0x8L): item.count
        flag 4 (0x10L): null
    flag mapping end*/
}
