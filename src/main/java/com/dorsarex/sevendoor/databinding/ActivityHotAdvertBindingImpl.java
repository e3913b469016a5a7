/*
 * Keeps the text views of the hot-advert screen in step with one EditorHotParams object. setItem
 * stores the object, registers for its property changes in observable slot 0 and marks it dirty.
 * onFieldChange and onChangeItem turn each later property change into one bit of mDirtyFlags.
 * executeBindings then takes and clears those bits under the object lock and rewrites only the
 * views whose bits are set. Bit 0x400 means rebind everything, and the constructor sets it through
 * invalidateAll so the first pass fills every view.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.publish.view.MaxGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public class ActivityHotAdvertBindingImpl extends ActivityHotAdvertBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to fixed slots 10 to 14 of the bindings array, so mapBindings finds those
     * views by id; it fills the remaining slots 0 to 9 from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.city_rv, 11);
        sViewsWithIds.put(R.id.order_detail_rv, 12);
        sViewsWithIds.put(R.id.history_rv, 13);
        sViewsWithIds.put(R.id.ok_btn, 14);
    }
    // views
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    public ActivityHotAdvertBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a 15-slot view array before delegating; 15 is one past 14, the highest slot used
        // here and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHotAdvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0, holding item, is the only one that
        // setItem and onFieldChange use.
        super(bindingComponent, root, 1
            , (MaxGridView) bindings[11]
            , (TextView) bindings[5]
            , (MaxRecyclerView) bindings[13]
            , (Button) bindings[14]
            , (MaxRecyclerView) bindings[12]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // Clears the tags on the bound views once mapBindings has looked them up.
        this.dueTimeTv.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.root.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, because the rebind it requests reads them; it also
        // replaces the all-ones start value of mDirtyFlags with the single 0x400 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone already matches every mask in
                // executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x400 full-refresh bit, means executeBindings still has
            // views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the only variable id this binding accepts, for item; any other id leaves the state
        // untouched and returns false, so the caller learns the variable was not applied.
        if (47 == variableId) {
            setItem((EditorHotParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(EditorHotParams Item) {
        // Moves the change listener in slot 0 from the previous item to this one, so edits to the
        // old object stop reaching this binding; a null item leaves the slot empty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every view's mask, so replacing item refreshes all nine text
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 47 that setVariable accepts.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; changes from any other slot are ignored and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EditorHotParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(EditorHotParams Item, int fieldId) {
        // Field id 0 signals a change to the whole object, so it sets the same bit as replacing
        // item and refreshes every view. Each other recognised id sets one property's bit, and an
        // unknown id returns false, so no rebind follows.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemPutTime = null;
        String itemDiscount = null;
        String itemPayAmount = null;
        String itemStatusFormat = null;
        String itemSurplusTime = null;
        String itemDueTime = null;
        String itemProjectName = null;
        // Reads mItem once into a local so the whole pass works on one object even if setItem runs
        // meanwhile.
        EditorHotParams item = mItem;
        String itemPutDays = null;
        String itemTypeFormat = null;

        // 0x7ff covers bits 0 to 10. With a null item no getter runs, every string stays null, and
        // those nulls are still passed to the views whose bits are set.
        if ((dirtyFlags & 0x7ffL) != 0) {
                // only read the properties whose flags are dirty
                if (item != null) {
                    // Each mask is 0x400 (all) plus 0x1 (item replaced) plus that property's own
                    // bit; for put_time that gives 0x400 + 0x40 + 0x1 = 0x441.
                    if ((dirtyFlags & 0x441L) != 0) {
                        itemPutTime = item.getPut_time();
                    }
                    if ((dirtyFlags & 0x501L) != 0) {
                        itemDiscount = item.getDiscount();
                    }
                    if ((dirtyFlags & 0x601L) != 0) {
                        itemPayAmount = item.getPay_amount();
                    }
                    if ((dirtyFlags & 0x409L) != 0) {
                        itemStatusFormat = item.getStatus_format();
                    }
                    if ((dirtyFlags & 0x481L) != 0) {
                        itemSurplusTime = item.getSurplus_time();
                    }
                    if ((dirtyFlags & 0x421L) != 0) {
                        itemDueTime = item.getDue_time();
                    }
                    if ((dirtyFlags & 0x405L) != 0) {
                        itemProjectName = item.getProject_name();
                    }
                    if ((dirtyFlags & 0x411L) != 0) {
                        itemPutDays = item.getPut_days();
                    }
                    if ((dirtyFlags & 0x403L) != 0) {
                        itemTypeFormat = item.getType_format();
                    }
                }
        }
        // The same masks decide which views are written. A change to due_time alone (0x20) matches
        // only 0x421, so only dueTimeTv is updated.
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.dueTimeTv, itemDueTime);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTypeFormat);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemProjectName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemPutDays);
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
        // status_format has bit 0x8, so its value goes to statusTv rather than to one of the
        // mboundView fields.
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.type_format
        flag 2 (0x4L): item.project_name
        flag 3 (0x8L): item.status_format
        flag 4 (0x10L): item.put_days
        flag 5 (0x20L): item.due_time
        flag 6 (0x40L): item.put_time
        flag 7 (0x80L): item.surplus_time
        flag 8 (0x100L): item.discount
        flag 9 (0x200L): item.pay_amount
        flag 10 (0x400L): all
    flag mapping end*/
}
