/*
 * Binds one house activity entry to a reusable list row: title, two-line or expandable text, time,
 * and a media area that shows a video cover with its duration, an image grid, or nothing. getView
 * reuses the row's ViewHolder through the view tag, picks the media case, then attaches click
 * listeners that open the image viewer, open the detail page, show a share popup, or forward
 * delete and video taps to a WHeadLineCallBack. Image viewing first passes through getStatus,
 * which uses the view saved by judge. Text cropping runs in a one-shot pre-draw listener and
 * writes the cropped text back to the bean.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.adapter.HotAdapterItem;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.HouseDateInfoActivity;
import com.dorsarex.sevendoor.myself.mytask.bean.HoustActListEntity;
import com.dorsarex.sevendoor.myself.mytask.pop.PopHouseDataShare;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;
import com.dorsarex.sevendoor.wheadline.view.InterceptLinerLayout;

import java.util.ArrayList;

/**
 *-the description  九宫格条目
 */
public class HouseActItem implements HotAdapterItem, HouseActManyImageAdapter.OnRvItemClickListener {
    /**
     * Taken from the constructor's from argument. It chooses which time-line bar and which action
     * icon show, and it is passed on to the detail page as "from".
     */
    private boolean isShowTopLine;
    private String BIGPIC = "BIGPIC";//大图
    private String MANYPIC = "MANYPIC";//多张图片
    private String VEDIO = "VEDIO";//视频
    private String SINGLE = "SINGLE";//仅文字没有图
    private static final String FOUR = "FOUR";//四张图
    /**
     * An Activity rather than a plain Context, because getView needs its window and the click
     * handlers start activities with it.
     */
    private Activity context;
    /**
     * Expand state for the full-text toggle: true means collapsed. HouseActListAdapter makes a new
     * HouseActItem on each getView, so this starts as true every time a row is bound.
     */
    private boolean flag = true;
    /**
     * Replaced with a new grid adapter each time the image-grid case is bound.
     */
    private HouseActManyImageAdapter adapter;
    /**
     * 内容和标题
     */
    private HoustActListEntity.DataListBean item;
    /**
     * Row index in the list. It is handed back to the callback on delete and video taps.
     */
    private int position;
    /**
     * When true, content is shown only as a fixed two-line text with no expand toggle and no
     * cropping.
     */
    private boolean isVisible;
    //点击图片判断网络
    private Window window;
    /**
     * The view that getStatus passes to UserUtils.checkAndShowDialog before any image viewer
     * opens.
     */
    private View mMFmNetUnconn;
    private String broker_uid;
    /**
     * house_image and house_id are only used to fill the share popup.
     */
    private String house_image;
    private String house_id;

    /**
     * Holds everything needed for one bind. broker_uid is read from preferences once, when the
     * item is built.
     */
    public HouseActItem(Activity context, HoustActListEntity.DataListBean item, int position, boolean isVisible, boolean from, String house_image, String house_id) {
        this.context = context;
        this.item = item;
        this.position = position;
        this.isVisible = isVisible;
        this.isShowTopLine = from;
        this.house_image = house_image;
        this.house_id = house_id;
        broker_uid = PreferencesUtils.getString(context, "broker_uid");
    }

    /**
     * 保存网络判断所需的窗口和视图.
     *
     * @param window        window
     * @param mMFmNetUnconn 页面视图
     */
    public void judge(Window window, View mMFmNetUnconn) {
        this.window = window;
        this.mMFmNetUnconn = mMFmNetUnconn;
    }

