/*
 * Binds one MyAdvertEntity to an advert list row, writing its create_time, type_format, title and
 * status_format into four text views. setItem and property-change callbacks, routed through
 * onFieldChange and onChangeItem, set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then reads and writes only the values those bits select. Data flows one way,
 * from item to views.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ListItemAdvertBrokerBindingImpl extends ListItemAdvertBrokerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 hold views found by id alone; slots 0 to 4 come from the layout's binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view in slot 3, which receives item.title.
     */
    private final android.widget.TextView mboundView3;

    /**
     * Seven slots, 0 to 6, cover every index the private constructor reads.
     */
    public ListItemAdvertBrokerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemAdvertBrokerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setItem for the item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to locate the bound views before the root is tagged with this
        // binding.
        this.dateTv.setTag(null);
        this.labelTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Bit 0x8 forces the first pass to write every text view.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x8, which is included in every mask in executeBindings (0x9,
     * 0xb, 0xd).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings.
     */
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
     * Only id 47 (item) is accepted; other ids return false, and a wrongly typed object under id
     * 47 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id of "item"
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the item in observable slot 0, stores it, then sets bit 0x1 so all four properties
     * are reread; a null item makes every bound view receive null.
     */
    @Override
    public void setItem(com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Only slot 0 is observed; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps item property ids to bits: 0 becomes 0x1, 24 (create_time) 0x2 and 97 (type_format)
     * 0x4. Title and status_format have no case, so they refresh only when the whole item is
     * flagged; unknown ids return false.
     */
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity Item, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // create_time
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // type_format
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then reads and writes only what the bits select.
     * For example, a create_time change leaves 0x2, which matches 0xb but not 0x9 or 0xd, so only
     * dateTv is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemTypeFormat = null;
        java.lang.String itemStatusFormat = null;
        com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity item = mItem;
        java.lang.String itemCreateTime = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is item (0x1) or full refresh (0x8), shared by title and status_format.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.status_format
                        itemStatusFormat = item.getStatus_format();
                    }
            }
            // 0xb is item, create_time or full refresh.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.create_time
                        itemCreateTime = item.getCreate_time();
                    }
            }
            // 0xd is item, type_format or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.type_format
                        itemTypeFormat = item.getType_format();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, itemCreateTime);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, itemTypeFormat);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The title is shown in mboundView3 and status_format in statusTv.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.create_time
        flag 2 (0x4L): item.type_format
        flag 3 (0x8L): null
    flag mapping end*/
}
