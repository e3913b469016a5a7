/*
 * Keeps the row's title TextView in step with the item's plot_name, using a dirty-flag word so
 * updates are applied in batches. setItem stores the item, raises bit 0x1 and asks for a rebind,
 * and invalidateAll sets the word to 0x2. executeBindings later takes and clears the flags under
 * the object's lock, and if either bit was set it reads plot_name and writes it to the title. Only
 * the title is written; the delete, image and advertise views are handed to the superclass
 * unchanged.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.R;

/**
 * Shows a published second-hand house: its estate name, picture, delete and advertise; the title text is bound to the item.
 */
public class ListItemMySecondHouseBindingImpl extends ListItemMySecondHouseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slots 0 and 1 are the root and the bound title; the id-only views follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.del_tv, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.send_advert_tv, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title view at slot 1, the only view whose content this class writes.
     */
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    public ListItemMySecondHouseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a five-slot array: slot 0 is the root, slot 1 the tagged title, slots 2 to 4 the
        // views found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMySecondHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The item is not observable, so no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag once the view has been located, leaving the tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later bind or DataBindingUtil.getBinding on that
        // view returns it.
        setRootTag(root);
        // Forces a first binding pass even if setItem is never called, which shows an empty title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones starting value becomes 0x2; any
                // non-zero word makes executeBindings refresh the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setItem and executeBindings use, so a flag raised on
        // another thread is seen.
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
        // variable id of "item"
        if (47 == variableId) {
            // A value of another type throws ClassCastException here; any other id returns false
            // to show this layout has no such variable.
            setItem((com.dorsarex.sevendoor.publish.entity.SecondEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.dorsarex.sevendoor.publish.entity.SecondEntity Item) {
        // mItem is stored before the flag is raised, so the pass that sees the flag reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks added through addOnPropertyChangedCallback that the item changed.
        notifyPropertyChanged(47);
        // Schedules executeBindings rather than running it now, so several setItem calls before
        // the next frame give one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false on every call, because with a local field count of zero nothing is
        // registered to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setItem during the pass raises a fresh
            // flag and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.sevendoor.publish.entity.SecondEntity item = mItem;
        java.lang.String itemPlot_name = null;

        // Example: after construction the word is 0x2; setItem makes it 0x3; 0x3 & 0x3 is
        // non-zero, so the title is refreshed and the word is back to 0.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the text null, which empties the title.
                if (item != null) {
                    // read item.plot_name
                    itemPlot_name = item.getPlot_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the update when the new text equals what the view already shows.
            TextViewBindingAdapter.setText(this.mboundView1, itemPlot_name);
        }
    }
}
