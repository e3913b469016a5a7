/*
 * Writes the city name from an AdvertCityParams into the single TextView of a list row. setItem,
 * or a property change from the item, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock and rewrites the TextView if any bit
 * is set. Every bit (0x1 for the item, 0x2 for city_name, 0x4 for full invalidation) falls under
 * the same 0x7 mask, so any change refreshes the one view.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

public class ListItemShareAdvertCityBindingImpl extends ListItemShareAdvertCityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the row has no id-mapped or included views; a bindings
        // array of size 2 holds just the root in slot 0 and the TextView in slot 1.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.city_name
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ListItemShareAdvertCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemShareAdvertCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved so the item's property changes can be observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, since executeBindings tests the flags against 0x7.
                mDirtyFlags = 0x4L;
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
        // Only variable id 47 is applied, through setItem; the return value reports whether the id
        // was recognised.
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams Item = mItem;
        java.lang.String itemCityName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item the TextView receives null text, which clears any earlier city.
                if (Item != null) {
                    // read item.city_name
                    itemCityName = Item.getCity_name();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemCityName);
        }
    }
}
