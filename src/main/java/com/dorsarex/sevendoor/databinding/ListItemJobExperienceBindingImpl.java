/*
 * Keeps a job-experience row in step with its JobExperienceParam by using dirty bits. Bit 0x1 is
 * the whole item, 0x2 company_name, 0x4 job_start, 0x8 job_end and 0x10 a full refresh. setItem
 * and change callbacks from the entry set bits and schedule executeBindings, which takes and
 * clears them under the lock. It then reads only the matching getters and rewrites only the
 * matching text views.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ListItemJobExperienceBindingImpl extends ListItemJobExperienceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value text and image have no binding expression, so they are found by id and placed
        // in slots 4 and 5.
        sViewsWithIds.put(R.id.view_field_select_value_tv, 4);
        sViewsWithIds.put(R.id.view_field_select_img, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ListItemJobExperienceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the company name, 2 the start, 3 the end, and 4 and 5 hold
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemJobExperienceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: endTimeTv comes from slot 3 and
        // startTimeTv from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the bound views; the id-only views keep theirs.
        this.endTimeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.startTimeTv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the texts are set to null until an entry arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask below.
                mDirtyFlags = 0x10L;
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
        // 47: the "item" variable
        if (47 == variableId) {
            setItem((com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam) variable);
        }
        else {
            // Ids other than the item variable are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam Item) {
        // Moves the change listener in local slot 0 to the new entry before storing it; null
        // removes the listener.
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
                return onChangeItem((com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam Item, int fieldId) {
        // fieldId 0 means every property changed and is treated as a new item. Other properties,
        // apart from the three named here, return false and cause no rebind.
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) { // company_name
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) { // job_start
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) { // job_end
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
            // Clearing inside the lock keeps changes that arrive during binding for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemJob_end = null;
        com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam item = mItem;
        java.lang.String itemJob_start = null;
        java.lang.String itemCompany_name = null;

        // 0x1f covers all five bits; with a null entry every string stays null.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is item, job_start or full refresh. For example, a job_end change sets 0x8; 0x8
            // & 0x15 and 0x8 & 0x13 are both 0, so only the 0x19 branch reads job_end.
            if (((dirtyFlags & 0x15L) != 0) && (item != null)) {
                // read item.job_start
                itemJob_start = item.getJob_start();
            }
            if (((dirtyFlags & 0x13L) != 0) && (item != null)) {
                // read item.company_name
                itemCompany_name = item.getCompany_name();
            }
            if (((dirtyFlags & 0x19L) != 0) && (item != null)) {
                // read item.job_end
                itemJob_end = item.getJob_end();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTv, itemJob_end);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // mboundView1 in slot 1 shows the company name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCompany_name);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTv, itemJob_start);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.company_name
        flag 2 (0x4L): item.job_start
        flag 3 (0x8L): item.job_end
        flag 4 (0x10L): null
    flag mapping end*/
}
