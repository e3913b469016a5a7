/*
 * Fills the activity_home_advert views from one EditorBannerParams, tracking each of its
 * properties with its own dirty bit. setItem sets bit 0x1 and invalidateAll sets 0x400, and both
 * of these refresh every view. A change callback for one property sets only that property's bit.
 * executeBindings takes and clears the bits under the lock. For each property it tests a mask made
 * of 0x400, 0x1 and that property's bit, and it rereads the getter and writes the matching
 * TextView only when that mask hits. A single-property change therefore touches one view.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ActivityHomeAdvertBindingImpl extends ActivityHomeAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 19 hold views with an id but no expression. Slots 0 to 9 are the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_label_tv, 10);
        sViewsWithIds.put(R.id.start_img, 11);
        sViewsWithIds.put(R.id.share_type_tv, 12);
        sViewsWithIds.put(R.id.share_view, 13);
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
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityHomeAdvertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, one more than the highest slot 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHomeAdvertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observed field exists, the item in slot 0. Views are passed by slot in the
        // parent's order. For example, cityRv is slot 16 and objTypeValueTv is slot 15.
        super(bindingComponent, root, 1
            , (com.dorsarex.sevendoor.publish.view.MaxGridView) bindings[16]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[19]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.root.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Makes the first pass fill all nine text views even before setItem runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is contained in every read and write mask below, so this plain assignment
                // causes a full refresh.
                mDirtyFlags = 0x400L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47: binding variable "item"
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams Item) {
        // Moves the property listener from the old item to the new one, in slot 0 as checked by
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new item rewrites all nine views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 returns false and sets no bits.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams) object, fieldId);
        }
        return false;
    }
    // Maps a changed bindable property id to its dirty flag (see flag mapping below)
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams Item, int fieldId) {
        // fieldId 0 means the whole item changed, which gives the same full refresh as setItem.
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
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An id that matches no case returns false and leaves the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing happen together under the lock. A callback arriving during the
            // writes sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDueTime = null;
        java.lang.String itemTypeFormat = null;
        java.lang.String itemPutDays = null;
        java.lang.String itemPutTime = null;
        com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams item = mItem;
        java.lang.String itemSurplusTime = null;
        java.lang.String itemStatusFormat = null;
        java.lang.String itemProjectName = null;
        java.lang.String itemDiscount = null;
        java.lang.String itemPayAmount = null;

        // 0x7ff is the union of all eleven flags from 0x1 through 0x400, so any pending bit enters
        // the read block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is 0x400 plus 0x1 plus one property bit. For example, 0x501 = 0x400 +
            // 0x100 + 0x1 for discount.
            if ((dirtyFlags & 0x501L) != 0) {
                // With a null item the local stays null, and the matching view below is set to
                // null text.
                if (item != null) {
                    // read item.discount
                    itemDiscount = item.getDiscount();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (item != null) {
                    // read item.projectName
                    itemProjectName = item.getProject_name();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (item != null) {
                    // read item.surplusTime
                    itemSurplusTime = item.getSurplus_time();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (item != null) {
                    // read item.putDays
                    itemPutDays = item.getPut_days();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (item != null) {
                    // read item.putTime
                    itemPutTime = item.getPut_time();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (item != null) {
                    // read item.dueTime
                    itemDueTime = item.getDue_time();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (item != null) {
                    // read item.payAmount
                    itemPayAmount = item.getPay_amount();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (item != null) {
                    // read item.statusFormat
                    itemStatusFormat = item.getStatus_format();
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (item != null) {
                    // read item.typeFormat
                    itemTypeFormat = item.getType_format();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.labelTv, itemTypeFormat);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemProjectName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemPutDays);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, itemDueTime);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, itemPutTime);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, itemSurplusTime);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, itemDiscount);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, itemPayAmount);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.typeFormat
        flag 2 (0x4L): item.projectName
        flag 3 (0x8L): item.statusFormat
        flag 4 (0x10L): item.putDays
        flag 5 (0x20L): item.dueTime
        flag 6 (0x40L): item.putTime
        flag 7 (0x80L): item.surplusTime
        flag 8 (0x100L): item.discount
        flag 9 (0x200L): item.payAmount
        flag 10 (0x400L): null
    flag mapping end*/
}
