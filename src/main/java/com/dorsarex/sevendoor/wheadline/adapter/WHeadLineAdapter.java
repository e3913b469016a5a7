/*
 * Renders a list of headline posts into one RecyclerView row layout, choosing per post between a
 * video cover, one large image, a two- or three-column image grid, or text only. onBindViewHolder
 * fills every shared view from the WHeadLineList item, resets visibility in both directions
 * because rows are recycled, then calls onSwitch for the media area and setListener for clicks.
 * Most clicks are forwarded as positions to an optional OnListener, and image taps are posted as
 * IvClickBean events on EventBus. The like button also sends its own request through getPraise,
 * which updates the item's count and thumb flag when the response arrives.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.bean.IvClickBean;
import com.dorsarex.sevendoor.wheadline.bean.PraiseBean;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for each nested ManyImageAdapter, so grid image taps come back
 * through onRvItemClick.
 */
public class WHeadLineAdapter extends RecyclerView.Adapter<WHeadLineAdapter.WHeadLineHolder> implements ManyImageAdapter.OnRvItemClickListener {


    private Context context;
    /**
     * Backing list used by index everywhere; each bound row and listener refers to an item by its
     * position in this list.
     */
    private List<WHeadLineList> mList;
    /**
     * Only used inside onRvItemClick to stop after the first matching id.
     */
    private boolean flag = false;
    /**
     * Holds only the grid adapter created by the latest onSwitch call; each grid row gets its own
     * new instance.
     */
    private ManyImageAdapter adapter;
    /**
     * Tags passed to onSwitch, whose switch cases repeat these same literal values, so changing a
     * value here also needs the matching case label changed.
     */
    private String BIGPIC = "BIGPIC";
    private String MANYPIC = "MANYPIC";
    private String VEDIO = "VEDIO";
    private String SINGLE = "SINGLE";
    private static final String FOUR = "FOUR";
    /**
     * May stay null; every callback checks it before calling.
     */
    private OnListener onListener;

    private AliyunVodPlayer aliyunVodPlayer;
    /**
     * One map shared by all like requests; getPraise clears and refills it before each send.
     */
    private Map<String, Object> mParams = new HashMap<>();

    private final String broker_uid;
    private final int blue;

