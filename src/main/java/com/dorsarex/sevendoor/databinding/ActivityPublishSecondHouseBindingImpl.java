/*
 * Keeps the second-hand house publish form in step with a HouseParam in both directions. Setting
 * or changing the param ORs bits into mDirtyFlags, and requestRebind schedules executeBindings.
 * That method copies only the fields whose bits are set into three DetailInputFieldView inputs and
 * two EditTexts. Five InverseBindingListener fields go the other way: each reads a view's current
 * text and writes it into mParam. The listeners are attached only on a full invalidation, which
 * the constructor triggers, so the views are wired before the first bind.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.view.CustomGridView;

public class ActivityPublishSecondHouseBindingImpl extends ActivityPublishSecondHouseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 6 to 19 of the bindings array, for views that are reached by id
        // but carry no binding expression. Slots 0 to 5 hold the root and the bound views, which
        // mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.address_fsv, 7);
        sViewsWithIds.put(R.id.property_type_fsv, 8);
        sViewsWithIds.put(R.id.ju_shi_fsv, 9);
        sViewsWithIds.put(R.id.house_age_fsv, 10);
        sViewsWithIds.put(R.id.decorate_fsv, 11);
        sViewsWithIds.put(R.id.house_type_gv, 12);
        sViewsWithIds.put(R.id.jie_yong_type_fsv, 13);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv1, 14);
        sViewsWithIds.put(R.id.unit_tv1, 15);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view1, 16);
        sViewsWithIds.put(R.id.jie_yong_cycle_fsv, 17);
        sViewsWithIds.put(R.id.photo_grid, 18);
        sViewsWithIds.put(R.id.ok_btn, 19);
    }
    // views
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityPublishSecondHouseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 20 covers slots 0 through 19, and 19 is the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPublishSecondHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots. Slot 0 is the HouseParam registered in setParam,
        // so its change callbacks arrive at onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
                , (FieldSelectView) bindings[7]
                , (DetailInputFieldView) bindings[2]
                , (FieldSelectView) bindings[11]
                , (FieldSelectView) bindings[10]
                , (CustomGridView) bindings[12]
                , (FieldSelectView) bindings[17]
                , (FieldSelectView) bindings[13]
                , (FieldSelectView) bindings[9]
                , (EditText) bindings[5]
                , (Button) bindings[19]
                , (CustomGridView) bindings[18]
                , (DetailInputFieldView) bindings[1]
                , (FieldSelectView) bindings[8]
                , (EditText) bindings[4]
                , (PublishScrollView) bindings[6]
                , (DetailInputFieldView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (View) bindings[16]
                );
        // Clearing the tags on the bound views removes the binding markers that mapBindings used
        // to find them.
        this.coverdAreaDifv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteEt.setTag(null);
        this.plotNameDifv.setTag(null);
        this.returnCommissionEt.setTag(null);
        this.totalPriceDifv.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings install all listeners
        // and read every field.
        invalidateAll();
    }

    /**
     * The bits of mDirtyFlags are 0x1 for the whole param, 0x2 plot name, 0x4 covered area, 0x8
     * total price, 0x10 return commission, 0x20 note and 0x40 full refresh. Setting only 0x40 is
     * enough for a full refresh, because every per-view mask in executeBindings includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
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
     * Accepts only variable id 63, the same id setParam notifies with. Any other id returns false
     * and changes nothing. A non-HouseParam value under id 63 fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setParam((HouseParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new param in observable slot 0, replacing any earlier registration in that
     * slot. It then sets bit 0x1 so every field is reread on the next bind. A null param is
     * accepted, and the views are then set to null values.
     */
    @Override
    public void setParam(HouseParam Param) {
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so any other localFieldId is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((HouseParam) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the param to its dirty bit. Id 0 means all properties changed and
     * sets 0x1, which every field mask contains. An unknown property id returns false and sets no
     * bit.
     */
    private boolean onChangeParam(HouseParam Param, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // plot_name
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // covered_area
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 94) {
            // total_price
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // return_commission
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // note
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramCoveredArea = null;
        java.lang.String paramNote = null;
        java.lang.String paramTotalPrice = null;
        java.lang.String paramPlotName = null;
        com.dorsarex.sevendoor.publish.entity.param.HouseParam param = mParam;
        java.lang.String paramReturnCommission = null;

        // The mask 0x7f covers all seven bits, so reading is skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Each mask is the field's own bit plus 0x1 and 0x40. For example, a plot_name
                // change sets 0x2. Then 0x2 & 0x43 is nonzero, so the plot name is read and
                // pushed. Meanwhile 0x45, 0x49, 0x51 and 0x61 all give zero, and the other four
                // views are left untouched.
                if ((dirtyFlags & 0x45L) != 0) {
                    // With a null param the value stays null, and the view below is still set to
                    // null.
                    if (param != null) {
                        // read param.covered_area
                        paramCoveredArea = param.getCovered_area();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (param != null) {
                        // read param.note
                        paramNote = param.getNote();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (param != null) {
                        // read param.total_price
                        paramTotalPrice = param.getTotal_price();
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (param != null) {
                        // read param.plot_name
                        paramPlotName = param.getPlot_name();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (param != null) {
                        // read param.return_commission
                        paramReturnCommission = param.getReturn_commission();
                    }
                }
        }
        // Values are pushed under the same masks used for reading, so a view is written only when
        // its value was just read.
        if ((dirtyFlags & 0x45L) != 0) {

            DetailInputFieldViewAdapter.setDifvValue(this.coverdAreaDifv, paramCoveredArea);
        }
        // Listeners are attached only on a full refresh, not on every field change. The text
        // watchers pass null for the before, on and after callbacks and supply only the inverse
        // listener.
        if ((dirtyFlags & 0x40L) != 0) {

            DetailInputFieldViewAdapter.setListeners(this.coverdAreaDifv, coverdAreaDifvdifvValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEt, null, null, null, noteEtandroidTextAttrChanged);
            DetailInputFieldViewAdapter.setListeners(this.plotNameDifv, plotNameDifvdifvValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.returnCommissionEt, null, null, null, returnCommissionEtandroidTextAttrChanged);
            DetailInputFieldViewAdapter.setListeners(this.totalPriceDifv, totalPriceDifvdifvValueAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteEt, paramNote);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            DetailInputFieldViewAdapter.setDifvValue(this.plotNameDifv, paramPlotName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnCommissionEt, paramReturnCommission);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            DetailInputFieldViewAdapter.setDifvValue(this.totalPriceDifv, paramTotalPrice);
        }
    }
    /**
     * Copies the covered-area input back into the param after the user edits it. When no param is
     * set, the edit is not stored anywhere.
     */
    private InverseBindingListener coverdAreaDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.covered_area()
            //         is param.setCovered_area((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldViewAdapter.getDifvValue(coverdAreaDifv);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.HouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            // mParam is read once into a local, so the null check and the setter act on the same
            // object.
            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {

                param.setCovered_area(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the note EditText text back through param.setNote. With no param the text is dropped.
     */
    private InverseBindingListener noteEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.note()
            //         is param.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(noteEt);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.HouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {

                param.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same inverse path for the plot-name input, writing through setPlot_name.
     */
    private InverseBindingListener plotNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.plot_name()
            //         is param.setPlot_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldViewAdapter.getDifvValue(plotNameDifv);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.HouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {

                param.setPlot_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same path for the return-commission EditText, writing through
     * setReturn_commission.
     */
    private InverseBindingListener returnCommissionEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.return_commission()
            //         is param.setReturn_commission((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(returnCommissionEt);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.HouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {

                param.setReturn_commission(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same path for the total-price input, writing through setTotal_price.
     */
    private InverseBindingListener totalPriceDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.total_price()
            //         is param.setTotal_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldViewAdapter.getDifvValue(totalPriceDifv);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.HouseParam param = mParam;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {

                param.setTotal_price(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