    /**
     * view is a convertView that may be null. A new row is inflated only when none is given;
     * otherwise the holder stored in its tag is reused. Because rows are reused, every branch
     * below sets visibility both ways rather than assuming a fresh layout.
     */
    @Override
    public View getView(View view) {
        ViewHolder holder;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_houseact, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Overwrites whatever window and view the adapter passed to judge with this activity's
        // window and this row's media container. That container is what getStatus uses afterwards.
        judge(context.getWindow(), holder.fmContain);
        //标题
        if (item.getTitle() == null || item.getTitle().equals("")) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setText(item.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        //内容展开和收起
        if (isVisible) {
            holder.tvContent.setText(item.getContent().toString());
            holder.tvAll.setVisibility(View.GONE);
            holder.tvContent.setLines(2);
        } else if (item.getContent() != null && !item.getContent().equals("")) {
            holder.tvContentAll.setText(item.getContent().toString());
            holder.tvContentAll.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvAll.setVisibility(View.VISIBLE);
            holder.tvAll.setText("全文");
            cropContentShow(holder);

        } else {
            // With no content, only the toggle and the full-text view are hidden. tvContent keeps
            // whatever a reused row last showed.
            holder.tvAll.setVisibility(View.GONE);
            holder.tvContentAll.setVisibility(View.GONE);
        }
        //点击全文
        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    flag = false;
                    holder.tvContentAll.setVisibility(View.VISIBLE);
                    holder.tvContent.setVisibility(View.GONE);
                    holder.tvAll.setText("收起");
                } else {
                    flag = true;
                    holder.tvContentAll.setVisibility(View.GONE);
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvAll.setText("全文");
                }
            }
        });
        // Reset to visible first, because a reused row may come from the text-only case, which hid
        // the container.
        holder.fmContain.setVisibility(View.VISIBLE);
        holder.tvTime.setText(item.getCreated_at() + "");
        // Media case choice: type "VIDEO" gives the video cover, any non-empty image list gives
        // the grid, and an empty or null list gives text only. For example, 4 images or 1 image
        // both go to MANYPIC. equals is called on getType, so the type must not be null.
        if (item.getType().equals("VIDEO")) {
            onSwitch(holder, VEDIO);
        } else if (item.getImages() != null) {
            if (item.getImages().size() == 4) {
                onSwitch(holder, MANYPIC);
            } else if (item.getImages().size() == 1) {
                onSwitch(holder, MANYPIC);
            } else if (item.getImages().size() > 1) {
                onSwitch(holder, MANYPIC);
            } else {
                onSwitch(holder, SINGLE);
            }
        } else {
            onSwitch(holder, SINGLE);
        }
        //点击事件
        setListener(holder);
        //时间轴竖线、分享和删除的显示
        if (isShowTopLine) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.viewBottomLine.setVisibility(View.GONE);
            holder.imageShare.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.imageShare.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
            holder.viewBottomLine.setVisibility(View.VISIBLE);
            holder.imageShare.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.imageShare.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 文字只显示两行------超出的部分截断并以...结尾
     */
    private void cropContentShow(final ViewHolder holder) {
        holder.tvContent.setMaxLines(2);
        holder.tvContent.setText(item.getContent().toString());
        // The listener runs once, before the next draw of tvContent, and then removes itself.
        // Returning true lets that draw go ahead.
        holder.tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            private int extraLength = 3;
            private int endGreen = 3;
            private String substring;
            @Override
            public boolean onPreDraw() {
                holder.tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                if (holder.tvContent.getLineCount() > 2) {//大于两行
                    // getLineEnd(n) is the character offset where line n ends, counting from 0. So
                    // this is the length of the third line, and a starts as the end of the second
                    // line.
                    int length = holder.tvContent.getLayout().getLineEnd(2) - holder.tvContent.getLayout().getLineEnd(1);
                    int a = holder.tvContent.getLayout().getLineEnd(1);
                    // The cut point moves back from the end of the second line so the appended
                    // "..." still fits in two lines. For example, if the second line ends at 40
                    // and the third line has 20 chars, then a = 37 and the shown text is 37 chars
                    // plus "...". With a third line of 10 chars, a = 39.
                    if (length > 15) {
                        a = a - extraLength;
                    } else {
                        a = a - 1;
                    }
                    substring = holder.tvContent.getText().toString().substring(0, a);
                    substring = substring + "...";
                    // The cropped text is stored on the bean as well as shown.
                    item.setSubstring(substring);
                    holder.tvContent.setText(substring);
                    if (holder.tvContent.getText().toString().contains("...")){
                        holder.tvAll.setVisibility(View.VISIBLE);
                    }else {
                        holder.tvAll.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 根据类型切换显示
     *
     * @param holder
     * @param string
     */
    private void onSwitch(final ViewHolder holder, String string) {
        // Called from getView, which only passes VEDIO, MANYPIC or SINGLE. Each case hides the
        // media views it does not use.
        switch (string) {
            //仅文字没图
            case "SINGLE":
                // Text-only: the whole media container is hidden, together with every media view
                // inside it.
                holder.fmContain.setVisibility(View.GONE);
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.GONE);
                break;
            case "FOUR":
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.VISIBLE);
                holder.rvManyPic.setLayoutManager(new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                adapter = new HouseActManyImageAdapter(context, item);
                adapter.setOnRvItemClickListener(this);
                holder.rvManyPic.setAdapter(adapter);
                break;
            //视频
            case "VEDIO":
                // Video case: the cover is sized by GlideUtils.anewImageview from the entry's
                // width and height, then loaded with a placeholder matching its shape. For
                // example, a 1280x720 cover gets the landscape placeholder and 720x1280 gets the
                // portrait one.
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.VISIBLE);
                holder.rvManyPic.setVisibility(View.GONE);
                GlideUtils.anewImageview(item.getImage_width(), item.getImage_height(), holder.ivMediaFace, 220);
                //根据是什么图片显示不同的占位图
                if (item.getImage_width() > item.getImage_height()) {
                    GlideUtils.loadImageView(context, item.getCover_url(), holder.ivMediaFace, R.mipmap.placeholder_220_130);
                } else if (item.getImage_width() < item.getImage_height()) {
                    GlideUtils.loadImageView(context, item.getCover_url(), holder.ivMediaFace, R.mipmap.placeholder_130_220);
                } else {
                    GlideUtils.loadImageView(context, item.getCover_url(), holder.ivMediaFace, R.mipmap.placeholder_img_1_1);
                }
                // Duration in seconds becomes m:ss with a leading zero on single-digit parts. Example: 125
                // gives min 2 and second 5, shown as "02:05". 75 gives "01:15".
                int min = item.getDuration() / 60;
                int second = item.getDuration() % 60;
                String string2 = String.valueOf(second);
                // Minutes are padded only below 10 and are not capped. For example, 6000 seconds
                // shows as "100:00".
                String minText = min < 10 ? "0" + min : String.valueOf(min);
                if (string2.length() == 1) {
                    holder.tvDuration.setText(minText + ":" + "0" + second);
                } else {
                    holder.tvDuration.setText(minText + ":" + second);
                }
                break;
            //多张或者一张图
            case "MANYPIC":
                // Image-grid case for one or more images, laid out three per row.
                holder.ivBigPic.setVisibility(View.GONE);
                holder.pic_gif.setVisibility(View.GONE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.VISIBLE);
                // Vertical scrolling is switched off so the grid does not scroll on its own inside
                // the list row.
                holder.rvManyPic.setLayoutManager(new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // The grid reports taps through onRvItemClick on this item.
                adapter = new HouseActManyImageAdapter(context, item);
                adapter.setOnRvItemClickListener(this);
                // Stable ids must be set before setAdapter; RecyclerView rejects the change once
                // the adapter has observers.
                adapter.setHasStableIds(true);
                holder.rvManyPic.setAdapter(adapter);
                break;
            //大图
            case "BIGPIC":
                holder.ivBigPic.setVisibility(View.VISIBLE);
                holder.rlMedia.setVisibility(View.GONE);
                holder.rvManyPic.setVisibility(View.GONE);
                holder.ivBigPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.anewImageview(item.getThumbs().get(0).getImage_width(), item.getThumbs().get(0).getImage_height(), holder.ivBigPic, 200);
                //根据是什么图片显示不同的占位图
                if (item.getThumbs().get(0).getImage_width() > item.getThumbs().get(0).getImage_height()) {
                    GlideUtils.loadImageView(context, item.getThumbs().get(0).getThumb(), holder.ivBigPic, R.mipmap.placeholder_220_130);
                } else if (item.getThumbs().get(0).getImage_width() < item.getThumbs().get(0).getImage_height()) {
                    GlideUtils.loadImageView(context, item.getThumbs().get(0).getThumb(), holder.ivBigPic, R.mipmap.placeholder_130_220);
                } else {
                    GlideUtils.loadImageView(context, item.getThumbs().get(0).getThumb(), holder.ivBigPic, R.mipmap.placeholder_img_1_1);
                }
                //是否可以显示GIF
                String mime = MimeTypeMap.getFileExtensionFromUrl(item.getImages().get(0));
                if (!TextUtils.isEmpty(mime)) {
                    if (mime.equals("gif")) {
                        holder.pic_gif.setVisibility(View.VISIBLE);
                    } else {
                        holder.pic_gif.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 设置监听事件
     *
     * @param holder
     */
    private void setListener(final ViewHolder holder) {
        //删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, delete and video taps do nothing.
                if (onListener != null) {
                    // The delete view is passed along with the row index, so the callback can
                    // anchor UI on it.
                    onListener.onShowDelete(position, holder.tvDelete);
                }
            }
        });


        //点击播放视频
        holder.ivMediaFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    // Video playback is left to the callback, which gets only the row index.
                    onListener.onVideoPlayer(position);
                }
            }
        });

        //大图片点击事件
        holder.ivBigPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens only when getStatus returns true.
                if (!getStatus()) {
                    return;
                }
                // Every image URL of the entry goes to ImagePhotosActivity under "imageshow", with
                // "tag" set to "gone". No start position is given here.
                ArrayList<String> arrayList = new ArrayList<>();
                Intent intent = new Intent(context, ImagePhotosActivity.class);
                intent.putExtra("tag", "gone");
                arrayList.clear();
                for (String img : item.getImages()) {
                    arrayList.add(img);
                }
                intent.putStringArrayListExtra("imageshow", arrayList);
                context.startActivity(intent);
            }
        });
        //跳转到详情
        holder.llWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page opens only when the shown text contains the "..." that cropping
                // appends. Other clicks do nothing.
                if (holder.tvContent.getText().toString().contains("...")) {
                    Intent intent = new Intent(context, HouseDateInfoActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("from", isShowTopLine);
                    context.startActivity(intent);
                }
            }
        });
        //跳转到详情
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the whole-row click: only text that carries "..." opens the detail
                // page, and it passes the entry id and the time-line flag.
                if (holder.tvContent.getText().toString().contains("...")) {
                    Intent intent = new Intent(context, HouseDateInfoActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("from", isShowTopLine);
                    context.startActivity(intent);
                }
            }
        });
        holder.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The house id is turned into a string by concatenation. The popup gets the
                // entry's share URL, title and content plus the house image, and is anchored on
                // the share icon.
                new PopHouseDataShare(context, "" + house_id, item.getShare_url(), item.getTitle(), item.getContent(), house_image).show(holder.imageShare);
            }
        });
    }

    /**
     * 多图点击查看大图
     *
     * @param imagePostion
     * @param rowPosition
     */
    @Override
    public void onRvItemClick(int imagePostion, int rowPosition) {
        // Same as the single-image click, but it also sends "position" with the tapped image's
        // index so the viewer can start on that image. The row index argument is not used.
        if (!getStatus()) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        Intent intent = new Intent(context, ImagePhotosActivity.class);
        intent.putExtra("tag", "gone");
        arrayList.clear();
        for (String img : item.getImages()) {
            arrayList.add(img);
        }
        intent.putExtra("position", imagePostion);
        intent.putStringArrayListExtra("imageshow", arrayList);
        context.startActivity(intent);
    }

    /**
     * The listener is read when a click happens, so it can be set at any time after construction.
     */
    public void setOnListener(WHeadLineCallBack onListener) {
        this.onListener = onListener;
    }

    private WHeadLineCallBack onListener;

    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields through
     * HouseActItem$ViewHolder_ViewBinding using the ids in each BindView. The field names, ids and
     * view types must match those the binding class casts to, and an instance is kept in the row
     * view's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView tvTitle;//标题

        @BindView(R.id.tv_all)
        TextView tvAll;//全文或者收起
        @BindView(R.id.tv_content)
        TextView tvContent;//内容
        @BindView(R.id.tv_content_all)
        TextView tvContentAll;
        @BindView(R.id.rv_many_pic)
        RecyclerView rvManyPic;//多张图的时候使用
        @BindView(R.id.iv_big_pic)
        ImageView ivBigPic;//大图
        @BindView(R.id.iv_media_face)
        ImageView ivMediaFace;//视频的时候显示的封面
        @BindView(R.id.iv_media_start)
        ImageView ivMediaStart;//播放按钮
        @BindView(R.id.tv_duration)
        TextView tvDuration;//视频时间
        @BindView(R.id.rl_media)
        RelativeLayout rlMedia;//视频
        @BindView(R.id.tv_delete)
        ImageView tvDelete;//删除

        @BindView(R.id.fm_contain)
        FrameLayout fmContain;//图片和视频的容器
        @BindView(R.id.ll_whole)
        InterceptLinerLayout llWhole;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_line)
        View viewLine;//顶部时间轴的竖线
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;//底部时间轴竖线
        @BindView(R.id.iv_big_pic_gif)
        TextView pic_gif;//动图
        @BindView(R.id.image_share)
        ImageView imageShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 查看图片前需要网络判断
     *
     * @return
     */
    public boolean getStatus() {
        // Returns the result of UserUtils.checkAndShowDialog, which is given the activity and the
        // view saved by judge. Both image-viewer paths stop when it returns false.
        if (UserUtils.checkAndShowDialog(context, mMFmNetUnconn)) {
            return true;
        }
        return false;
    }
}