    /**
     * Reads the colour and the logged-in broker uid once; broker_uid can be null, and the
     * comparisons in binding check for that.
     */
    public WHeadLineAdapter(Context context, List<WHeadLineList> mList) {
        this.context = context;
        this.mList = mList;
        blue = context.getResources().getColor(R.color.blue);
        broker_uid = PreferencesUtils.getString(context, "broker_uid");
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    @Override
    public WHeadLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wheadline, parent, false);
        return new WHeadLineHolder(view);
    }

    /**
     * Binds one post; each view that can be shown or hidden is set in both branches so a recycled
     * holder never keeps the previous post's state.
     */
    @Override
    public void onBindViewHolder(final WHeadLineHolder holder, final int position) {
        // Reset on each bind in case the TextView was changed while showing an earlier post.
        holder.tv_content.setMaxLines(5);
        Log.i("aaaaaaaa", "is_anonymous: " + mList.get(position).is_anonymous());

        if (mList.get(position).is_anonymous()) {
            holder.tvAnonyMousTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvAnonyMousTag.setVisibility(View.GONE);
        }

        // Content that is null or the empty string hides the text view instead of leaving a blank
        // line.
        if (mList.get(position).getContent() == null || mList.get(position).getContent().equals("")) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
        }
        holder.tv_content.setTextIsSelectable(true);
        // Over 96 characters, the text is cut to 96 and "... 全文" is appended; for a 150-character
        // post the result is 96 + 6 = 102 characters.
        if (mList.get(position).getContent() != null && mList.get(position).getContent().length() > 96) {
            String meet = mList.get(position).getContent().substring(0, 96) + "... 全文";
            SpannableStringBuilder style = new SpannableStringBuilder(meet);
            // Indexes 100 to 102 cover the last two characters of that 102-character string, "全文",
            // which turn red and clickable.
            style.setSpan(new ForegroundColorSpan(Color.RED), 100, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onListener != null) {
                        onListener.onItemClick(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 100, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_content.setText(style);
        } else {
            // Short or null content is set as plain text, so no clickable span is carried over.
            holder.tv_content.setText(mList.get(position).getContent());
        }
        // Assumes getLocation returns non-null; an empty string counts as no location.
        if (!mList.get(position).getLocation().equals("")) {
            holder.llAddress.setVisibility(View.VISIBLE);
            holder.tv_address.setText(mList.get(position).getLocation());
        } else {
            // INVISIBLE rather than GONE keeps the address row's space in the layout.
            holder.llAddress.setVisibility(View.INVISIBLE);
            holder.tv_address.setText("");
        }

        boolean isOwnBroker = false;
        // Since && binds tighter than ||, this reads as (uid known and equal to the poster's uid)
        // or relation is "[我的朋友]"; either hides the add-friend button.
        if (broker_uid != null && broker_uid.equals(mList.get(position).getBroker().getBroker_uid())
                || mList.get(position).getRelation().equals("[我的朋友]")) {
            isOwnBroker = true;
        }
        if (isOwnBroker) {
            holder.tv_add_friend.setVisibility(View.GONE);
        } else {
            holder.tv_add_friend.setVisibility(View.VISIBLE);
        }
        // Only the poster's own items show delete; everyone else's show the shielding icon
        // instead.
        if ( broker_uid != null && broker_uid.equals( mList.get( position ).getBroker().getBroker_uid() ) ) {
            holder.iv_shielding.setVisibility( View.GONE );
            holder.mTvDelete.setVisibility( View.VISIBLE );
        } else {
            holder.iv_shielding.setVisibility( View.VISIBLE );
            holder.mTvDelete.setVisibility( View.GONE );
        }
        // Reset before onSwitch because the SINGLE case hides this container and a recycled holder
        // would otherwise stay hidden.
        holder.fm_contain.setVisibility(View.VISIBLE);
        GlideUtils.newInstance().loadYuanIamge(this.context, mList.get(position).getBroker().getFavicon(), holder.iv_head);
        holder.tv_level.setText("v" + mList.get(position).getBroker().getLevel());
        // Appending "" turns the numbers into strings, so setText takes them as text and not as
        // resource ids.
        holder.tv_dianzan.setText(mList.get(position).getLike_num() + "");
        holder.tv_comments.setText(mList.get(position).getComment_num() + "");
        holder.tv_forword.setText(mList.get(position).getShare_num() + "");
        holder.tv_relation.setText(mList.get(position).getRelation() + "");
        holder.tv_name.setText(mList.get(position).getBroker().getStage_name() + "");
        holder.tv_address.setText(mList.get(position).getLocation() + "");
        holder.tv_time.setText(TimeCaseUtils.getTimestampString(mList.get(position).getCreated_at()) + "");
        //判断是否点过赞
        if (mList.get(position).isThumb_up()) {
            holder.iv_dianzan.setImageResource(R.mipmap.dianzan_green);
        } else {
            holder.iv_dianzan.setImageResource(R.mipmap.dianzan);
        }
        // Only type "VIDEO" picks the video layout; any other type chooses by image count.
        if (mList.get(position).getType().equals("VIDEO")) {
            onSwitch(holder, position, VEDIO);
        } else {
            if (mList.get(position).getImages() != null) {
                // Four images pick a 2×2 grid, one picks the large image, two, three or five and
                // more pick the 3-column grid, and zero or null images pick SINGLE.
                if (mList.get(position).getImages().size() == 4) {
                    onSwitch(holder, position, FOUR);
                } else if (mList.get(position).getImages().size() == 1) {
                    onSwitch(holder, position, BIGPIC);
                } else if (mList.get(position).getImages().size() > 1) {
                    onSwitch(holder, position, MANYPIC);
                } else {
                    onSwitch(holder, position, SINGLE);
                }
            } else {
                onSwitch(holder, position, SINGLE);
            }
        }
        // Listeners are set again on each bind because they capture this bind's holder and
        // position.
        setListener(holder, position);

    }

    /**
     * Shows exactly one of the large image, the video cover, or the image grid, and SINGLE hides
     * the whole media container.
     */
    private void onSwitch(WHeadLineHolder holder, int position, String type) {
        switch (type) {
            case "BIGPIC":
                holder.iv_big_pic.setVisibility(View.VISIBLE);
                holder.rl_media.setVisibility(View.GONE);
                holder.rv_many_pic.setVisibility(View.GONE);
                // Called only when the list has exactly one image, so index 0 exists.
                GlideUtils.newInstance().loadImage(context, mList.get(position).getImages().get(0), holder.iv_big_pic);
                break;
            case "MANYPIC":
                holder.iv_big_pic.setVisibility(View.GONE);
                holder.rl_media.setVisibility(View.GONE);
                holder.rv_many_pic.setVisibility(View.VISIBLE);
                // A new layout manager and ManyImageAdapter are created on every bind, replacing
                // whatever the recycled RecyclerView held before.
                holder.rv_many_pic.setLayoutManager(new GridLayoutManager(context, 3));
                adapter = new ManyImageAdapter(context, mList.get(position));
                adapter.setOnRvItemClickListener(this);
                holder.rv_many_pic.setAdapter(adapter);
                break;
            case "VEDIO":
                holder.iv_big_pic.setVisibility(View.GONE);
                holder.rl_media.setVisibility(View.VISIBLE);
                holder.rv_many_pic.setVisibility(View.GONE);
                GlideUtils.loadImageView(context, mList.get(position).getCover_url(), holder.iv_media_face);
                // A one-digit duration gets a leading zero: 7 shows as "00:07", while 45 shows as
                // "00:45".
                if (String.valueOf(mList.get(position).getDuration()).length() == 1) {

                    holder.tv_duration.setText("00:0" + mList.get(position).getDuration());
                } else {
                    holder.tv_duration.setText("00:" + mList.get(position).getDuration());
                }
                break;
            // Same as MANYPIC except the grid uses two columns, so four images form two rows of
            // two.
            case FOUR:
                holder.iv_big_pic.setVisibility(View.GONE);
                holder.rl_media.setVisibility(View.GONE);
                holder.rv_many_pic.setVisibility(View.VISIBLE);
                holder.rv_many_pic.setLayoutManager(new GridLayoutManager(context, 2));
                adapter = new ManyImageAdapter(context, mList.get(position));
                adapter.setOnRvItemClickListener(this);
                holder.rv_many_pic.setAdapter(adapter);
                break;
            case "SINGLE":
                // SINGLE is the only case that hides fm_contain, leaving a text-only row.
                holder.fm_contain.setVisibility(View.GONE);
                holder.iv_big_pic.setVisibility(View.GONE);
                holder.rl_media.setVisibility(View.GONE);
                holder.rv_many_pic.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Receives a grid image tap together with the post id, finds the first row with that id, and
     * posts IvClickBean(true, position, rowIndex), where position is the value the grid adapter
     * passed in.
     */
    @Override
    public void onRvItemClick(int position, int id) {
        flag = false;
        // The loop goes through the whole list, but flag lets only the first row with a matching
        // id post an event, so duplicate ids still yield one event.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id && !flag) {
                EventBus.getDefault().post(new IvClickBean(true, position, i));
                flag = true;
            }
        }
    }

    /**
     * Passing null turns off all callback forwarding; liking still sends its request.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the default type for every position, so all rows share one holder type and differ
     * only by view visibility.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up every view of item_wheadline once per holder so binding does not search the view
     * tree again.
     */
    class WHeadLineHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_relation;
        TextView tv_add_friend;
        TextView tv_time;
        TextView tv_content;
        TextView tv_duration;
        TextView tv_address;
        TextView tv_dianzan;
        TextView tv_comments;
        TextView tv_forword;
        ImageView iv_head;
        ImageView iv_dingwei;
        ImageView iv_big_pic;
        ImageView iv_dianzan;
        ImageView iv_shielding;
        ImageView iv_media_start;
        ImageView iv_media_face;
        LinearLayout ll_dianzan;
        LinearLayout ll_comments;
        LinearLayout ll_forword;
        LinearLayout llAddress;
        RelativeLayout rl_media;
        FrameLayout fm_contain;
        LinearLayout ll_whole;
        TextView tv_level;
        TextView mTvDelete;
        RecyclerView rv_many_pic;

        /*匿名标签*/
        TextView tvAnonyMousTag;

        public WHeadLineHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_relation = (TextView) itemView.findViewById(R.id.tv_relation);
            tv_add_friend = (TextView) itemView.findViewById(R.id.tv_add_friend);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            tv_comments = (TextView) itemView.findViewById(R.id.tv_comments);
            tv_forword = (TextView) itemView.findViewById(R.id.tv_forword);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_dingwei = (ImageView) itemView.findViewById(R.id.iv_dingwei);
            iv_big_pic = (ImageView) itemView.findViewById(R.id.iv_big_pic);
            iv_dianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            iv_shielding = (ImageView) itemView.findViewById(R.id.iv_shielding);
            iv_media_start = (ImageView) itemView.findViewById(R.id.iv_media_start);
            iv_media_face = (ImageView) itemView.findViewById(R.id.iv_media_face);
            ll_dianzan = (LinearLayout) itemView.findViewById(R.id.ll_dianzan);
            ll_comments = (LinearLayout) itemView.findViewById(R.id.ll_comments);
            ll_forword = (LinearLayout) itemView.findViewById(R.id.ll_forword);
            llAddress = (LinearLayout) itemView.findViewById(R.id.ll_address);
            rl_media = (RelativeLayout) itemView.findViewById(R.id.rl_media);
            fm_contain = (FrameLayout) itemView.findViewById(R.id.fm_contain);
            ll_whole = (LinearLayout) itemView.findViewById(R.id.ll_whole);
            tv_level = (TextView) itemView.findViewById(R.id.tv_level);
            mTvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            rv_many_pic = (RecyclerView) itemView.findViewById(R.id.rv_many_pic);
            /*匿名标签*/
            tvAnonyMousTag = (TextView) itemView.findViewById(R.id.tv_anonymous_tag);
        }
    }

    /**
     * Toggles the like state of one post on the server and, on success, updates the item's count
     * and flag and, if the holder still shows this row, its views.
     */
    private void getPraise(final WHeadLineHolder holder, final int position) {
        // Clearing first keeps keys from an earlier request out of this one.
        mParams.clear();
        mParams.put("headline_id", String.valueOf(mList.get(position).getId()));
        //判断是点赞和取消点赞,判断是正向还是取消
        mParams.put("type", mList.get(position).isThumb_up() ? "thumbDown" : "thumbUp");
        // Captured before sending so the response can tell whether the item changed while the
        // request was in flight.
        final boolean wasThumbUp = mList.get(position).isThumb_up();
        LogUtils.wang("点赞pramas: " + mParams.toString());
        // The PraiseBean content is not read; success alone triggers the local toggle.
        NetWork.bean("v3/3378/android", mParams, PraiseBean.class).subscribe(new CusSubsciber<PraiseBean>() {
            @Override
            public void onNext(PraiseBean o) {
                super.onNext(o);
                // Two quick taps send the same request; the second answer is ignored.
                if (mList.get(position).isThumb_up() != wasThumbUp) {
                    return;
                }
                // A holder recycled for another row meanwhile keeps its views; only the item changes.
                if (holder.getAdapterPosition() != position) {
                    mList.get(position).setLike_num(mList.get(position).getLike_num() + (wasThumbUp ? -1 : 1));
                    mList.get(position).setThumb_up(!wasThumbUp);
                    return;
                }
                // Already liked means this request unliked: the count drops by one and the grey
                // icon returns; otherwise the count rises by one and the green icon shows.
                if (mList.get(position).isThumb_up()) {
                    mList.get(position).setLike_num(mList.get(position).getLike_num() - 1);
                    holder.tv_dianzan.setText(mList.get(position).getLike_num() + "");
                    holder.iv_dianzan.setImageResource(R.mipmap.dianzan);
                } else {
                    mList.get(position).setLike_num(mList.get(position).getLike_num() + 1);
                    holder.tv_dianzan.setText(mList.get(position).getLike_num() + "");
                    holder.iv_dianzan.setImageResource(R.mipmap.dianzan_green);
                }
                // Flipping the flag last keeps the branch above based on the state from before the
                // tap.
                mList.get(position).setThumb_up(!mList.get(position).isThumb_up());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("点赞3405 e: " + e.getLocalizedMessage());
                ToastUtil.show(context, e.getMessage());
            }
        });
    }

    /**
     * Wires every clickable view to the listener using the position captured at this bind, so
     * mList changes must be followed by an adapter notification for the positions to stay correct.
     */
    private void setListener(final WHeadLineHolder holder, final int position) {
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onHeadClick(position);
                }
            }
        });
        holder.iv_shielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onShielding(position, holder.iv_shielding);
                }
            }
        });
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( onListener != null ){
                    onListener.onShowDelete( position, holder.mTvDelete );
                }
            }
        });
        holder.ll_whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onItemClick(position);
                }
            }
        });
        // Notifies the listener first, then sends the like request itself whether or not a
        // listener is set.
        holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onPraise(position);
                }
                getPraise(holder, position);
            }
        });
        holder.ll_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onComments(position);
                }
            }
        });
        holder.ll_forword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onShare(position);
                }
            }
        });
        holder.iv_media_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onVideoPlayer(position);
                }
            }
        });
        holder.tv_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onAddFriend(position);
                }
            }
        });
        // A tap on the single large image posts image index 0 together with this row's position,
        // unlike grid taps, which go through onRvItemClick.
        holder.iv_big_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new IvClickBean(true, 0, position));
            }
        });
    }

    /**
     * Callbacks receive the row position in mList; onShielding and onShowDelete also get the
     * tapped view.
     */
    public interface OnListener {
        void onItemClick(int position);

        void onShielding(int position, View view);

        void onHeadClick(int position);

        void onPraise(int position);

        void onComments(int position);

        void onShare(int position);

        void onVideoPlayer(int position);

        void onAddFriend(int position);
        void onShowDelete( int position, View view);
    }
}
