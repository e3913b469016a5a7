/*
 * Renders one headline post as a list row and handles the taps on it. getView inflates a row or
 * reuses one, keeps a ViewHolder in the view's tag, and sets what shows from the WHeadLineList
 * item: author controls, text, address, counters and one of five media layouts chosen through
 * onSwitch. setListener then wires the clicks. Most taps go to the WHeadLineCallBack with this
 * item's fixed position. Likes go straight to the server in getPraise, and image taps open
 * ImagePhotosActivity. Likes and image views first pass getStatus, which uses the view that judge
 * stored during getView.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ScreenUtils;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.myself.pop.VipInfoPop;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.adapter.ManyImageAdapter;
import com.dorsarex.sevendoor.wheadline.bean.PraiseBean;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;
import com.dorsarex.sevendoor.wheadline.view.InterceptLinerLayout;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance wraps one item and its position. The views it fills come from whatever convertView
 * the list hands to getView, so every field set on the holder must be set again on every bind.
 */
public class WHeadLineItem implements HotAdapterItem, ManyImageAdapter.OnRvItemClickListener {
    /**
     * These are keys for onSwitch. The switch compares string contents, so each value must equal
     * its case label there exactly ("BIGPIC", "MANYPIC", "VEDIO", "SINGLE", "FOUR").
     */
    private String BIGPIC = "BIGPIC";
    private String MANYPIC = "MANYPIC";
    private String VEDIO = "VEDIO";
    private String SINGLE = "SINGLE";
    private static final String FOUR = "FOUR";
    private Activity context;
    private WHeadLineList item;
    /**
     * Passed to every WHeadLineCallBack method. It is fixed at construction, so it must be this
     * item's index in the adapter's data.
     */
    private int position;
    /**
     * When true, getView hides the relation text, add-friend, shielding and anonymous tag. It
     * shows the bottom bar only for brokers whose isIs_micro() is true.
     */
    private boolean isVisible;
    /**
     * When false, getView hides the top line, shows the bottom line and also hides add-friend and
     * shielding.
     */
    private boolean isShowTopLine;
    /**
     * Replaced on each MANYPIC or FOUR bind, so only the latest grid adapter is held here.
     */
    private ManyImageAdapter adapter;
    private WHeadLineCallBack onListener;
    /**
     * Compared with the post's broker uid to decide the own-post controls. A null value makes
     * every post count as someone else's.
     */
    private String broker_uid;//当前账号的uid
    /**
     * The last VIP popup opened from image_vip. While it is showing, taps on the row or the text
     * only dismiss it and do not open the detail.
     */
    VipInfoPop mVipInfoPop;
    private android.view.Window window;
    /**
     * Passed to UserUtils.checkAndShowDialog by getStatus. getView sets it to the row's fmContain
     * through judge.
     */
    private View mMFmNetUnconn;

    /**
     * The current account uid is read once here. A later change of account does not affect
     * existing items.
     */
    public WHeadLineItem(Activity context, WHeadLineList item, int position, boolean isVisible, boolean isShowTopLine) {
        this.context = context;
        this.item = item;
        this.position = position;
        this.isVisible = isVisible;
        this.isShowTopLine = isShowTopLine;
        broker_uid = PreferencesUtils.getString(context, "broker_uid");
    }

    /**
     * Stores the window and the view that getStatus later uses. getView calls this on every bind
     * with the current row's fmContain.
     */
    public void judge(Window window, View mMFmNetUnconn) {
        this.window = window;
        this.mMFmNetUnconn = mMFmNetUnconn;
    }

