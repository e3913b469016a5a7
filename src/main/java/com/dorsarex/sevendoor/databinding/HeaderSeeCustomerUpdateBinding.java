/*
 * Declares the typed binding for the header_see_customer_update layout. It holds a final public
 * reference to each view that has an id in that layout, plus the bindable SeeCustomerParam field.
 * Callers obtain an instance through the static inflate and bind factories. Every factory passes
 * this class's layout resource to ViewDataBinding and casts the result to this type. A concrete
 * subclass must implement setParam; only it decides how the param reaches the views.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.HorizontalListView;
import com.dorsarex.sevendoor.publish.view.RatingBarView;

public abstract class HeaderSeeCustomerUpdateBinding extends ViewDataBinding {

    @Bindable
    protected SeeCustomerParam mParam;
    public final ImageView addTrackingRecordImg;
    public final TextView addTrackingRecordTv;
    public final RelativeLayout bubble;
    public final TextView changeChatTv;
    public final TextView contactTv;
    public final RelativeLayout contactView;
    public final EditText contentEt;
    public final ImageView delVoiceImg;
    public final RelativeLayout idStickynavlayoutIndicator;
    public final LinearLayout idStickynavlayoutTopview;
    public final ImageView ivVoice;
    public final RatingBarView levelRbv;
    public final HorizontalListView listView;
    public final ImageView micImage;
    public final LinearLayout micLayout;
    public final RelativeLayout micView;
    public final FieldSelectView moreInfoFsv;
    public final LinearLayout moreInfoView;
    public final DetailInputFieldView nameDifv;
    public final RadioButton noRbt;
    public final LinearLayout noRecordView;
    public final DetailInputFieldView phoneDifv;
    public final TextView recordHintTv;
    public final ImageView recordImg;
    public final TextView recordSecondsTv;
    public final TextView recordingHint;
    public final EditText rentPriceEt;
    public final LinearLayout scrollCustomer;
    public final RadioGroup statusRg;
    public final TextView textEmpty;
    public final TextView unitTv;
    public final TextView viewDetailInputFieldLabelTv;
    public final FrameLayout voiceChatBg;
    public final TextView voiceChatTv;
    public final LinearLayout voiceViewLl;
    public final ImageView volumeImg;
    public final RadioButton yesRbt;

    /**
     * The view arguments arrive already resolved from the layout, and each is stored unchanged in
     * the field of the same name.
     */
    protected HeaderSeeCustomerUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView addTrackingRecordImg
            , TextView addTrackingRecordTv
            , RelativeLayout bubble
            , TextView changeChatTv
            , TextView contactTv
            , RelativeLayout contactView
            , EditText contentEt
            , ImageView delVoiceImg
            , RelativeLayout idStickynavlayoutIndicator
            , LinearLayout idStickynavlayoutTopview
            , ImageView ivVoice
            , RatingBarView levelRbv
            , HorizontalListView listView
            , ImageView micImage
            , LinearLayout micLayout
            , RelativeLayout micView
            , FieldSelectView moreInfoFsv
            , LinearLayout moreInfoView
            , DetailInputFieldView nameDifv
            , RadioButton noRbt
            , LinearLayout noRecordView
            , DetailInputFieldView phoneDifv
            , TextView recordHintTv
            , ImageView recordImg
            , TextView recordSecondsTv
            , TextView recordingHint
            , EditText rentPriceEt
            , LinearLayout scrollCustomer
            , RadioGroup statusRg
            , TextView textEmpty
            , TextView unitTv
            , TextView viewDetailInputFieldLabelTv
            , FrameLayout voiceChatBg
            , TextView voiceChatTv
            , LinearLayout voiceViewLl
            , ImageView volumeImg
            , RadioButton yesRbt
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTrackingRecordImg = addTrackingRecordImg;
        this.addTrackingRecordTv = addTrackingRecordTv;
        this.bubble = bubble;
        this.changeChatTv = changeChatTv;
        this.contactTv = contactTv;
        this.contactView = contactView;
        this.contentEt = contentEt;
        this.delVoiceImg = delVoiceImg;
        this.idStickynavlayoutIndicator = idStickynavlayoutIndicator;
        this.idStickynavlayoutTopview = idStickynavlayoutTopview;
        this.ivVoice = ivVoice;
        this.levelRbv = levelRbv;
        this.listView = listView;
        this.micImage = micImage;
        this.micLayout = micLayout;
        this.micView = micView;
        this.moreInfoFsv = moreInfoFsv;
        this.moreInfoView = moreInfoView;
        this.nameDifv = nameDifv;
        this.noRbt = noRbt;
        this.noRecordView = noRecordView;
        this.phoneDifv = phoneDifv;
        this.recordHintTv = recordHintTv;
        this.recordImg = recordImg;
        this.recordSecondsTv = recordSecondsTv;
        this.recordingHint = recordingHint;
        this.rentPriceEt = rentPriceEt;
        this.scrollCustomer = scrollCustomer;
        this.statusRg = statusRg;
        this.textEmpty = textEmpty;
        this.unitTv = unitTv;
        this.viewDetailInputFieldLabelTv = viewDetailInputFieldLabelTv;
        this.voiceChatBg = voiceChatBg;
        this.voiceChatTv = voiceChatTv;
        this.voiceViewLl = voiceViewLl;
        this.volumeImg = volumeImg;
        this.yesRbt = yesRbt;
    }
    /**
     * Implementations are expected to store the param in mParam and schedule a rebind; this class
     * itself never writes mParam.
     */
    public abstract void setParam(SeeCustomerParam Param);
    /**
     * Returns whatever the last setParam stored, or null before any call.
     */
    public SeeCustomerParam getParam() {
        return mParam;
    }

    /**
     * Uses the app-wide default binding component, with no parent and no attach, so the new root
     * view has no parent layout parameters applied.
     */
    public static HeaderSeeCustomerUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component, while the non-deprecated overload uses the default one.
     */
    @Deprecated
    public static HeaderSeeCustomerUpdateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HeaderSeeCustomerUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_see_customer_update, null, false, bindingComponent);
    }
    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout parameters.
     */
    public static HeaderSeeCustomerUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderSeeCustomerUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HeaderSeeCustomerUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_see_customer_update, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already-inflated view of this layout using the default binding component.
     */
    public static HeaderSeeCustomerUpdateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderSeeCustomerUpdateBinding bind(View view, Object bindingComponent) {
        // The cast expects the library to return a binding made for header_see_customer_update.
        return (HeaderSeeCustomerUpdateBinding)bind(bindingComponent, view, R.layout.header_see_customer_update);
    }
}
