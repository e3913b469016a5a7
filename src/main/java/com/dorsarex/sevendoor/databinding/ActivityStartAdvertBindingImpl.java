/*
 * Shows nine string properties of an EditorStartBannerParams item in the text views of the
 * start-advert screen, and refreshes only the views whose property changed. The public constructor
 * maps the inflated view tree into a slot array, and the private constructor hands those views to
 * the base class, clears their tags and marks everything dirty. setItem and onChangeItem set bits
 * in mDirtyFlags, and executeBindings later takes a snapshot of those bits and writes only the
 * views whose mask matches. Every read and write of mDirtyFlags happens under synchronized(this),
 * because change callbacks and the binding pass share it.
 */
package com.dorsarex.sevendoor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ActivityStartAdvertBindingImpl extends ActivityStartAdvertBinding   {

    /**
     * A null value tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 10 through 19. The root and
        // the bound views take slots 0 through 9 from their layout tags, and the private
        // constructor reads each slot by these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_label_tv, 10);
        sViewsWithIds.put(R.id.start_img, 11);
        sViewsWithIds.put(R.id.share_view, 12);
        sViewsWithIds.put(R.id.share_type_tv, 13);
        sViewsWithIds.put(R.id.obj_type_tv, 14);
        sViewsWithIds.put(R.id.obj_type_value_tv, 15);
        sViewsWithIds.put(R.id.city_rv, 16);
        sViewsWithIds.put(R.id.order_detail_rv, 17);
        sViewsWithIds.put(R.id.history_rv, 18);
        sViewsWithIds.put(R.id.ok_btn, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public ActivityStartAdvertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the slot array, one past the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityStartAdvertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the single item registration that
        // setItem makes. The cast order must match the base constructor's parameter order, or a
        // view lands in the wrong field or a cast fails.
        super(bindingComponent, root, 1
            , (com.dorsarex.sevendoor.publish.view.MaxGridView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[19]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // The bound views and the root had their tags used to find their slots. Clearing those
        // tags leaves setTag free for other code.
        this.dueTimeTv.setTag(null);
        this.labelTv.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.root.setTag(null);
        this.statusTv.setTag(null);
        // Attaches this binding to the root view, so that a later lookup of the binding from that
        // view finds it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all nine text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit, and every mask in executeBindings contains it,
                // so this bit alone refreshes every view. The field's initial -1 lasts only until
                // the constructor calls this method.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived during a
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the variable id that setItem announces through notifyPropertyChanged. Any other id
        // returns false, so a caller can tell that this layout has no such variable, and an object
        // of the wrong type throws ClassCastException.
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams Item) {
        // Registers the item at local slot 0 before storing it, so property callbacks from the new
        // item reach onFieldChange and the old item's listener is dropped. A null item simply
        // removes the registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so replacing the item refreshes all nine views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams Item, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same refresh-everything bit as
        // a new item. Each other id sets one property's own bit. Returning true asks the base
        // class for a rebind, while an unknown id returns false and causes none.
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
        else if (fieldId == 69) {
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
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the field under the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once into a local keeps the whole pass on a single item.
        com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams item = mItem;
        // Each string stays null when its bit is clear or the item is null, so with a null item
        // every selected view receives null text.
        java.lang.String itemDiscount = null;
        java.lang.String itemProjectName = null;
        java.lang.String itemStatusFormat = null;
        java.lang.String itemPayAmount = null;
        java.lang.String itemTypeFormat = null;
        java.lang.String itemDueTime = null;
        java.lang.String itemSurplusTime = null;
        java.lang.String itemPutTime = null;
        java.lang.String itemPutDays = null;

        // 0x3ff is the union of bits 0 through 9, so no getter is called when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Each mask is the property's own bit plus 0x1 (new item) and 0x200 (invalidate
                // all). For example, a project_name change sets 0x4: 0x4 & 0x205 = 0x4, so the
                // name is read and written to mboundView2, while 0x4 & 0x203 = 0, so labelTv is
                // left untouched.
                if ((dirtyFlags & 0x205L) != 0 && item != null) {
                    // read itemProjectName
                    itemProjectName = item.getProject_name();
                }
                if ((dirtyFlags & 0x211L) != 0 && item != null) {
                    // read itemPutDays
                    itemPutDays = item.getPut_days();
                }
                if ((dirtyFlags & 0x221L) != 0 && item != null) {
                    // read itemDueTime
                    itemDueTime = item.getDue_time();
                }
                if ((dirtyFlags & 0x203L) != 0 && item != null) {
                    // read itemTypeFormat
                    itemTypeFormat = item.getType_format();
                }
                if ((dirtyFlags & 0x201L) != 0 && item != null) {
                    // read itemDiscount
                    itemDiscount = item.getDiscount();
                }
                if ((dirtyFlags & 0x281L) != 0 && item != null) {
                    // read itemSurplusTime
                    itemSurplusTime = item.getSurplus_time();
                }
                if ((dirtyFlags & 0x241L) != 0 && item != null) {
                    // read itemPutTime
                    itemPutTime = item.getPut_time();
                }
                if ((dirtyFlags & 0x301L) != 0 && item != null) {
                    // read itemPayAmount
                    itemPayAmount = item.getPay_amount();
                }
                if ((dirtyFlags & 0x209L) != 0 && item != null) {
                    // read itemStatusFormat
                    itemStatusFormat = item.getStatus_format();
                }
        }
        // The write masks repeat the read masks, so a view is written only in a pass where its
        // string was fetched above, and never with a null left by a skipped read.
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dueTimeTv, itemDueTime);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, itemTypeFormat);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProjectName);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemPutDays);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemPutTime);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSurplusTime);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemDiscount);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemPayAmount);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.type_format
        flag 2 (0x4L): item.project_name
        flag 3 (0x8L): item.status_format
        flag 4 (0x10L): item.put_days
        flag 5 (0x20L): item.due_time
        flag 6 (0x40L): item.put_time
        flag 7 (0x80L): item.surplus_time
        flag 8 (0x100L): item.pay_amount
        flag 9 (0x200L): null
    flag mapping end*/
}