    @Override
    public View getView(View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply the layout params
            // declared on the root of item_wheadline.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_wheadline, null);
            holder = new ViewHolder(convertView);
            // The tag keeps the holder, so a reused convertView skips the id lookups done by the
            // binding class.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Repeated on each bind so that getStatus works with this row's view, even when the row
        // was reused from another item.
        judge(context.getWindow(), holder.fmContain);
        // Records which item the holder shows now. getPraise compares against it to tell whether
        // the row was reused before the server replied.
        holder.boundItem = item;
        // Both branches set every affected view. A reused row therefore keeps nothing from an
        // anonymous or named post shown earlier.
        if (item.is_anonymous()) {
            holder.tvAnonyMousTag.setVisibility(View.VISIBLE);
            holder.tvLevel.setVisibility(View.GONE);
            holder.ivHead.setClickable(false);
            holder.ivHead.setEnabled(false);
        } else {
            holder.tvAnonyMousTag.setVisibility(View.GONE);
            holder.tvLevel.setVisibility(View.VISIBLE);
            holder.ivHead.setClickable(true);
            holder.ivHead.setEnabled(true);
        }
        // The null and empty check is done on getContent() only. cropContentShow may still show
        // the title instead, for non-video posts by micro brokers.
        if (item.getContent() != null && !item.getContent().equals("")) {
            holder.tvContent.setVisibility(View.VISIBLE);

            cropContentShow(holder);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getLocation())) {
            holder.llAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(item.getLocation());
        } else {
            holder.llAddress.setVisibility(View.GONE);
            holder.tvAddress.setText("");
        }

        // && binds tighter than ||, so this is an own post OR a relation exactly equal to
        // "[我的朋友]". getBroker() and getRelation() must not be null. Example: with broker_uid null
        // and that relation text, the result is true.
        boolean isIntroduce = broker_uid != null && broker_uid.equals(item.getBroker().getBroker_uid()) || item.getRelation().equals("[我的朋友]");

        if (isIntroduce) {
            /**
             * 既是自己的微头条也是朋友微头条不显示
             */
            holder.tvAddFriend.setVisibility(View.GONE);
        } else {
            // Outside the own-post or friend case, add-friend shows only for a named author whose
            // isIs_micro() is false.
            if (item.is_anonymous()) {
                holder.tvAddFriend.setVisibility(View.GONE);//匿名的时候无法添加好友
            } else {
                if (item.getBroker().isIs_micro()) {
                    holder.tvAddFriend.setVisibility(View.GONE);//小蜜蜂的微头条无法添加好友
                } else {
                    holder.tvAddFriend.setVisibility(View.VISIBLE);
                }
            }
        }


        // On the user's own post, the delete control takes the place of shielding.
        if (broker_uid != null && broker_uid.equals(item.getBroker().getBroker_uid())) {
            holder.ivShielding.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivShielding.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
        }


        // This reset is needed because onSwitch's SINGLE case hides fmContain. Without it, a
        // reused row that last showed a text-only post would keep the media area hidden for a post
        // with media.
        holder.fmContain.setVisibility(View.VISIBLE);

        // Both branches load the avatar the same way. They differ only in whether the level badge
        // is hidden or filled.
        if (item.getBroker().isIs_micro()) {
            GlideUtils.newInstance().loadCircleImageView(context, item.getBroker().getFavicon(), holder.ivHead);
            holder.tvLevel.setVisibility(View.GONE);
        } else {
            GlideUtils.newInstance().loadCircleImageView(context, item.getBroker().getFavicon(), holder.ivHead);
            // getLevel() must be decimal integer text. Integer.parseInt throws
            // NumberFormatException for null, "" or non-digits, which would abort this bind.
            RankUtils.selectRank(Integer.parseInt(item.getBroker().getLevel()), holder.tvLevel);
        }

        if (item.isIs_broker_v()) {
            holder.image_vip.setVisibility(View.VISIBLE);
        } else {
            holder.image_vip.setVisibility(View.GONE);
        }

