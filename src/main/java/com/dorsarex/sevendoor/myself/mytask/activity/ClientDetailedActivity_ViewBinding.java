/*
 * Looks up every view field of ClientDetailedActivity by resource id in one pass and nulls them
 * all again in unbind. It must be built after the activity's layout is set, since the one-argument
 * constructor searches the window's decor view, and any id that is absent or of the wrong type
 * throws at once, naming the field. Besides the header and contact rows, the fields form five
 * groups keyed by id prefix: client_relate_not, _connect, _yes, _paika and _commission. Fields are
 * assigned directly, so the activity must keep them non-private and of the cast types used here.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.BNCountdownView;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ClientDetailedActivity的ViewBinding类
 */
public class ClientDetailedActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ClientDetailedActivity target;

  public ClientDetailedActivity_ViewBinding(ClientDetailedActivity target) {
    // Passes the decor view so the lookups cover the whole window, including the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same fields can be bound against a view other than the window.
   */
  public ClientDetailedActivity_ViewBinding(ClientDetailedActivity target, View source) {
    this.target = target;

    // Header row: the same four ids (iv_back, tv_title, tv_choose_house, rl_choose_house) that
    // BuildingListActivity_ViewBinding binds.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvChooseHouse = Utils.findRequiredViewAsType(source, R.id.tv_choose_house, "field 'mTvChooseHouse'", TextView.class);
    target.mRlChooseHouse = Utils.findRequiredViewAsType(source, R.id.rl_choose_house, "field 'mRlChooseHouse'", AutoRelativeLayout.class);
    // findRequiredView returns a plain View with no cast; it is used here for mLineOne, mLineTwo
    // and each group's round view.
    target.mLineOne = Utils.findRequiredView(source, R.id.line_one, "field 'mLineOne'");
    // Despite its Tv prefix, mTvConsultantLevel is bound as an ImageView, as is mTvBrokerLevel
    // below, and the activity field's type must match.
    target.mTvConsultantLevel = Utils.findRequiredViewAsType(source, R.id.tv_consultant_level, "field 'mTvConsultantLevel'", ImageView.class);
    // mIvConsultant and mIvBroker are cast to CircleImageView from the de.hdodenhof library, so
    // the layout must use that class for both ids.
    target.mIvConsultant = Utils.findRequiredViewAsType(source, R.id.iv_consultant, "field 'mIvConsultant'", CircleImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'mTvConsultantName'", TextView.class);
    target.mIvConsultantPhone = Utils.findRequiredViewAsType(source, R.id.iv_consultant_phone, "field 'mIvConsultantPhone'", ImageView.class);
    target.mIvConsultantMsg = Utils.findRequiredViewAsType(source, R.id.iv_consultant_msg, "field 'mIvConsultantMsg'", ImageView.class);
    target.mRlConsultant = Utils.findRequiredViewAsType(source, R.id.rl_consultant, "field 'mRlConsultant'", RelativeLayout.class);
    target.mLineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'mLineTwo'");
    target.mTvBrokerLevel = Utils.findRequiredViewAsType(source, R.id.tv_broker_level, "field 'mTvBrokerLevel'", ImageView.class);
    target.mIvBroker = Utils.findRequiredViewAsType(source, R.id.iv_broker, "field 'mIvBroker'", CircleImageView.class);
    target.mRlBrokerHead = Utils.findRequiredViewAsType(source, R.id.rl_broker_head, "field 'mRlBrokerHead'", RelativeLayout.class);
    target.mTvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'mTvBrokerName'", TextView.class);
    target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'", TextView.class);
    // mTextView72, mTextView70 and mTextView73 mirror the ids textView72, textView70 and
    // textView73 one to one, so renaming an id means changing the field name here, in unbind and
    // in the activity.
    target.mTextView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'mTextView72'", TextView.class);
    target.mTvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'mTvTakeTime'", TextView.class);
    target.mTextView70 = Utils.findRequiredViewAsType(source, R.id.textView70, "field 'mTextView70'", TextView.class);
    target.mBuyerMobile = Utils.findRequiredViewAsType(source, R.id.buyer_mobile, "field 'mBuyerMobile'", TextView.class);
    target.mCallPhoneClient = Utils.findRequiredViewAsType(source, R.id.call_phone_client, "field 'mCallPhoneClient'", ImageView.class);
    target.mTextView73 = Utils.findRequiredViewAsType(source, R.id.textView73, "field 'mTextView73'", TextView.class);
    target.mTvTakeWay = Utils.findRequiredViewAsType(source, R.id.tv_take_way, "field 'mTvTakeWay'", TextView.class);
    target.mLlMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'mLlMsg'", LinearLayout.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mLlWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'mLlWhole'", LinearLayout.class);
    // llBottomZ lacks the m prefix used by most fields; its id is ll_bottom_z.
    target.llBottomZ = Utils.findRequiredViewAsType(source, R.id.ll_bottom_z, "field 'llBottomZ'", LinearLayout.class);
    // BNCountdownView is the app's own class from com.dorsarex.sevendoor.view, and the layout must
    // declare that exact class for broker_count_down_timer_view.
    target.mBrokerCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.broker_count_down_timer_view, "field 'mBrokerCountDownTimerView'", BNCountdownView.class);
    target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mTextStatus'", TextView.class);
    // First group, ids client_relate_not_*: a RelativeLayout container, an inner RelativeLayout,
    // the TextViews tiitle, time and pl, a plain round View, then the line and status TextViews;
    // unlike the four groups below, it has no RecyclerView or GridView.
    target.mNot_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela_zong, "field 'mNot_rela_zong'", RelativeLayout.class);
    target.mNot_rela = Utils.findRequiredViewAsType(source, R.id.client_relate_not_rela, "field 'mNot_rela'", RelativeLayout.class);
    target.mNot_tiitle = Utils.findRequiredViewAsType(source, R.id.client_relate_not_tiitle, "field 'mNot_tiitle'", TextView.class);
    target.mNot_time = Utils.findRequiredViewAsType(source, R.id.client_relate_not_time, "field 'mNot_time'", TextView.class);
    target.mNot_pl = Utils.findRequiredViewAsType(source, R.id.client_relate_not_pl, "field 'mNot_pl'", TextView.class);
    // round is bound untyped, as in every group, so any View subclass works for it in the layout.
    target.mNot_round = Utils.findRequiredView(source, R.id.client_relate_not_round, "field 'mNot_round'");
    target.mNot_line = Utils.findRequiredViewAsType(source, R.id.client_relate_not_line, "field 'mNot_line'", TextView.class);
    target.mNot_status = Utils.findRequiredViewAsType(source, R.id.client_relate_not_status, "field 'mNot_status'", TextView.class);
    // The connect, yes and paika groups share one shape of seven views: container, LinearLayout,
    // RecyclerView, GridView, round View, and the line and status TextViews. Their LinearLayout
    // ids end in _yes (client_relate_connect_yes), while the fields end in _linear.
    target.mConnect_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_zong, "field 'mConnect_rela_zong'", RelativeLayout.class);
    target.mConnect_rela_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_yes, "field 'mConnect_rela_linear'", LinearLayout.class);
    // RecyclerView here is the android.support.v7 class, so the layout must use the
    // support-library widget.
    target.mConnect_rela_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_recycle, "field 'mConnect_rela_recycle'", RecyclerView.class);
    target.mConnect_rela_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_gridview, "field 'mConnect_rela_gridview'", GridView.class);
    // The field is spelled mConnect_rount while its id ends in _round.
    target.mConnect_rount = Utils.findRequiredView(source, R.id.client_relate_connect_round, "field 'mConnect_rount'");
    target.mConnect_line = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_line, "field 'mConnect_line'", TextView.class);
    target.mConnect_status = Utils.findRequiredViewAsType(source, R.id.client_relate_connect_status, "field 'mConnect_status'", TextView.class);
    // The yes group's first four fields drop the m prefix (relate_yes_*); only mYes_round,
    // mYes_line and mYes_status keep it.
    target.relate_yes_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_zong, "field 'relate_yes_zong'", RelativeLayout.class);
    target.relate_yes_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_yes, "field 'relate_yes_linear'", LinearLayout.class);
    target.relate_yes_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_recycle, "field 'relate_yes_recycle'", RecyclerView.class);
    target.relate_yes_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_gridview, "field 'relate_yes_gridview'", GridView.class);
    target.mYes_round = Utils.findRequiredView(source, R.id.client_relate_yes_round, "field 'mYes_round'");
    target.mYes_line = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_line, "field 'mYes_line'", TextView.class);
    target.mYes_status = Utils.findRequiredViewAsType(source, R.id.client_relate_yes_status, "field 'mYes_status'", TextView.class);
    // The paika group follows the same naming as yes: relate_paika_* for the first four fields,
    // mPaika_* for the rest.
    target.relate_paika_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_zong, "field 'relate_paika_zong'", RelativeLayout.class);
    target.relate_paika_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_yes, "field 'relate_paika_linear'", LinearLayout.class);
    target.relate_paika_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_recycle, "field 'relate_paika_recycle'", RecyclerView.class);
    target.relate_paika_gridview = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_gridview, "field 'relate_paika_gridview'", GridView.class);
    target.mPaika_round = Utils.findRequiredView(source, R.id.client_relate_paika_round, "field 'mPaika_round'");
    target.mPaika_line = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_line, "field 'mPaika_line'", TextView.class);
    target.mPaika_status = Utils.findRequiredViewAsType(source, R.id.client_relate_paika_status, "field 'mPaika_status'", TextView.class);
    // The commission group has six views, one fewer than the three groups above, because it has no
    // line TextView.
    target.commission_rela_zong = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_rela_zong, "field 'commission_rela_zong'", RelativeLayout.class);
    target.commission_linear = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_yes, "field 'commission_linear'", LinearLayout.class);
    target.commission_recycle = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_recycle, "field 'commission_recycle'", RecyclerView.class);
    // Field and id both spell grideview here, unlike the gridview used by the other groups.
    target.commission_grideview = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_grideview, "field 'commission_grideview'", GridView.class);
    target.mCommission_round = Utils.findRequiredView(source, R.id.client_relate_commission_round, "field 'mCommission_round'");
    // Last of the 67 lookups; if the constructor gets past this line, every bound field is
    // non-null.
    target.mCommission_status = Utils.findRequiredViewAsType(source, R.id.client_relate_commission_status, "field 'mCommission_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientDetailedActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 67 fields in the same order as the constructor; a field added there must be
    // added here too, or the activity keeps holding that view after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvChooseHouse = null;
    target.mRlChooseHouse = null;
    target.mLineOne = null;
    target.mTvConsultantLevel = null;
    target.mIvConsultant = null;
    target.mRlHead = null;
    target.mTvConsultantName = null;
    target.mIvConsultantPhone = null;
    target.mIvConsultantMsg = null;
    target.mRlConsultant = null;
    target.mLineTwo = null;
    target.mTvBrokerLevel = null;
    target.mIvBroker = null;
    target.mRlBrokerHead = null;
    target.mTvBrokerName = null;
    target.mTvClientName = null;
    target.mTextView72 = null;
    target.mTvTakeTime = null;
    target.mTextView70 = null;
    target.mBuyerMobile = null;
    target.mCallPhoneClient = null;
    target.mTextView73 = null;
    target.mTvTakeWay = null;
    target.mLlMsg = null;
    target.mLlPhone = null;
    target.mTvNote = null;
    target.mLlWhole = null;
    target.llBottomZ = null;
    target.mBrokerCountDownTimerView = null;
    target.mTextStatus = null;
    // The group fields are nulled in the same blocks as in the constructor, so each block can be
    // checked line by line against its lookups.
    target.mNot_rela_zong = null;
    target.mNot_rela = null;
    target.mNot_tiitle = null;
    target.mNot_time = null;
    target.mNot_pl = null;
    target.mNot_round = null;
    target.mNot_line = null;
    target.mNot_status = null;
    target.mConnect_rela_zong = null;
    target.mConnect_rela_linear = null;
    target.mConnect_rela_recycle = null;
    target.mConnect_rela_gridview = null;
    target.mConnect_rount = null;
    target.mConnect_line = null;
    target.mConnect_status = null;
    target.relate_yes_zong = null;
    target.relate_yes_linear = null;
    target.relate_yes_recycle = null;
    target.relate_yes_gridview = null;
    target.mYes_round = null;
    target.mYes_line = null;
    target.mYes_status = null;
    target.relate_paika_zong = null;
    target.relate_paika_linear = null;
    target.relate_paika_recycle = null;
    target.relate_paika_gridview = null;
    target.mPaika_round = null;
    target.mPaika_line = null;
    target.mPaika_status = null;
    target.commission_rela_zong = null;
    target.commission_linear = null;
    target.commission_recycle = null;
    target.commission_grideview = null;
    target.mCommission_round = null;
    // Once this returns, any code in the activity that touches a bound view finds a null field.
    target.mCommission_status = null;
  }
}
