/*
 * Implements the tracking-record binding by locating every view once, watching the
 * SeeCustomerRecordEntity for changes, and keeping contentEt and the entity's content in sync in
 * both directions. Changes never touch views directly: setParam, invalidateAll and observed
 * property changes only set bits in mDirtyFlags and request a rebind. A later executeBindings pass
 * takes and clears those bits under the object's lock, pushes content into contentEt, and on the
 * first pass attaches a text watcher whose listener writes edits back into the entity. mDirtyFlags
 * is the only state shared between the callers and the binding pass, and every access to it is
 * synchronized on this.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;

public class ActivityAddTrackingRecordBindingImpl extends ActivityAddTrackingRecordBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because the
     * root and contentEt are read from bindings[0] and bindings[1] instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.time_fsv goes to slot 2, and the constructor later casts bindings[2] to
        // FieldSelectView for timeFsv.
        sViewsWithIds.put(R.id.time_fsv, 2);
        sViewsWithIds.put(R.id.not_remind_tv, 3);
        sViewsWithIds.put(R.id.remind_tv, 4);
        sViewsWithIds.put(R.id.voice_view_ll, 5);
        sViewsWithIds.put(R.id.bubble, 6);
        sViewsWithIds.put(R.id.record_seconds_tv, 7);
        sViewsWithIds.put(R.id.iv_voice, 8);
        sViewsWithIds.put(R.id.del_voice_img, 9);
        sViewsWithIds.put(R.id.change_chat_tv, 10);
        sViewsWithIds.put(R.id.voice_chat_bg, 11);
        sViewsWithIds.put(R.id.voice_chat_tv, 12);
        sViewsWithIds.put(R.id.record_hint_tv, 13);
        sViewsWithIds.put(R.id.record_img, 14);
        sViewsWithIds.put(R.id.mic_view, 15);
        sViewsWithIds.put(R.id.mic_layout, 16);
        sViewsWithIds.put(R.id.mic_image, 17);
        sViewsWithIds.put(R.id.volume_img, 18);
        sViewsWithIds.put(R.id.recording_hint, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentEtTextListener = new InverseBindingListener() {
        // Runs on each text change once executeBindings has attached the watcher; if no entity is
        // set, the edit is simply dropped.
        @Override
        public void onChange() {
            // writes the edited text back into param.content
            java.lang.String textValue = TextViewBindingAdapter.getTextString(contentEt);
            // Reads mParam once into a local so the null check and the write use the same
            // reference.
            SeeCustomerRecordEntity param = mParam;
            if (param != null) {
                param.setContent(textValue);
            }
        }
    };

    public ActivityAddTrackingRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array size: the root, contentEt and the 18 ids mapped above fill
        // slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAddTrackingRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means a single observed field, the entity at local id 0, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange; the casts follow the superclass
        // parameter order, e.g. bindings[6] becomes bubble.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            );
        // Clears the tags on the two tagged views; setRootTag then tags root with this binding so
        // a later bind() can find it.
        this.contentEt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass both fills contentEt and attaches its watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 lies inside the 0x7 mask, so the content is
                // still reread on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock because setters and observers may set bits from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        // 63: id of the "param" variable
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setParam(@Nullable com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity Param) {
        // Moves observation to the new entity before storing it, then marks 0x1, notifies
        // listeners of the property change and requests a rebind.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; anything else is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the two cases below, which mark a bit and ask for a rebind; any other
     * property change leaves the flags untouched.
     */
    private boolean onChangeParam(com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity Param, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 21: content property changed
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means changes made during this pass set
        // fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramContent = null;
        com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity param = mParam;

        // Any of the three bits rereads the content. Example: a content change sets 0x2; 0x2 & 0x7
        // is nonzero so the text is refreshed, while 0x2 & 0x4 is zero so the watcher is not
        // reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (param != null) {
                    // read param.content
                    paramContent = param.getContent();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no entity set, paramContent stays null and that null is handed to the EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, paramContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only after invalidateAll; just the inverse listener is installed, the other three
            // callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEtTextListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.content
        flag 2 (0x4L): null
    flag mapping end*/
}