        // Appending "" turns the int counts into text. Passing an int to setText would treat it as
        // a string resource id.
        holder.tvDianzan.setText(item.getLike_num() + "");
        holder.tvComments.setText(item.getComment_num() + "");
        holder.tvForword.setText(item.getShare_num() + "");
        holder.tvRelation.setText(item.getRelation() + "");
        holder.tvName.setText(item.getBroker().getStage_name() + "");
        int time = item.getCreated_at();
        holder.tvTime.setText(TimeCaseUtils.getTimestampString(time) + "");

        if (item.isThumb_up()) {
            holder.ivDianzan.setImageResource(R.mipmap.dianzan_green);
            holder.tvDianzan.setBackgroundResource(R.drawable.wheadline_zan_yes);
        } else {
            holder.ivDianzan.setImageResource(R.mipmap.dianzan);
            holder.tvDianzan.setBackgroundResource(R.drawable.wheadline_zan_no);
        }
        // A zero count hides only its number. The icon beside it stays.
        if (item.getLike_num() == 0) {
            holder.tvDianzan.setVisibility(View.GONE);
        } else {
            holder.tvDianzan.setVisibility(View.VISIBLE);
        }
        if (item.getComment_num() == 0) {
            holder.tvComments.setVisibility(View.GONE);
        } else {
            holder.tvComments.setVisibility(View.VISIBLE);
        }
        if (item.getShare_num() == 0) {
            holder.tvForword.setVisibility(View.GONE);
        } else {
            holder.tvForword.setVisibility(View.VISIBLE);
        }

        // Media choice: type "VIDEO" gives VEDIO. Otherwise the image count decides: 4 gives FOUR,
        // 1 gives BIGPIC, 2, 3 or 5 and more give MANYPIC, and 0 or a null list gives SINGLE. Size
        // 4 is tested before the >1 case, so it is not treated as MANYPIC. getType() must not be
        // null.
        if (item.getType().equals("VIDEO")) {//视频
            onSwitch(holder, VEDIO);
        } else {
            if (item.getImages() != null) {
                if (item.getImages().size() == 4) {
                    onSwitch(holder, FOUR);
                } else if (item.getImages().size() == 1) {
                    onSwitch(holder, BIGPIC);
                } else if (item.getImages().size() > 1) {
                    onSwitch(holder, MANYPIC);
                } else {
                    onSwitch(holder, SINGLE);
                }
            } else {
                onSwitch(holder, SINGLE);
            }
        }
        // Listeners are set on every bind so they capture this item, holder and position rather
        // than those of the row's previous item.
        setListener(holder);
        // These two blocks run last so their hides override the visibility chosen above, for
        // example an add-friend that was shown earlier.
        if (isVisible) {
            if (item.getBroker().isIs_micro()) {
                holder.llBottomContainer.setVisibility(View.VISIBLE);
            } else {
                holder.llBottomContainer.setVisibility(View.GONE);
            }
            holder.llBottomContainer_view.setVisibility(View.GONE);
            holder.tvAnonyMousTag.setVisibility(View.GONE);
            holder.tvRelation.setVisibility(View.GONE);
            holder.tvAddFriend.setVisibility(View.GONE);
            holder.ivShielding.setVisibility(View.GONE);
        }

