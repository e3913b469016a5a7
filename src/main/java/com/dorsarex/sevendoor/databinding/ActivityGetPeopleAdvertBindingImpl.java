/*
 * Fills the activity_get_people_advert views from one GetPeopleParams by copying its string
 * getters into eleven TextViews. The constructor resolves 18 view slots and hands the named ones
 * to the parent. It keeps five unnamed text views as private fields, then calls invalidateAll so a
 * first pass runs. setItem and change callbacks from the registered item set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock. If
 * either of the two low bits was set, it rereads every getter and rewrites every bound view.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ActivityGetPeopleAdvertBindingImpl extends ActivityGetPeopleAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have an id but no binding expression, giving each a slot in the
        // bindings array. Slots 12 to 17 come from here, and slots 0 to 11 are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 12);
        sViewsWithIds.put(R.id.source_type, 13);
        sViewsWithIds.put(R.id.obj_type_tv, 14);
        sViewsWithIds.put(R.id.order_detail_rv, 15);
        sViewsWithIds.put(R.id.history_rv, 16);
        sViewsWithIds.put(R.id.ok_btn, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityGetPeopleAdvertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, one more than the highest slot 17. It must grow
        // if a slot is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGetPeopleAdvertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 means only one observed field exists, slot 0, which setItem fills for the item. Views
        // are passed by slot in the parent's parameter order. For example, cityRemark is slot 10
        // and cityTv is slot 9.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[17]
            , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // The tags that marked bound views are cleared once every slot has been resolved.
        this.cityRemark.setTag(null);
        this.cityTv.setTag(null);
        this.dueTimeTv.setTag(null);
        this.labelTv.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.objTypeValueTv.setTag(null);
        this.root.setTag(null);
        this.statusTv.setTag(null);
        // Attaches this binding to the root view so that a later bind on that view can find it.
        setRootTag(root);
        // Forces the first pass to fill every view even if setItem is never called. With a null
        // item each view gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits with 0x2 alone. That is still
                // inside the 0x3 mask that triggers a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags, which it does all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 47 returns false and changes nothing. A value of the wrong type for id
        // 47 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 47: binding variable "item"
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams Item) {
        // Moves the change listener to the new item and drops it from the previous one. Slot 0
        // matches the only case in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Schedules executeBindings instead of running it now, so several setItem calls made
        // before the rebind runs result in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, and only slot 0 exists. Any other slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams Item, int fieldId) {
        // 0: any property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Only fieldId 0 is handled. A notification for one named property returns false and
            // leaves the views stale until the whole item reports a change or setItem runs again.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under one lock. A change arriving while the views are
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDueTime = null;
        java.lang.String itemContactMobile = null;
        java.lang.String itemTypeFormat = null;
        java.lang.String itemImportMessage = null;
        java.lang.String itemStatusFormat = null;
        java.lang.String itemCount = null;
        // mItem is read once, so the whole pass uses one item even if setItem runs meanwhile.
        com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams item = mItem;
        java.lang.String itemRemarkMessage = null;
        java.lang.String itemContactName = null;
        java.lang.String itemTitleUsedInItemObjTypeTvItemTitleTv = null;
        java.lang.String itemPayAmount = null;

        // 0x3 covers both flags: 0x1 from setItem or an item change, and 0x2 from invalidateAll.
        // There are no per-property flags, so either bit rereads all ten getters.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, and each view below is set to null
                // text.
                if (item != null) {
                    // read item.dueTime
                    itemDueTime = item.getDue_time();
                    // read item.contactMobile
                    itemContactMobile = item.getContact_mobile();
                    // read item.typeFormat
                    itemTypeFormat = item.getType_format();
                    // read item.importMessage
                    itemImportMessage = item.getImport_message();
                    // read item.remarkMessage
                    itemRemarkMessage = item.getRemark_message();
                    // read item.statusFormat
                    itemStatusFormat = item.getStatus_format();
                    // read item.count
                    itemCount = item.getCount();
                    // read item.contactName
                    itemContactName = item.getContact_name();
                    // read item.title
                    itemTitleUsedInItemObjTypeTvItemTitleTv = item.getTitle();
                    // read item.payAmount
                    itemPayAmount = item.getPay_amount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.cityRemark, itemRemarkMessage);
            TextViewBindingAdapter.setText(this.cityTv, itemCount);
            TextViewBindingAdapter.setText(this.dueTimeTv, itemDueTime);
            TextViewBindingAdapter.setText(this.labelTv, itemTypeFormat);
            TextViewBindingAdapter.setText(this.mboundView11, itemPayAmount);
            // The title feeds two views, mboundView2 here and mboundView6 two lines down.
            TextViewBindingAdapter.setText(this.mboundView2, itemTitleUsedInItemObjTypeTvItemTitleTv);
            TextViewBindingAdapter.setText(this.mboundView4, itemImportMessage);
            TextViewBindingAdapter.setText(this.mboundView6, itemTitleUsedInItemObjTypeTvItemTitleTv);
            TextViewBindingAdapter.setText(this.mboundView7, itemContactName);
            TextViewBindingAdapter.setText(this.objTypeValueTv, itemContactMobile);
            TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
