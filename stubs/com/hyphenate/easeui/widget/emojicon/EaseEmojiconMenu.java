/* Stand-in for the UI kit's (com.hyphenate.easeui) emoticon panel, built in code: a grid of the
 * current group's icons above a strip of group tabs. Normal emoticons are typed into the text as
 * their code (and their codes registered with EaseSmileUtils so texts show them); a sticker
 * (BIG_EXPRESSION) is handed to the listener to be sent. */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconMenu extends LinearLayout {
    /**
     * The kit's listener also has onDeleteImageClicked, fired by a delete key on the emoticon
     * pages, whereas this stub has neither that key nor that callback.
     */
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<EaseEmojiconGroupEntity>();
    private final GridView grid;
    private final LinearLayout tabs;
    private EaseEmojiconGroupEntity current;
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new IconAdapter());
        grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (listener != null && current != null) {
                    listener.onExpressionClicked(current.getEmojiconList().get(position));
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (180 * getResources().getDisplayMetrics().density)));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        scroll.addView(tabs);
        addView(scroll);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        if (groupEntities != null) {
            for (EaseEmojiconGroupEntity g : groupEntities) {
                addEmojiconGroup(g);
            }
        }
    }

    public void addEmojiconGroup(final EaseEmojiconGroupEntity group) {
        if (group == null) {
            return;
        }
        groups.add(group);
        for (EaseEmojicon e : group.getEmojiconList()) {
            if (e.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                EaseSmileUtils.addPattern(e.getEmojiText(), e.getIcon());
            }
        }
        ImageView tab = new ImageView(getContext());
        tab.setImageResource(group.getIcon());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        tabs.addView(tab, new LayoutParams(size, size));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(group);
            }
        });
        if (current == null) {
            show(group);
        }
    }

    private void show(EaseEmojiconGroupEntity group) {
        current = group;
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    private class IconAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return current == null ? 0 : current.getEmojiconList().size();
        }

        @Override
        public Object getItem(int position) {
            return current.getEmojiconList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView v = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            v.setLayoutParams(new GridView.LayoutParams(size, size));
            v.setImageResource(current.getEmojiconList().get(position).getIcon());
            return v;
        }
    }
}
