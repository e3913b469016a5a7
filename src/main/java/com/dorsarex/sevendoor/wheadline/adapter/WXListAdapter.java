/*
 * Shows headline posts in a ListView, building each row from item_wheadline and filling it from
 * the matching WHeadLineList entry. getView reuses a row's ViewHolder through the view tag and
 * fills the text fields. It then picks one media layout in onSwitch: video, one image, image grid
 * or text only. Finally it rebinds click handlers in setListener. Shielding, comment, share and
 * video taps go to the optional OnListener with the row position. A like tap is handled here by
 * getPraise, which sends a request and, on reply, flips the entry's like state and count and
 * updates the row if it still shows that entry.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.bean.PraiseBean;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXListAdapter extends BaseAdapter{

    private Context context;
    /**
     * The list is kept as given, not copied, so getPraise's changes to an entry and any outside
     * changes reach later getView calls.
     */
    private List<WHeadLineList> mList;
    /**
     * These keys are passed to onSwitch, whose case labels compare against literal strings, so
     * their text must match those labels exactly.
     */
    private String BIGPIC= "BIGPIC";
    private String MANYPIC = "MANYPIC";
    private String VEDIO = "VEDIO";
    private String SINGLE = "SINGLE";
    private OnListener onListener;
    /**
     * Request parameters shared by every like request; getPraise clears and refills the map before
     * each send.
     */
    private Map<String,Object> mParams = new HashMap<>();
    private AliyunVodPlayer aliyunVodPlayer;
    public WXListAdapter(Context context, List<WHeadLineList> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so one is inflated and its holder is
        // kept in the tag; later calls for that row then skip the id lookups.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_wheadline, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Null or empty content hides the text view with GONE, so it takes no space.
        if (mList.get(i).getContent() != null && !mList.get(i).getContent().equals("")){
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(mList.get(i).getContent());
        }else {
            holder.tvContent.setVisibility(View.GONE);
        }
        // An empty location hides the address row with INVISIBLE, so the row keeps its height.
        if (!mList.get(i).getLocation().equals("")){
            holder.llAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(mList.get(i).getLocation());
        }else {
            holder.llAddress.setVisibility(View.INVISIBLE);
            holder.tvAddress.setText("");

        }
        // This container is reset to visible on every bind because the text-only case hides it,
        // and a recycled row would otherwise stay hidden for a post with media.
        holder.fmContain.setVisibility(View.VISIBLE);
        GlideUtils.newInstance().loadYuanIamge(context,mList.get(i).getBroker().getFavicon(),holder.ivHead);
        holder.tvLevel.setText("v"+mList.get(i).getBroker().getLevel());
        holder.tvDianzan.setText(""+mList.get(i).getLike_num());
        // The entry is stored on the like button so getPraise can later check whether this holder
        // still shows that entry.
        holder.llDianzan.setTag(mList.get(i));
        holder.tvComments.setText(""+mList.get(i).getComment_num());
        holder.tvForword.setText(""+mList.get(i).getShare_num());
        holder.tvRelation.setText(""+mList.get(i).getRelation());
        holder.tvName.setText(""+mList.get(i).getBroker().getStage_name());
        holder.tvAddress.setText(""+mList.get(i).getLocation());
        holder.tvTime.setText(""+ TimeCaseUtils.getTimestampString(mList.get(i).getCreated_at()));
        if (mList.get(i).isThumb_up()){
            holder.ivDianzan.setImageResource(R.mipmap.dianzan_green);
        }else {
            holder.ivDianzan.setImageResource(R.mipmap.dianzan);
        }
        // Type VIDEO wins; otherwise two or more images give the grid, exactly one gives the large
        // image, and none or a null list gives text only. For example, a non-video post with 3
        // images goes to MANYPIC.
        if (mList.get(i).getType().equals("VIDEO")){
            onSwitch(holder,i,VEDIO);
        }else {
            if (mList.get(i).getImages() != null){
                if (mList.get(i).getImages().size() > 1){
                    onSwitch(holder,i,MANYPIC);
                }else if (mList.get(i).getImages().size() == 1){
                    onSwitch(holder,i,BIGPIC);
                }else {
                    onSwitch(holder,i,SINGLE);
                }
            }else {
                onSwitch(holder,i,SINGLE);
            }
        }

        // Handlers are set on every bind so they capture this row's position rather than the
        // position the recycled row showed before.
        setListener(holder,i);
        return view;
    }

    /**
     * 根据内容类型切换显示的视图
     */
    private void onSwitch(ViewHolder holder, int i, String singlepic) {
        // Each case sets all three media views, so nothing from a recycled row's previous layout
        // stays visible.
        switch (singlepic){
            // 一张图
            case "BIGPIC":
                holder.ivBigPic.setVisibility(View.VISIBLE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.GONE);
                // Only the first image is loaded; this case is reached only when the list has
                // exactly one image.
                GlideUtils.newInstance().loadImage(context,mList.get(i).getImages().get(0),holder.ivBigPic);
                break;
            // 多张图
            case "MANYPIC":
                holder.ivBigPic.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.VISIBLE);
                // A new three-column grid manager and ManyImageAdapter are made on each bind of a
                // many-image row. The adapter receives the whole entry, not only its image list.
                holder.rvManyPic.setLayoutManager(new GridLayoutManager(context,3));
                ManyImageAdapter adapter = new ManyImageAdapter(context,mList.get(i));
                holder.rvManyPic.setAdapter(adapter);
                break;
            // 小视频
            case "VEDIO":
                holder.ivBigPic.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.VISIBLE);
                holder.rvManyPic.setVisibility(View.GONE);
                GlideUtils.loadImageView(context,mList.get(i).getCover_url(),holder.ivMediaFace);
                // The duration is always shown as 00:00; no length is read from the entry.
                holder.tvDuration.setText("00:00");
                break;
            // 只有文字
            case "SINGLE":
                // Only this case hides fmContain, which is why getView turns it back on before
                // every switch.
                holder.fmContain.setVisibility(View.GONE);
                holder.ivBigPic.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * 点击事件
     */
    private void setListener(final ViewHolder holder, final int position) {
        // Like taps go straight to getPraise instead of to OnListener.
        holder.llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPraise(holder,position);
            }
        });
        // 屏蔽
        holder.ivShielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing; the same check guards the comment,
                // share and video handlers.
                if (onListener != null){
                    onListener.onShielding(position,holder.ivShielding);
                }
            }
        });
        // 评论
        holder.llComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null){
                    onListener.onComments(position);
                }
            }
        });
        // 分享
        holder.llForword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null){
                    onListener.onShare(position);
                }
            }
        });
        // 小视频点击事件
        holder.ivMediaFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onListener != null){
                    onListener.onVideoPlayer(position);
                }
            }
        });
    }
    /**
     * The handlers read this field at tap time, so a listener set after rows are bound still
     * receives their taps.
     */
    public void setOnListener(WXListAdapter.OnListener onListener) {
        this.onListener = onListener;
    }
    /**
     * Holds a row's views. ButterKnife fills it through the binding class, so every annotated id
     * must exist in item_wheadline.
     */
    static class ViewHolder{
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.iv_shielding)
        ImageView ivShielding;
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
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each callback receives the adapter position of the tapped row; onShielding also gets the
     * shield icon view.
     */
    public interface OnListener{
        void onShielding(int i, View ivShielding);
        void onComments(int i);
        void onShare(int i);
        void onVideoPlayer(int i);
    }
    /**
     * 点赞
     */
    private void getPraise(final ViewHolder holder, final int position) {
        // The map is shared, so it is cleared first to leave only this request's two keys.
        mParams.clear();
        mParams.put("headline_id",String.valueOf(mList.get(position).getId()));
        // The request asks for the opposite of the current state: a liked entry sends thumbDown,
        // an unliked one sends thumbUp.
        mParams.put("type",(mList.get(position).isThumb_up() ? "thumbDown" : "thumbUp"));
        // The state is captured at send time so onNext can tell whether the entry changed before
        // the reply came.
        final boolean wasThumbUp = mList.get(position).isThumb_up();
        LogUtils.wang("点赞pramas: " + mParams.toString());
        NetWork.bean("v3/3378/android", mParams, PraiseBean.class)
                .subscribe(new CusSubsciber<PraiseBean>() {
            @Override
            public void onNext(PraiseBean praiseBean) {
                super.onNext(praiseBean);
                // A response for a request sent from a state that has already been applied is
                // ignored.
                if (mList.get(position).isThumb_up() != wasThumbUp){
                    return;
                }
                // The holder may have been recycled for another entry while the request was
                // pending. The tag is compared with the entry by identity to decide whether to
                // touch the views; the entry itself is updated either way.
                boolean shown = holder.llDianzan.getTag() == mList.get(position);
                if (mList.get(position).isThumb_up()){
                    ToastUtils.show("取消赞");
                    // Example: a liked entry with like_num 5 drops to 4 and gets the plain icon.
                    // In the other branch an unliked entry goes from 5 to 6 with the green icon.
                    mList.get(position).setLike_num(mList.get(position).getLike_num() - 1);
                    if (shown){
                        holder.tvDianzan.setText(""+mList.get(position).getLike_num());
                        holder.ivDianzan.setImageResource(R.mipmap.dianzan);
                    }
                }else {
                    ToastUtils.show("点赞");
                    mList.get(position).setLike_num(mList.get(position).getLike_num() + 1);
                    if (shown){
                        holder.tvDianzan.setText(""+mList.get(position).getLike_num());
                        holder.ivDianzan.setImageResource(R.mipmap.dianzan_green);
                    }
                }
                // The flip comes last, so a second reply to a request from the same starting state
                // now fails the wasThumbUp check and is ignored.
                mList.get(position).setThumb_up(!mList.get(position).isThumb_up());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("点赞3405 e: " + e.getLocalizedMessage());
            }
        });
    }
}