        if (isShowTopLine) {
            holder.viewBottomLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
            holder.viewBottomLine.setVisibility(View.VISIBLE);
            holder.tvAddFriend.setVisibility(View.GONE);
            holder.ivShielding.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 处理内容较多的逻辑
     */
    private void cropContentShow(final ViewHolder holder) {
        //先限制内容显示样式
        holder.tvContent.setMaxLines(5);
        // The text is set before the pre-draw listener below measures it. Video posts and
        // non-micro authors show getContent(). Non-video posts by micro brokers show getTitle(),
        // which must then not be null because toString() is called on it.
        holder.tvContent.setText("");
        if (item.getType().equals("VIDEO")) {
            holder.tvContent.setText(item.getContent().toString());
        } else {
            if (item.getBroker().isIs_micro()) {
                holder.tvContent.setText(item.getTitle().toString());
            } else {
                holder.tvContent.setText(item.getContent().toString());
            }
        }
        // The listener removes itself after its first run. It only rewrites the text while
        // the layout has more than 5 lines, which also guarantees getLineEnd(5) exists.
        holder.tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // extraLength is how many characters are cut from the fifth line when the sixth is
            // long. It matches the six characters of "... 全文". endGreen is where the color span
            // ends, counted from the cut point.
            private int extraLength = 6;
            private int endGreen = 6;
            private String substring;

            @Override
            public boolean onPreDraw() {
                // Removing the listener first matters because the setText below triggers another
                // layout and pre-draw. Without the removal, the already cropped text would be
                // cropped again.
                holder.tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                if (holder.tvContent.getLineCount() > 5) {
                    // getLineEnd(4) is the offset just after the fifth visible line. Subtracting
                    // it from getLineEnd(5) gives the number of characters on the sixth line.
                    int lengthq = holder.tvContent.getLayout().getLineEnd(5) - holder.tvContent.getLayout().getLineEnd(4);
                    int length = 0;
                    // 更改文本格式:
                    length = holder.tvContent.getLayout().getLineEnd(4);
                    // Example: the fifth line ends at offset 120 and the sixth line holds 20
                    // characters. length becomes 114, the new text is 114 characters plus "...
                    // 全文", 120 in total, and the span from 118 to 120 colors "全文". With 15 or
                    // fewer characters on the sixth line, only one character is cut.
                    if (lengthq > 15) {
                        length = length - extraLength;
                    } else {
                        length = length - 1;
                    }
                    substring = holder.tvContent.getText().toString().substring(0, length);
                    substring = substring + "... 全文";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(substring);
                    // length + 4 skips the three dots and the space, so only the two closing
                    // characters are colored.
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#299BE8")), length + 4, length + endGreen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvContent.setText(ssb);
                }
                // Returning true lets the current frame draw instead of cancelling it.
                return true;
            }
        });
    }

    /**
     * Each known key shows its own media view and hides the other media views, so a reused row
     * shows no leftovers. SINGLE also hides the whole fmContain. An unknown key changes nothing.
     */
    private void onSwitch(ViewHolder holder, String pic) {
        switch (pic){
            case "BIGPIC":
                holder.ivBigPic.setVisibility(View.VISIBLE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.GONE);
                holder.ivBigPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // BIGPIC reads getThumbnails().get(0), so the thumbnail list must have at least
                // one entry. The choice in getView was made from getImages(), not from this list.
                // The view is sized from the thumbnail's width and height before loading.
                GlideUtils.anewImageview(item.getThumbnails().get(0).getImage_width(), item.getThumbnails().get(0).getImage_height(), holder.ivBigPic, 200);
                // The placeholder follows orientation. Wider than tall uses placeholder_220_130,
                // taller uses placeholder_130_220, and equal sides use placeholder_img_1_1.
                if(item.getThumbnails().get(0).getImage_width()>item.getThumbnails().get(0).getImage_height()){
                    GlideUtils.loadImageView(context, item.getThumbnails().get(0).getThumb(), holder.ivBigPic,
                            R.mipmap.placeholder_220_130);
                }else if(item.getThumbnails().get(0).getImage_width()<item.getThumbnails().get(0).getImage_height()){
                    GlideUtils.loadImageView(context, item.getThumbnails().get(0).getThumb(), holder.ivBigPic,
                            R.mipmap.placeholder_130_220);
                }else{
                    GlideUtils.loadImageView(context, item.getThumbnails().get(0).getThumb(), holder.ivBigPic,
                            R.mipmap.placeholder_img_1_1);
                }
                String imgUrl = item.getThumbnails().get(0).getThumb();
                String name = MimeTypeMap.getFileExtensionFromUrl(imgUrl);
                // The badge is shown only for an extension of exactly "gif" (case-sensitive). An
                // empty extension hides it.
                if (!TextUtils.isEmpty(name)) {
                    if (name.equals("gif")) {
                        holder.pic_gif.setVisibility(View.VISIBLE);
                    } else {
                        holder.pic_gif.setVisibility(View.GONE);
                    }
                } else {
                    holder.pic_gif.setVisibility(View.GONE);
                }
                break;
            case "MANYPIC":
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.VISIBLE);
                // Three columns, with vertical scrolling turned off so the grid never scrolls
                // inside the list row. Example: five images lay out as a row of three and a row of
                // two.
                holder.rvManyPic.setLayoutManager(new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                adapter = new ManyImageAdapter(context, item);
                // Taps in the grid come back to onRvItemClick on this item.
                adapter.setOnRvItemClickListener(this);
                adapter.setHasStableIds(true);
                holder.rvManyPic.setAdapter(adapter);
                break;
            case "FOUR":
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.VISIBLE);
                // Two columns, so four images lay out as two rows of two.
                holder.rvManyPic.setLayoutManager(new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                adapter = new ManyImageAdapter(context, item);
                adapter.setOnRvItemClickListener(this);
                holder.rvManyPic.setAdapter(adapter);
                break;
            case "VEDIO":
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.VISIBLE);
                holder.rvManyPic.setVisibility(View.GONE);
                // The video cover is sized and given a placeholder by the same orientation rule as
                // the big picture, using the item's own width and height.
                GlideUtils.anewImageview(item.getImage_width(), item.getImage_height(), holder.ivMediaFace, 220);
                if (item.getImage_width() > item.getImage_height()) {
                    GlideUtils.loadImageView(context, item.getCover_url(), holder.ivMediaFace,
                            R.mipmap.placeholder_220_130);
                } else if (item.getImage_width() < item.getImage_height()) {
                    GlideUtils.loadImageView(context, item.getCover_url(), holder.ivMediaFace,
                            R.mipmap.placeholder_130_220);
                } else {
                    GlideUtils.loadImageView(context, item.getCover_url(), holder.ivMediaFace,
                            R.mipmap.placeholder_img_1_1);
                }
                // getDuration() is split into minutes and seconds for an mm:ss label. Example: 125
                // gives "02:05" and 605 gives "10:05". Minutes are not capped, so 6000 gives
                // "100:00".
                int Mintue = item.getDuration() / 60;
                int second = item.getDuration() % 60;
                // For durations that are not negative, a one-digit second means second < 10, so a
                // zero is added before it.
                if (String.valueOf(second).length() == 1) {
                    holder.tvDuration.setText((Mintue < 10 ? "0" : "") + Mintue + ":0" + second);
                } else {
                    holder.tvDuration.setText((Mintue < 10 ? "0" : "") + Mintue + ":" + second);
                }
                break;
            // This case is for text-only posts: nothing in the media area is shown.
            case "SINGLE":
                holder.fmContain.setVisibility(View.GONE);
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Sends one like or unlike request and changes local state only when the server answers with
     * success. A failed request leaves the count and icon unchanged.
     */
    private void getPraise(ViewHolder holder, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("headline_id", item.getId() + "");
        // The request type comes from the state at tap time: an already liked post sends
        // "thumbDown", any other sends "thumbUp".
        map.put("type", item.isThumb_up() ? "thumbDown" : "thumbUp");
        // Captured here so that onNext can tell whether the state already changed while this
        // request was in flight.
        boolean wasThumbUp = item.isThumb_up();
        LogUtils.wang("点赞pramas: " + map.toString());
        NetWork.bean("v3/3378/android", map, PraiseBean.class).subscribe(new CusSubsciber<PraiseBean>() {
            @Override
            public void onNext(PraiseBean s) {
                super.onNext(s);
                // Two quick taps send the same request; the second answer is ignored.
                if (item.isThumb_up() != wasThumbUp) {
                    return;
                }
                // The holder now shows a different item. Only the model's count and flag are
                // updated, and the next bind of this item displays them.
                if (holder.boundItem != item) {
                    // Example: a post not liked with 3 likes becomes liked with 4. The views are
                    // not touched because they belong to another item now.
                    item.setLike_num(item.getLike_num() + (item.isThumb_up() ? -1 : 1));
                    item.setThumb_up(!item.isThumb_up());
                    return;
                }
                // This branches on the state before the flip. Example: a liked post with 5 likes
                // drops to 4 and gets the grey icon and background.
                if (item.isThumb_up()) {
                    item.setLike_num(item.getLike_num() - 1);
                    holder.tvDianzan.setText(item.getLike_num() + "");
                    holder.ivDianzan.setImageResource(R.mipmap.dianzan);
                    holder.tvDianzan.setBackgroundResource(R.drawable.wheadline_zan_no);
                } else {
                    item.setLike_num(item.getLike_num() + 1);
                    holder.tvDianzan.setText(item.getLike_num() + "");
                    holder.ivDianzan.setImageResource(R.mipmap.dianzan_green);
                    holder.tvDianzan.setBackgroundResource(R.drawable.wheadline_zan_yes);
                }
                if (item.getLike_num() == 0) {
                    holder.tvDianzan.setVisibility(View.GONE);
                } else {
                    holder.tvDianzan.setVisibility(View.VISIBLE);
                }
                // The flag is flipped last because the branches above read the old state.
                item.setThumb_up(!item.isThumb_up());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("点赞3405 e: " + e.getLocalizedMessage());
                // Only a MsgException's message is shown to the user. Any other error is only
                // logged.
                if (e instanceof MsgException) {
                    ToastUtil.show(context, e.getMessage());
                }
            }
        });
    }

    private void setListener(ViewHolder holder) {
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    // For anonymous posts this never fires, because getView disables ivHead.
                    onListener.onHeadClick(position);
                }
            }
        });
        holder.ivShielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.count is called with an event key before the tap is forwarded. The same is
                // done for likes, comments, shares, add-friend and full text.
                Utils.count(context, "home_realestatemicroheadbandshieldselection");

                if (onListener != null) {
                    onListener.onShielding(position, holder.ivShielding);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onShowDelete(position, holder.tvDelete);
                }
            }
        });
        // A like is sent only when getStatus returns true. Otherwise the tap does nothing beyond
        // the count call.
        holder.llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(context, "home_realestatemicroheadbandlike");
                boolean status = getStatus();
                if (!status) {
                    return;
                }
                getPraise(holder, position);
            }
        });
        holder.llComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(context, "home_realestatemicroheadbanddiscuss");
                if (onListener != null) {
                    onListener.onComments(position);
                }
            }
        });
        holder.llForword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(context, "home_realestatemicroheadbandforward");

                if (onListener != null) {
                    onListener.onShare(position);
                }
            }
        });
        holder.ivMediaFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onVideoPlayer(position);
                }
            }
        });
        holder.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(context, "home_realestatemicroheadbandaddfriends");
                if (onListener != null) {
                    onListener.onAddFriend(position);
                }
            }
        });
        // Opens ImagePhotosActivity with all getImages() URLs and no "position" extra. getImages()
        // must not be null here.
        holder.ivBigPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean status = getStatus();
                if (!status) {
                    return;
                }
                ArrayList<String> imgUrllist = new ArrayList<>();
                Intent intent = new Intent(context, ImagePhotosActivity.class);
                intent.putExtra("tag", "gone");
                imgUrllist.clear();
                imgUrllist.addAll(item.getImages());
                intent.putStringArrayListExtra("imageshow", imgUrllist);
                context.startActivity(intent);
            }
        });
        // The popup check comes first, so one tap either closes an open VIP popup or opens the
        // detail, never both.
        holder.llWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    if (null != mVipInfoPop && mVipInfoPop.isShowing()) {
                        mVipInfoPop.dismiss();
                        return;
                    }
                    onListener.onJumpDetailed(position);
                }
            }
        });
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(context, "home_realestatemicroheadbandfulltext");

                if (onListener != null) {
                    if (null != mVipInfoPop && mVipInfoPop.isShowing()) {
                        mVipInfoPop.dismiss();
                        return;
                    }
                    onListener.onJumpDetailed(position);
                }
            }
        });
        // The popup width is the screen width minus the name's width minus 83dp. Example: 1080 px
        // screen, 200 px name and 83dp equal to 249 px gives 631.
        holder.image_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int screenWidth = ScreenUtils.getScreenWidth(context);
                int viewWidth = holder.tvName.getWidth();
                screenWidth = screenWidth - viewWidth - DpUtils.dp2px(context, 83);
                // A new popup is built on each tap. The field keeps only the latest one for the
                // dismiss checks.
                mVipInfoPop = new VipInfoPop(context, context.getWindow(), holder.image_vip, item.getIs_broker_detail(), screenWidth);
            }
        });
    }

    /**
     * Here position is the tapped index within the grid and hides the row's field of the same
     * name. It is sent as the "position" extra, along with the full getImages() list.
     */
    @Override
    public void onRvItemClick(int position, int imageIndex) {
        boolean status = getStatus();
        if (!status) {
            return;
        }
        ArrayList<String> imgUrllist = new ArrayList<>();
        Intent intent = new Intent(context, ImagePhotosActivity.class);
        intent.putExtra("tag", "gone");
        imgUrllist.clear();
        imgUrllist.addAll(item.getImages());
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imageshow", imgUrllist);
        context.startActivity(intent);
    }

    /**
     * Must be set before the row is tapped. While it is null, every forwarded tap is dropped,
     * including the popup dismiss in the row and text handlers.
     */
    public void setOnListener(WHeadLineCallBack onListener) {
        this.onListener = onListener;
    }

    /**
     * Returns UserUtils.checkAndShowDialog's result for the view stored by judge. false stops
     * likes and image views before anything is sent or opened.
     */
    public boolean getStatus() {
        return UserUtils.checkAndShowDialog(context, mMFmNetUnconn);
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_level)
        ImageView tvLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.iv_shielding)
        ImageView ivShielding;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detailed_add_friend)
        TextView tvDetailedAddFriend;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_many_pic)
        RecyclerView rvManyPic;
        @BindView(R.id.iv_big_pic)
        ImageView ivBigPic;
        @BindView(R.id.iv_media_face)
        ImageView ivMediaFace;
        @BindView(R.id.iv_media_start)
        ImageView ivMediaStart;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.rl_media)
        RelativeLayout rlMedia;
        @BindView(R.id.fm_contain)
        FrameLayout fmContain;
        @BindView(R.id.iv_dingwei)
        ImageView ivDingwei;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.iv_dianzan)
        ImageView ivDianzan;
        @BindView(R.id.tv_dianzan)
        TextView tvDianzan;
        @BindView(R.id.ll_dianzan)
        LinearLayout llDianzan;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.ll_comments)
        LinearLayout llComments;
        @BindView(R.id.tv_forword)
        TextView tvForword;
        @BindView(R.id.ll_forword)
        LinearLayout llForword;
        @BindView(R.id.ll_bottom_container)
        LinearLayout llBottomContainer;
        @BindView(R.id.ll_bottom_container_view)
        View llBottomContainer_view;
        @BindView(R.id.ll_whole)
        InterceptLinerLayout llWhole;
        @BindView(R.id.tv_anonymous_tag)
        TextView tvAnonyMousTag;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.iv_big_pic_gif)
        TextView pic_gif;
        @BindView(R.id.image_vip)
        ImageView image_vip;

        /**
         * Not a bound view. getView sets it, and getPraise compares it against the item that made
         * the request.
         */
        WHeadLineList boundItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
