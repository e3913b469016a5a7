/*
 * Keeps a customer follow-up header layout and one SeeCustomerParam object in sync in both
 * directions. setParam, and property-change callbacks from the param routed through onFieldChange
 * to onChangeParam, set bits in mDirtyFlags and ask for a rebind. executeBindings then copies only
 * the affected values (name, mobile, note, buying_power) into their views. The four
 * InverseBindingListener fields run the other way: when the user edits a view, they read its text
 * and write it back through the matching setter. mDirtyFlags is the shared state, and each read or
 * write of it happens under a lock on this binding.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class HeaderSeeCustomerUpdateBindingImpl extends HeaderSeeCustomerUpdateBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the 37-entry array built by mapBindings; slots 0 to 4 are
     * absent because mapBindings finds those views through their layout binding tags rather than
     * by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_stickynavlayout_topview, 5);
        sViewsWithIds.put(R.id.list_view, 6);
        sViewsWithIds.put(R.id.status_rg, 7);
        sViewsWithIds.put(R.id.yes_rbt, 8);
        sViewsWithIds.put(R.id.no_rbt, 9);
        sViewsWithIds.put(R.id.contact_view, 10);
        sViewsWithIds.put(R.id.contact_tv, 11);
        sViewsWithIds.put(R.id.level_rbv, 12);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv, 13);
        sViewsWithIds.put(R.id.unit_tv, 14);
        sViewsWithIds.put(R.id.more_info_view, 15);
        sViewsWithIds.put(R.id.more_info_fsv, 16);
        sViewsWithIds.put(R.id.no_record_view, 17);
        sViewsWithIds.put(R.id.add_tracking_record_img, 18);
        sViewsWithIds.put(R.id.voice_view_ll, 19);
        sViewsWithIds.put(R.id.bubble, 20);
        sViewsWithIds.put(R.id.record_seconds_tv, 21);
        sViewsWithIds.put(R.id.iv_voice, 22);
        sViewsWithIds.put(R.id.del_voice_img, 23);
        sViewsWithIds.put(R.id.change_chat_tv, 24);
        sViewsWithIds.put(R.id.voice_chat_bg, 25);
        sViewsWithIds.put(R.id.voice_chat_tv, 26);
        sViewsWithIds.put(R.id.text_empty, 27);
        sViewsWithIds.put(R.id.record_hint_tv, 28);
        sViewsWithIds.put(R.id.record_img, 29);
        sViewsWithIds.put(R.id.id_stickynavlayout_indicator, 30);
        sViewsWithIds.put(R.id.add_tracking_record_tv, 31);
        sViewsWithIds.put(R.id.mic_view, 32);
        sViewsWithIds.put(R.id.mic_layout, 33);
        sViewsWithIds.put(R.id.mic_image, 34);
        sViewsWithIds.put(R.id.volume_img, 35);
        sViewsWithIds.put(R.id.recording_hint, 36);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after the user edits contentEt and copies its current text into param.note. It is
        // attached only by an executeBindings pass that has bit 0x10 set.
        @Override
        public void onChange() {
            // Inverse of mParam.note
            //         is mParam.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEt);
            // localize variables for thread safety
            // mParam != null
            boolean mParamJavaLangObjectNull = false;
            // mParam
            com.dorsarex.sevendoor.myself.bean.SeeCustomerParam mParam = HeaderSeeCustomerUpdateBindingImpl.this.mParam;



            // When no param has been set, the edited text is simply dropped.
            mParamJavaLangObjectNull = (mParam) != (null);
            if (mParamJavaLangObjectNull) {


                // This is the only path by which note flows from the view back into the param.
                mParam.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener nameDifvdifvValueAttrChanged = new android.databinding.InverseBindingListener() {
        // Same round trip for nameDifv: DetailInputFieldViewAdapter.getDifvValue reads the custom
        // field's value, which is stored as param.name.
        @Override
        public void onChange() {
            // Inverse of mParam.name
            //         is mParam.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(nameDifv);
            // localize variables for thread safety
            // mParam != null
            boolean mParamJavaLangObjectNull = false;
            // mParam
            com.dorsarex.sevendoor.myself.bean.SeeCustomerParam mParam = HeaderSeeCustomerUpdateBindingImpl.this.mParam;



            // With a null param the value is discarded.
            mParamJavaLangObjectNull = (mParam) != (null);
            if (mParamJavaLangObjectNull) {


                // If setName notifies field 60, onChangeParam sets bit 0x2, and the next pass
                // pushes the value back into nameDifv.
                mParam.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener phoneDifvdifvValueAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirror of the name listener for phoneDifv, storing into param.mobile; a mobile
        // notification (field 59) maps to bit 0x4.
        @Override
        public void onChange() {
            // Inverse of mParam.mobile
            //         is mParam.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(phoneDifv);
            // localize variables for thread safety
            // mParam != null
            boolean mParamJavaLangObjectNull = false;
            // mParam
            com.dorsarex.sevendoor.myself.bean.SeeCustomerParam mParam = HeaderSeeCustomerUpdateBindingImpl.this.mParam;



            // With a null param the value is discarded.
            mParamJavaLangObjectNull = (mParam) != (null);
            if (mParamJavaLangObjectNull) {


                mParam.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse path for rentPriceEt, whose text is stored as param.buying_power; a notification for
     * field 8 maps to bit 0x8.
     */
    private android.databinding.InverseBindingListener rentPriceEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mParam.buying_power
            //         is mParam.setBuying_power((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(rentPriceEt);
            // localize variables for thread safety
            // mParam != null
            boolean mParamJavaLangObjectNull = false;
            // mParam
            com.dorsarex.sevendoor.myself.bean.SeeCustomerParam mParam = HeaderSeeCustomerUpdateBindingImpl.this.mParam;



            // With a null param the value is discarded.
            mParamJavaLangObjectNull = (mParam) != (null);
            if (mParamJavaLangObjectNull) {


                mParam.setBuying_power(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 37-slot array (indices 0 to 36, matching the
     * highest slot in sViewsWithIds), which the private constructor hands out as typed views.
     */
    public HeaderSeeCustomerUpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private HeaderSeeCustomerUpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is where setParam registers the
        // param. Each bindings[n] is cast to the type the base class expects, so a view of another
        // type at that slot throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (com.dorsarex.sevendoor.publish.view.RatingBarView) bindings[12]
            , (com.dorsarex.sevendoor.publish.view.HorizontalListView) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[1]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RadioButton) bindings[8]
            );
        // Clears the tags on the five views that carry bindings; setRootTag then records this
        // binding on the root.
        this.contentEt.setTag(null);
        this.nameDifv.setTag(null);
        this.phoneDifv.setTag(null);
        this.rentPriceEt.setTag(null);
        this.scrollCustomer.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, so the first pass attaches the edit listeners and writes every value even
        // before any param is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10 rather than OR-ing it in. 0x10 is part of every mask in
     * executeBindings (0x19, 0x11, 0x15, 0x13 and the listener test), so this one bit forces a
     * full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit awaits executeBindings, for example 0x10 right after construction or 0x1
     * after setParam.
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
     * Returns false for any id other than 63 (param), so the caller can tell the variable does not
     * belong to this layout; a non-SeeCustomerParam object under id 63 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id of "param"
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.myself.bean.SeeCustomerParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new param in observable slot 0 before replacing mParam, then sets bit 0x1 so
     * executeBindings rereads all four properties. Null is accepted, and each bound view then
     * receives null.
     */
    @Override
    public void setParam(com.dorsarex.sevendoor.myself.bean.SeeCustomerParam Param) {
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that param changed, then schedules the binding pass.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Only local slot 0 exists, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.dorsarex.sevendoor.myself.bean.SeeCustomerParam) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a param property id into a dirty bit: 0 (all properties) becomes 0x1, 60 (name) 0x2,
     * 59 (mobile) 0x4 and 8 (buying_power) 0x8. Ids with no case here return false, which means no
     * rebind; note has no bit of its own.
     */
    private boolean onChangeParam(com.dorsarex.sevendoor.myself.bean.SeeCustomerParam Param, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // mobile
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // buying_power
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes and clears the flags under the lock, reads from param only
     * the properties whose bits are set, then pushes them to the views. Taking the snapshot first
     * means a change that lands during the pass sets fresh bits for the next pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramBuyingPower = null;
        java.lang.String paramNote = null;
        java.lang.String paramMobile = null;
        com.dorsarex.sevendoor.myself.bean.SeeCustomerParam param = mParam;
        java.lang.String paramName = null;

        // 0x1f covers all five bits; with no bits set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is param (0x1), buying_power (0x8) and full refresh (0x10) together. For
            // example, flags 0x8 after a buying_power change pass here but fail 0x11, 0x15 and
            // 0x13, so only rentPriceEt is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    // When param is null, the local stays null and the matching view below still
                    // receives null.
                    if (param != null) {
                        // read param.buying_power
                        paramBuyingPower = param.getBuying_power();
                    }
            }
            // Note has no bit of its own, so 0x11 fires only when the whole param is flagged or on
            // a full refresh.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (param != null) {
                        // read param.note
                        paramNote = param.getNote();
                    }
            }
            // 0x15 is param, mobile or full refresh.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (param != null) {
                        // read param.mobile
                        paramMobile = param.getMobile();
                    }
            }
            // 0x13 is param, name or full refresh.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (param != null) {
                        // read param.name
                        paramName = param.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, paramNote);
        }
        // Only a full refresh (0x10) attaches the four reverse listeners; setParam alone (0x1)
        // does not.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three text-change callbacks are passed as null, so only the inverse listener
            // reacts to typing in contentEt.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEtandroidTextAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.nameDifv, nameDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.phoneDifv, phoneDifvdifvValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rentPriceEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rentPriceEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.nameDifv, paramName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.phoneDifv, paramMobile);
        }
        // Each write uses the same mask as its read above, so a value is never pushed without
        // having been read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentPriceEt, paramBuyingPower);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.name
        flag 2 (0x4L): param.mobile
        flag 3 (0x8L): param.buying_power
        flag 4 (0x10L): null
    flag mapping end*/
}
