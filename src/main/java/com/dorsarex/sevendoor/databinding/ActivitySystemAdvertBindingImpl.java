/*
 * Shows seven string properties of an EditorSystemParams item in the text views of the
 * system-advert screen, with the title appearing in two places. Construction maps the view tree
 * into sixteen slots, passes the views to the base class, clears their tags and schedules a full
 * refresh. setItem and onChangeItem record changes as bits in mDirtyFlags, and executeBindings
 * consumes those bits and writes only the views whose mask matches. Every access to mDirtyFlags is
 * synchronized on this object, because change callbacks and the binding pass share it.
 */
package com.dorsarex.sevendoor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ActivitySystemAdvertBindingImpl extends ActivitySystemAdvertBinding   {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression take slots 9 through 15. Slots 0 through 8 come from
     * the tags of the root and the bound views, and the private constructor reads each slot by
     * these numbers. city_tv is mapped here, so it is reachable as cityTv but receives no binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.obj_type_tv, 9);
        sViewsWithIds.put(R.id.obj_type_value_tv, 10);
        sViewsWithIds.put(R.id.city_tv, 11);
        sViewsWithIds.put(R.id.city_people_rv, 12);
        sViewsWithIds.put(R.id.order_detail_rv, 13);
        sViewsWithIds.put(R.id.history_rv, 14);
        sViewsWithIds.put(R.id.ok_btn, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public ActivitySystemAdvertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot used, 15 for ok_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySystemAdvertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, the item. The order of the casts must
        // match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[15]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate the slots, leaving setTag free for other code.
        this.labelTv.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.root.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all seven bound text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is this layout's invalidate-all bit, and it is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is handled; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams Item) {
        // Moves the slot-0 listener to the new item before storing it. A null item only removes
        // the registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 appears in every mask, so a new item refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams Item, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the all-views bit. Each other id
        // sets the bit of one property, following the flag mapping below. A return of true asks
        // for a rebind, and an unrecognized id asks for none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the field under the lock means a change arriving during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mItem keeps the pass on one item, even if setItem runs meanwhile.
        com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemTitle = null;
        java.lang.String itemMessageType = null;
        java.lang.String itemStatusFormat = null;
        java.lang.String itemSendCount = null;
        java.lang.String itemTypeFormat = null;
        java.lang.String itemPayAmount = null;

        // 0x1ff is the union of bits 0 through 8, so no getter is called when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Each mask is the property bit plus 0x1 and 0x100. For example, a content change
                // arrives as field id 21 and sets 0x40: 0x40 & 0x141 is nonzero, so content is
                // read and written to mboundView7, while every other mask ANDs to 0.
                if ((dirtyFlags & 0x121L) != 0 && item != null) {
                    // read itemMessageType
                    itemMessageType = item.getMessage_type();
                }
                if ((dirtyFlags & 0x105L) != 0 && item != null) {
                    // read itemTitle
                    itemTitle = item.getTitle();
                }
                if ((dirtyFlags & 0x181L) != 0 && item != null) {
                    // read itemPayAmount
                    itemPayAmount = item.getPay_amount();
                }
                if ((dirtyFlags & 0x109L) != 0 && item != null) {
                    // read itemStatusFormat
                    itemStatusFormat = item.getStatus_format();
                }
                if ((dirtyFlags & 0x111L) != 0 && item != null) {
                    // read itemSendCount
                    itemSendCount = item.getSend_count();
                }
                if ((dirtyFlags & 0x103L) != 0 && item != null) {
                    // read itemTypeFormat
                    itemTypeFormat = item.getType_format();
                }
                if ((dirtyFlags & 0x141L) != 0 && item != null) {
                    // read itemContent
                    itemContent = item.getContent();
                }
        }
        // A view is written only when its read ran above, so a skipped read never blanks a view. A
        // null item still sets every selected view to null.
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, itemTypeFormat);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The title feeds two views, so both are written under the same title mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSendCount);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMessageType);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemContent);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemPayAmount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.type_format
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.status_format
        flag 4 (0x10L): item.send_count
        flag 5 (0x20L): item.message_type
        flag 6 (0x40L): item.content
        flag 7 (0x80L): item.pay_amount
        flag 8 (0x100L): null
    flag mapping end*/
}
