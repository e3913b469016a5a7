/*
 * Binds one EditorShareParams item to eight TextViews of the share-advert layout. Nine change
 * sources each own one bit of mDirtyFlags: the item as a whole and eight of its properties. Bit
 * 0x200 marks a full refresh. setItem and onChangeItem only set bits and request a rebind.
 * executeBindings then takes the bits and, for each text, tests a mask made of the item bit 0x1,
 * the refresh bit 0x200 and that property's own bit; it reads the getter and sets the text only
 * when one of those bits is set.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;

public class ActivityShareAdvertBindingImpl extends ActivityShareAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that no expression touches are found by id into slots 9 to 17. Slots 0 to 8 hold
        // the root and the TextViews that receive bound text.
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.count_tv, 10);
        sViewsWithIds.put(R.id.share_type, 11);
        sViewsWithIds.put(R.id.obj_type_tv, 12);
        sViewsWithIds.put(R.id.obj_type_value_tv, 13);
        sViewsWithIds.put(R.id.city_rv, 14);
        sViewsWithIds.put(R.id.order_detail_rv, 15);
        sViewsWithIds.put(R.id.history_rv, 16);
        sViewsWithIds.put(R.id.ok_btn, 17);
    }

    // views
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;

    public ActivityShareAdvertBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // 18 is the array size, covering indexes 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityShareAdvertBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the single observed item. Views are taken from the array by index in the order the
        // parent constructor lists them; for example, slot 1 becomes labelTv and slot 3 becomes
        // statusTv.
        super(bindingComponent, root, 1
                , (com.dorsarex.sevendoor.publish.view.MaxGridView) bindings[14]
                , (TextView) bindings[10]
                , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[16]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (android.widget.Button) bindings[17]
                , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[15]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
        );
        this.labelTv.setTag(null);
        // mboundView2 and mboundView4 to mboundView8 receive text but have no public field, so
        // this class keeps its own references to them.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.root.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Starts with the refresh bit, so the first pass sets all eight texts even while mItem is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x200, so this bit alone refreshes every
            // view.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 maps to this layout's item. Other ids return false.
        if (47 == variableId) {
            setItem((EditorShareParams) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable EditorShareParams Item) {
        // Slot 0 moves the property listener to the new item, and that item's changes then reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Every mask contains 0x1, so a new item rereads all eight getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((EditorShareParams) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(EditorShareParams Item, int fieldId) {
        // Each recognised property id raises only its own bit, and unlisted ids return false.
        // Example: id 69 raises 0x4, which only the 0x205 mask contains, so only getProject_name
        // is read and only mboundView2 is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen inside one lock, so a change that arrives after this point
            // sets bits for another pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProjectName = null;
        java.lang.String itemPayAmount = null;
        java.lang.String itemTwoPrice = null;
        java.lang.String itemOnePrice = null;
        java.lang.String itemShareMoney = null;
        java.lang.String itemStatusFormat = null;
        java.lang.String itemTypeFormat = null;
        java.lang.String itemShareTotalNum = null;
        // mItem is read once; the rest of the pass works on this local copy.
        com.dorsarex.sevendoor.home.advert.bean.EditorShareParams item = mItem;

        // 0x3ff is the union of all ten bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x200; here 0x205 = 0x200 | 0x4 |
            // 0x1.
            if (((dirtyFlags & 0x205L) != 0)) {

                // With a null item, every string stays null and null text is set on the views.
                if (item != null) {
                    // read item.projectName
                    itemProjectName = item.getProject_name();
                }
            }
            if (((dirtyFlags & 0x301L) != 0)) {

                if (item != null) {
                    // read item.payAmount
                    itemPayAmount = item.getPay_amount();
                }
            }
            if (((dirtyFlags & 0x281L) != 0)) {

                if (item != null) {
                    // read item.twoPrice
                    itemTwoPrice = item.getTwo_price();
                }
            }
            if (((dirtyFlags & 0x241L) != 0)) {

                if (item != null) {
                    // read item.onePrice
                    itemOnePrice = item.getOne_price();
                }
            }
            if (((dirtyFlags & 0x221L) != 0)) {

                if (item != null) {
                    // read item.shareMoney
                    itemShareMoney = item.getShare_money();
                }
            }
            if (((dirtyFlags & 0x209L) != 0)) {

                if (item != null) {
                    // read item.status_format
                    itemStatusFormat = item.getStatus_format();
                }
            }
            // type_format is shown in labelTv, and status_format, under mask 0x209, in statusTv.
            if (((dirtyFlags & 0x203L) != 0)) {

                if (item != null) {
                    // read item.type_format
                    itemTypeFormat = item.getType_format();
                }
            }
            if (((dirtyFlags & 0x211L) != 0)) {

                if (item != null) {
                    // read item.shareTotalNum
                    itemShareTotalNum = item.getShare_totalNum();
                }
            }
        }
        // Each setText tests the same mask as its read above, so a view is written only when its
        // string was just read. With mismatched masks, the null default would blank the text.
        if ((dirtyFlags & 0x203L) != 0) {

            TextViewBindingAdapter.setText(this.labelTv, itemTypeFormat);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemProjectName);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, itemShareTotalNum);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, itemShareMoney);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, itemOnePrice);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, itemTwoPrice);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, itemPayAmount);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.statusTv, itemStatusFormat);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.type_format
        flag 2 (0x4L): item.projectName
        flag 3 (0x8L): item.status_format
        flag 4 (0x10L): item.shareTotalNum
        flag 5 (0x20L): item.shareMoney
        flag 6 (0x40L): item.onePrice
        flag 7 (0x80L): item.twoPrice
        flag 8 (0x100L): item.payAmount
        flag 9 (0x200L): null
    flag mapping end*/

}
