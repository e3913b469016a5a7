/*
 * Fills a customer list row from a SeeCustomerEntity by writing the item's name and project name
 * into two TextViews. setItem, or a property change reported by the item, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later reads those bits, clears them and rewrites only the
 * views the bits select. Bit 0x1 marks a new or wholly changed item, 0x2 a change to project_name
 * alone, and 0x4 a full invalidation. Every read and reset of the flags happens under the object's
 * lock, so changes raised from other threads are not lost.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ListItemSeeCustomerBindingImpl extends ListItemSeeCustomerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so slots 3 to 19 are found by id
        // while slots 0 to 2 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 3);
        sViewsWithIds.put(R.id.clinch_a_deal_tv, 4);
        sViewsWithIds.put(R.id.buying_target_tv, 5);
        sViewsWithIds.put(R.id.recommend_tv, 6);
        sViewsWithIds.put(R.id.level_rbv, 7);
        sViewsWithIds.put(R.id.bubble, 8);
        sViewsWithIds.put(R.id.record_seconds_tv, 9);
        sViewsWithIds.put(R.id.iv_voice, 10);
        sViewsWithIds.put(R.id.record_space_view, 11);
        sViewsWithIds.put(R.id.customer_log_tv, 12);
        sViewsWithIds.put(R.id.text_addnote, 13);
        sViewsWithIds.put(R.id.update_time_tv, 14);
        sViewsWithIds.put(R.id.buying_power_tv, 15);
        sViewsWithIds.put(R.id.remind_view, 16);
        sViewsWithIds.put(R.id.visit_status_img, 17);
        sViewsWithIds.put(R.id.remind_tv, 18);
        sViewsWithIds.put(R.id.phone_img, 19);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.project_name
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ListItemSeeCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 20 is the size of the bindings array, covering slot 0 through the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListItemSeeCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the item, which setItem
        // registers and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.dorsarex.sevendoor.publish.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.dorsarex.sevendoor.publish.view.RatingBarView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.projectNameTv.setTag(null);
        setRootTag(root);
        // Schedules a first pass that writes both TextViews, with null text until an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet both masks in executeBindings (0x5 and 0x7) include it, so
                // one invalidation refreshes every bound TextView.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1L, which sets every bit, so a new binding reports pending work until
     * its first executeBindings clears the flags.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity Item) {
        // Registering the item in local field slot 0 routes its later property changes to
        // onFieldChange.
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
                return onChangeItem((com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity Item, int fieldId) {
        // Field id 0 marks the whole item as changed and 69 marks project_name, matching bits 0x1
        // and 0x2; returning true asks for a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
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
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // the views are being written sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProjectName = null;
        com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity Item = mItem;
        java.lang.String itemName = null;

        // Worked case: a project_name change alone leaves dirtyFlags at 0x2, which passes the 0x7
        // test but fails 0x5, so only projectNameTv is rewritten and item.name is not read; a new
        // item (0x1) passes both tests.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves both strings null, so both TextViews are cleared rather than
                // keeping the previous row's text.
                if (Item != null) {
                    // read item.project_name
                    itemProjectName = Item.getProject_name();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (Item != null) {
                        // read item.name
                        itemName = Item.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.projectNameTv, itemProjectName);
        }
    }
}
