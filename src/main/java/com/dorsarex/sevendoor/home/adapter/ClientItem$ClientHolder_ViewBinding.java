/*
 * Binds each view field of a ClientItem.ClientHolder to its view in an inflated list-row layout,
 * and releases those references on request. The constructor looks up every field by resource id
 * and assigns it straight into the holder. After that, unbind() sets every one of those fields
 * back to null. ClientHolder's constructor passes itself and the row view to ButterKnife.bind,
 * which creates this binding. The binding must be built before any holder field is read, and
 * unbind() may be called only once.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so the object returned by ButterKnife.bind can later clear the same holder
 * it filled.
 */
public class ClientItem$ClientHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind() runs; null afterwards marks the bindings as cleared.
     */
    private ClientItem.ClientHolder target;

    /**
     * Each lookup searches the source view tree for the id and casts the result to the given
     * class. If the view is missing or has another type, ButterKnife throws, so a layout that
     * lacks any of these ids fails here rather than later with a NullPointerException.
     */
    public ClientItem$ClientHolder_ViewBinding(ClientItem.ClientHolder target, View source) {
        this.target = target;

        // The quoted string only names the field in the error message raised when the lookup
        // fails.
        target.mFavicon = Utils.findRequiredViewAsType(source, R.id.favicon, "field 'mFavicon'", CircleImageView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
        target.mBrokerName = Utils.findRequiredViewAsType(source, R.id.broker_name, "field 'mBrokerName'", TextView.class);
        target.mCreatedAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'mCreatedAt'", TextView.class);
        target.mMessageChar = Utils.findRequiredViewAsType(source, R.id.message_char, "field 'mMessageChar'", ImageView.class);
        target.mFdPhone = Utils.findRequiredViewAsType(source, R.id.fd_phone, "field 'mFdPhone'", ImageView.class);
        target.jyzq = Utils.findRequiredViewAsType(source, R.id.jyzq, "field 'jyzq'", TextView.class);
        target.quyuName = Utils.findRequiredViewAsType(source, R.id.quyuName, "field 'quyuName'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mProperty = Utils.findRequiredViewAsType(source, R.id.property, "field 'mProperty'", TextView.class);
        target.mAcreage = Utils.findRequiredViewAsType(source, R.id.acreage, "field 'mAcreage'", TextView.class);
        target.mZan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'mZan'", ImageView.class);
        target.mZanshu = Utils.findRequiredViewAsType(source, R.id.zanshu, "field 'mZanshu'", TextView.class);
        target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", RelativeLayout.class);
        target.mPinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'mPinglun'", ImageView.class);
        target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
        target.mLlPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'mLlPinglun'", RelativeLayout.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
        target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", ImageView.class);
        target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
        // The comment input, send button and comment container are bound here, although
        // ClientItem's getView does not set them.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", Button.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", LinearLayout.class);
        target.mCycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'mCycle'", TextView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mLevelTv'", TextView.class);
        target.mRobCustomer = Utils.findRequiredViewAsType(source, R.id.rob_customer_tv, "field 'mRobCustomer'", TextView.class);
        // Uses findRequiredView without a type, because the holder declares this field as a plain
        // View. The same applies to bottomSpaceView below.
        target.mMarkCollectionView = Utils.findRequiredView(source, R.id.mark_collection_layout, "field 'mMarkCollectionView'");
        // The community_name id goes to mCommunityHintTv and community_name_tv to
        // mCommunityNameTv; getView shows or hides both of these views together.
        target.mCommunityHintTv = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'mCommunityHintTv'", TextView.class);
        target.mCommunityNameTv = Utils.findRequiredViewAsType(source, R.id.community_name_tv, "field 'mCommunityNameTv'", TextView.class);
        target.bottomSpaceView = Utils.findRequiredView(source, R.id.bottom_space_view, "field 'bottomSpaceView'");
    }

    @Override
    public void unbind() {
        // Copies the field into a local first, so the clearing below can still reach the holder
        // after this.target is nulled.
        ClientItem.ClientHolder target = this.target;
        // A second call to unbind() throws here instead of silently doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from keeping the row's views alive, so each field
        // bound in the constructor has a matching line here.
        target.mFavicon = null;
        target.mLevel = null;
        target.mBrokerName = null;
        target.mCreatedAt = null;
        target.mMessageChar = null;
        target.mFdPhone = null;
        target.jyzq = null;
        target.quyuName = null;
        target.mType = null;
        target.mProperty = null;
        target.mAcreage = null;
        target.mZan = null;
        target.mZanshu = null;
        target.mLlZan = null;
        target.mPinglun = null;
        target.mPinglunCount = null;
        target.mLlPinglun = null;
        target.mShare = null;
        target.mLlShare = null;
        target.mCollect = null;
        target.mLlCollect = null;
        target.mContent = null;
        target.mSend = null;
        target.mComment = null;
        target.mCycle = null;
        target.mLevelTv = null;
        target.mRobCustomer = null;
        target.mMarkCollectionView = null;
        target.mCommunityHintTv = null;
        target.mCommunityNameTv = null;
        target.bottomSpaceView = null;
    }
}
