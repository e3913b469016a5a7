/*
 * Backs a list of conversations for choosing a share target. Each row shows an avatar, a name, a
 * rank icon, a divider and a gray background when the conversation is pinned. The list can be
 * narrowed by a text prefix. The displayed list is the caller's own list object, and the filter
 * clears and refills it in place. copyConversationList keeps the unfiltered snapshot.
 * notifyDataSetChanged re-copies that snapshot from the displayed list, except when the filter
 * itself triggered the call. performFiltering runs off the main thread when driven by
 * Filter.filter, so it reads the snapshot under that list's lock.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.EaseUserUtils;
import com.dorsarex.sevendoor.chitchat.domain.EaseEMConversation;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.ArrayList;
import java.util.List;

//会用到的框架是BaseAdapter
// 转发会话列表适配器，支持按名称筛选
public class FriendShareAdapter extends BaseAdapter {
    /**
     * Set by publishResults right before its own notifyDataSetChanged call, so that call leaves
     * the snapshot alone. Every notifyDataSetChanged resets it to false.
     */
    private boolean notiyfyByFilter;


    /**
     * Replaced in the constructor by the caller's list, so a filter pass changes what the caller's
     * list holds too.
     */
    private List<EaseEMConversation> conversationList = new ArrayList<>();
    /**
     * Also serves as the lock shared by notifyDataSetChanged and performFiltering.
     */
    private List<EaseEMConversation> copyConversationList;//返回转发会话列表信息
    private ConversationFilter conversationFilter;

    Context mContext;


    public FriendShareAdapter(Context mContext, List<EaseEMConversation> conversationList) {
        this.mContext = mContext;
        this.conversationList = conversationList;
        // The snapshot is taken at construction, so an empty prefix can bring back every
        // conversation.
        copyConversationList = new ArrayList<>();
        copyConversationList.addAll(conversationList);

    }

    @Override
    public int getCount() {// 决定加载多少项
        return conversationList.size();
    }

    @Override
    public Object getItem(int position) {
        return conversationList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            // Inflated without a parent, so the root layout params from the row XML are not
            // applied.
            view=LayoutInflater.from(mContext).inflate(R.layout.item_tongxunlu_child,null);
            holder = new ViewHolder(view);
            view. setTag(holder);
            //通过Tag缓存ViewHolder，复用item时无需重复findViewById
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //参数一：当前的上下文 参数二：ImageView的URL地址  参数三：imageView
        GlideUtils.newInstance().loadYuanIamge(mContext,conversationList.get(position).getAvatar(), holder.mIvHeader);
        holder.mTvName.setText(conversationList.get(position).getUsername());


        // The level must be a numeric string: "3" is passed to RankUtils as 3. A null or empty
        // level clears the icon, so a reused row does not keep an old rank.
        if (conversationList.get(position).getLevel()!=null&&!conversationList.get(position).getLevel().equals("")){
            RankUtils.selectRank(Integer.valueOf(conversationList.get(position).getLevel()), holder.mIvLevel );
        } else {
            holder.mIvLevel.setImageDrawable(null);
        }

        //第一条不显示分隔线
        if (position==0){
            // Both branches set visibility, so a reused row that was first in the list gets its
            // divider back.
            holder.mViewEcecec.setVisibility(View.GONE);
        }else{
            holder.mViewEcecec.setVisibility(View.VISIBLE);
        }

        //根据置顶标志位的布尔设置背景颜色
        SharedPreferences mCicompany = mContext.getSharedPreferences("itTop", Context.MODE_PRIVATE);//获取
        //获取的是布尔值
        boolean disposeTop = mCicompany.getBoolean(conversationList.get(position).getEMConversation().conversationId(), false);

        // Pinned state is read from the "itTop" preferences, keyed by conversation id and
        // defaulting to false. Both branches set a color, so a reused row never keeps the pinned
        // gray.
        if (disposeTop) {
            holder.mLlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.quanzi_hui));
        }else{
            holder.mLlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return view;//view这个view里面包含了adapter中position位置对应项的数据。
    }

    //重写方法，这个可以获取到什么时候刷新了我们会话列表
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Only notifications from outside the filter refresh the snapshot from the displayed list.
        if (!notiyfyByFilter) {
            synchronized (copyConversationList) {
                copyConversationList.clear();
                copyConversationList.addAll(conversationList);
            }
        }
        // Cleared on every call, so only the single call made by publishResults skips the re-copy.
        notiyfyByFilter = false;
    }

    /**
     * Created once and reused. It filters a copy of the unfiltered snapshot, not the displayed list.
     */
    public Filter getFilter() {
        // Built once, on first use, around the displayed list.
        if (conversationFilter == null) {
            conversationFilter = new ConversationFilter(conversationList);
        }
        return conversationFilter;
    }

    // 按群名或用户昵称前缀筛选会话
    private class ConversationFilter extends Filter {
        /**
         * Starts as the displayed list but is replaced by a fresh copy of the snapshot for each
         * non-empty prefix.
         */
        List<EaseEMConversation> mOriginalValues = null;


        public ConversationFilter(List<EaseEMConversation> mList) {
            mOriginalValues = mList;
        }


        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Only a null list passed to the constructor reaches this branch.
            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<EaseEMConversation>();
            }
            // An empty prefix returns the snapshot object itself, and publishResults copies its
            // items back into the displayed list.
            if (prefix == null || prefix.length() == 0) {
                results.values = copyConversationList;
                results.count = copyConversationList.size();
            } else {
                String prefixString = prefix.toString();
                synchronized (copyConversationList) {
                    // Copying under the lock keeps a concurrent clear-and-refill in
                    // notifyDataSetChanged from being seen halfway through.
                    mOriginalValues = new ArrayList<EaseEMConversation>(copyConversationList);
                }
                final int count = mOriginalValues.size();
                final ArrayList<EaseEMConversation> newValues = new ArrayList<EaseEMConversation>();

                for (int i = 0; i < count; i++) {
                    final EaseEMConversation value = mOriginalValues.get(i);
                    String username = value.getEMConversation().conversationId();

                    // The name matched is chosen in order: the group name if the id belongs to a
                    // known group, then the user's nickname, then the username, then the raw
                    // conversation id.
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
                    String refrenceStr = "";

                    if (group != null) {
                        refrenceStr = group.getGroupName();
                    } else {
                        EaseUser user = EaseUserUtils.getUserInfo(username);
                        refrenceStr = user != null && user.getNickname() != null ? user.getNickname() : (user != null ? user.getUsername() : username);
                    }
                    // First match against the whole ,non-splitted value
                    if (refrenceStr.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        // The match is case-sensitive. For "Tom Lee" and prefix "Le", the whole
                        // name fails, the split gives "Tom" and "Lee", and "Lee" matches, so the
                        // conversation is kept once.
                        final String[]
                            words = refrenceStr.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case valueText starts with
                        // space(s)
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is emptied first, so an empty result leaves no rows.
            conversationList.clear();
            if (results.values != null) {
                conversationList.addAll((List<EaseEMConversation>) results.values);
            }
            // A non-empty result redraws with the flag set, so the snapshot is kept. Zero matches
            // invalidate the list instead.
            if (results.count > 0) {
                notiyfyByFilter = true;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Cached in each row's tag by getView, and bound through Butter Knife.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        ImageView mIvHeader;
        @BindView(R.id.iv_level)
        ImageView mIvLevel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.view_ececec)
        View mViewEcecec;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
