/*
 * Shows one AdvertCityParams in a row: city_name goes to the first text view and price to the
 * second. setItem or a property-change callback sets a bit in mDirtyFlags under a lock and
 * requests a rebind. executeBindings then reads and writes only the values whose bits are set.
 * Data moves only from item to views.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ListItemAdvertCityBindingImpl extends ListItemAdvertCityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone; every slot comes from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Displays item.city_name.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Displays item.price.
     */
    private final android.widget.TextView mboundView2;

    public ListItemAdvertCityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAdvertCityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Bit 0x8 makes the first pass write both views.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x8, which both masks in executeBindings (0xb, 0xd) include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts only id 47 (item); any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id of "item"
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the item in observable slot 0, stores it, and sets bit 0x1 so both properties are
     * reread; a null item makes both views receive null.
     */
    @Override
    public void setItem(com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams) object, fieldId);
        }
        return false;
    }
    /**
     * Maps ids to bits: 0 becomes 0x1, 9 (city_name) 0x2 and 67 (price) 0x4. Anything else returns
     * false, meaning no rebind.
     */
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams Item, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // city_name
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // price
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, a price change leaves 0x4: 0x4 & 0xb is 0 and 0x4 & 0xd is 4, so only price is
     * read and only mboundView2 is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams item = mItem;
        java.lang.String itemPrice = null;
        java.lang.String itemCityName = null;

        // 0xf covers all four bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.city_name
                        itemCityName = item.getCity_name();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.price
                        itemPrice = item.getPrice();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCityName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.city_name
        flag 2 (0x4L): item.price
        flag 3 (0x8L): null
    flag mapping end*/
}
