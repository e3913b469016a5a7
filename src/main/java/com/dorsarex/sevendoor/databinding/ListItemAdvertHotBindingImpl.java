/*
 * Keeps a hot-advert list row in step with its MyAdvertEntity by using a set of dirty bits.
 * setItem and change callbacks from the entity set bits, and requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits under the object's lock, calls only
 * the getters whose bits are set and writes the results into the text views. Bit 0x1 means the
 * whole item changed, 0x2 means create_time changed and 0x4 means type_format changed. Bit 0x8 is
 * set by invalidateAll to force every view to refresh.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ListItemAdvertHotBindingImpl extends ListItemAdvertHotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id; each value is the slot that view
        // fills in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.days_tv, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;

    public ListItemAdvertHotBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a nine-slot array. Slot 0 is the root, slots 1
        // to 5 are the data-bound views and slots 6 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemAdvertHotBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links the
        // root view to this binding.
        this.dateTv.setTag(null);
        this.dueTimeTv.setTag(null);
        this.labelTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the texts are set even before any item arrives; with no
        // item they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including the all-ones starting value that
            // exists before the constructor runs invalidateAll.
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
            setItem((com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity) variable);
        }
        else {
            // Any other variable id does not belong to this layout, and false tells the caller it
            // was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity Item) {
        // Registering first moves the change listener from the old item to the new one in local
        // slot 0, so onFieldChange hears from the current item only; passing null removes the
        // listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that its item variable changed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only object watched, the item registered in setItem.
                return onChangeItem((com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity Item, int fieldId) {
        // fieldId 0 means every property changed, so it is treated like a new item. Ids other than
        // the three checked here return false and cause no rebind.
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) { // create_time
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) { // type_format
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProjectName = null;
        java.lang.String itemDueTime = null;
        java.lang.String itemCreateTime = null;
        com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity item = mItem;
        java.lang.String itemStatusFormat = null;
        java.lang.String itemTypeFormat = null;

        // 0xf covers all four bits. With a null item every string stays null and setText below
        // receives null.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is item or full refresh. For example, a create_time change sets only 0x2; 0x2 &
            // 0x9 is 0, so these getters are skipped.
            if (((dirtyFlags & 0x9L) != 0) && (item != null)) {
                // read item.projectName
                itemProjectName = item.getProject_name();
                // read item.dueTime
                itemDueTime = item.getDue_time();
                // read item.statusFormat
                itemStatusFormat = item.getStatus_format();
            }
            // 0xb adds create_time: 0x2 & 0xb is nonzero, so on a create_time change only dateTv
            // is rewritten.
            if (((dirtyFlags & 0xbL) != 0) && (item != null)) {
                // read item.createTime
                itemCreateTime = item.getCreate_time();
            }
            // 0xd adds type_format, so a type_format change (0x4) refreshes only labelTv.
            if (((dirtyFlags & 0xdL) != 0) && (item != null)) {
                // read item.typeFormat
                itemTypeFormat = item.getType_format();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, itemCreateTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dueTimeTv, itemDueTime);
            // mboundView3 is the unnamed text view in slot 3 that shows the project name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemProjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, itemTypeFormat);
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
