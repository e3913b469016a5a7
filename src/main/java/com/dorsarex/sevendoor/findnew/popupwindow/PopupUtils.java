/*
 * Builds dropdown filter popups and a report dialog for the find screens. The grid popups inflate
 * a layout, show it full size below an anchor view, and fill one to five grids through selection
 * adapters. On confirm they send the caller's Handler a Message whose Bundle holds the selected
 * labels and positions (plus type "确定" in most of them); on cancel they send only type "取消". Every
 * popup resets the anchor's arrow image when it closes. Selections pass through static list fields
 * shared by all calls, and showJuBao collects a report type and note that submitReport posts to
 * the server, showing a toast for the result.
 */
package com.dorsarex.sevendoor.findnew.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ReportParams;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.phone.NoScrollGridView;
import com.dorsarex.sevendoor.findnew.adapter.FindnewWuyeLeixingAdapter;
import com.dorsarex.sevendoor.findnew.adapter.Textadapter;
import com.dorsarex.sevendoor.publish.callback.AddressCallback;
import com.dorsarex.sevendoor.publish.callback.impl.AddressCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static helpers and one instance field; the static list fields are shared across every popup
 * call, and each confirm reassigns the ones it uses, so they hold whatever the last confirmed
 * popup put there.
 */
public class PopupUtils {
    /**
     * Property-type labels: housing, western-style house, villa, commercial, shop, office
     * building, mixed-use building.
     */
    static String[] wuye = {"住房", "洋房", "别墅", "商业", "商铺", "写字楼", "综合楼"};
    /**
     * Starts empty; it is public and non-final, so other code may assign a different array to it.
     */
    public static String[] ZHI_XIA_SHI = {};
    /**
     * Positions from the last PopupWuye or PopupWuye1 confirm, sent under the key "listint".
     */
    static ArrayList<Integer> intList = new ArrayList<Integer>();
    /**
     * Labels from the last single-grid confirm; Popupkehugengduo2 also writes its first grid's
     * labels here, so both kinds of popup share this field.
     */
    static ArrayList<String> list = new ArrayList<String>();
    /**
     * list1 to list5 are filled by the multi-grid popups; the digit in the name does not follow
     * grid order, so check each confirm handler for which grid feeds which field.
     */
    static ArrayList<String> list1 = new ArrayList<String>();
    static ArrayList<String> list2 = new ArrayList<String>();
    static ArrayList<String> list3 = new ArrayList<String>();
    static ArrayList<String> list4 = new ArrayList<String>();
    static ArrayList<String> list5 = new ArrayList<String>();
    /**
     * listint1 to listint5 hold selected positions, paired with list1 to list5 in the same way
     * each confirm handler pairs them.
     */
    static ArrayList<Integer> listint1 = new ArrayList<Integer>();
    static ArrayList<Integer> listint2 = new ArrayList<Integer>();
    static ArrayList<Integer> listint3 = new ArrayList<Integer>();
    static ArrayList<Integer> listint4 = new ArrayList<Integer>();
    static ArrayList<Integer> listint5 = new ArrayList<Integer>();

    AddressCallback callback = new AddressCallbackImpl() {

        @Override
        public void getAddress(List<AddressEntity> address, String str) {
            if ("1".equals(str)) {
            } else if ("2".equals(str)) {
            } else if ("3".equals(str)) {
            } else if ("4".equals(str)) {
            }
        }

    };

    //人才房选择市区
    public static void PopupTalentsArea(int i, final Context context, View view, final ImageView img, final Handler
            handler) {
        // AreaPopup is given the caller's handler directly, so this method sends no message of its
        // own; all reporting of the chosen area is left to AreaPopup.
        final AreaPopup mPopupWindow = new AreaPopup(handler, context, i, -1, -1, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.isShowSubway(false);
        // Anchors the popup to the bottom edge of view, so the list opens just under the filter
        // bar item that was tapped.
        mPopupWindow.showAsDropDown(view);
        // Runs however the popup closes (outside touch, Back, or a dismiss call), so the anchor's
        // arrow always returns to the find_new_shaixuan_no image.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });

    }


    /**
     * Fills the parent in both directions and takes weight 1, so inside a LinearLayout each child
     * built with these params gets an equal share of the leftover space.
     */
    private static LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        return params;
    }

    /***
     * pop 单选和多选
     */
    public static void PopupWuye(final int what, final Context context, View view, final ImageView img, final String s, final String[] a, final String type, final Handler handler) {
        // Empties the shared static list before this popup runs; the field may still refer to a
        // list returned by an earlier popup's adapter, so that list is emptied too.
        list.clear();
        View layout = LayoutInflater.from(context).inflate(R.layout.popup_find_shaixuan_wuyeleixing_layout, null);
        final MyPopupWindow mPopupWindow = new MyPopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(view);
        // Tapping the dismis area closes the popup without sending any message, so the caller's
        // handler hears nothing; the icon reset here also happens again through the dismiss
        // listener.
        LinearLayout dismis = (LinearLayout) layout.findViewById(R.id.dismis);
        dismis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });

        // Covers Back, outside touches and the dismiss calls in the button handlers, so every
        // close path restores the anchor's image.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
        TextView popName = (TextView) layout.findViewById(R.id.popName);
        popName.setText(s);
        GridView gridview = (GridView) layout.findViewById(R.id.pop_gridview);
        // type goes to the adapter to set how items are selected, and the confirm handler also
        // compares it with "单选"; it must be non-null because equals is called on it there.
        final FindnewWuyeLeixingAdapter adapter = new FindnewWuyeLeixingAdapter(context, a, type);
        gridview.setAdapter(adapter);
        // Each tap goes through the adapter's selectitem and a redraw, then points the shared list
        // at the adapter's current selection, so list follows the grid even before confirm.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectitem(position);
                adapter.notifyDataSetChanged();
                list = adapter.getSelectList();
            }
        });
        TextView pop_submit = (TextView) layout.findViewById(R.id.quedingLay);
        pop_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Both branches read the same adapter results; with "单选" the old list is emptied
                // before list is reassigned, and with any other type it is reassigned without
                // emptying.
                if ((type).equals("单选")) {
                    list.clear();
                    list = adapter.getSelectList();
                    intList = adapter.getSelectInt();
                } else {
                    list = adapter.getSelectList();
                    intList = adapter.getSelectInt();
                }
                // The Bundle carries only "list" (labels) and "listint" (positions); unlike the
                // other grid popups, this one adds no "type" key.
                Message m = new Message();
                Bundle b = new Bundle();
                b.putStringArrayList("list", list);
                b.putIntegerArrayList("listint", intList);
                m.setData(b);
                handler.sendMessage(m);
                m.what = what;
                // Dismissing here fires the dismiss listener, which resets the anchor image, so
                // confirm needs no icon code of its own.
                mPopupWindow.dismiss();
            }
        });
    }

    /***
     * pop 单选和多选
     */
    public static void PopupWuye1(final int what, final Context context, View view, final ImageView img, final String s, final String[] a, final String type, final Handler handler, final List<Integer> sinint, final String con) {
        // Same reset of the shared list as in PopupWuye, so a leftover selection from another
        // popup is emptied first.
        list.clear();
        View layout = LayoutInflater.from(context).inflate(R.layout.popup_find_shaixuan_wuyeleixing_layout, null);
        final MyPopupWindow mPopupWindow = new MyPopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(view);
        LinearLayout dismis = (LinearLayout) layout.findViewById(R.id.dismis);
        dismis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
        TextView popName = (TextView) layout.findViewById(R.id.popName);
        popName.setText(s);
        GridView gridview = (GridView) layout.findViewById(R.id.pop_gridview);
        // Uses Textadapter rather than FindnewWuyeLeixingAdapter, but it is driven through the
        // same selectitem, getSelectList and getSelectInt calls.
        final Textadapter adapter = new Textadapter(context, a, type);
        // Only when con is "确定" are the saved positions reapplied, before the adapter is attached
        // so the first draw already shows them; for example, sinint [0, 3] calls selectitem(0)
        // then selectitem(3). "取消" or any other value starts with nothing selected, and con must
        // be non-null.
        if ((con).equals("确定")) {
            for (int i = 0; i < sinint.size(); i++) {
                adapter.selectitem(sinint.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        gridview.setAdapter(adapter);
        // Unlike PopupWuye, taps here do not touch the shared list; it is read from the adapter
        // only when confirm is pressed.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectitem(position);
                adapter.notifyDataSetChanged();
            }
        });

        TextView pop_submit = (TextView) layout.findViewById(R.id.quedingLay);
        pop_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A non-null type is required; "单选" empties the previous list before reassigning,
                // and any other type reassigns directly.
                if ((type).equals("单选")) {
                    list.clear();
                    list = adapter.getSelectList();
                    intList = adapter.getSelectInt();
                } else {
                    list = adapter.getSelectList();
                    intList = adapter.getSelectInt();
                }
                Message m = new Message();
                Bundle b = new Bundle();
                b.putStringArrayList("list", list);
                b.putIntegerArrayList("listint", intList);
                // The "确定" marker lets the receiver tell this confirm message apart from the
                // cancel message below, which carries no lists.
                b.putString("type", "确定");
                m.setData(b);
                handler.sendMessage(m);
                m.what = what;
                mPopupWindow.dismiss();
            }
        });
        // Cancel sends only type "取消"; the Bundle has no "list" or "listint" keys, so a receiver
        // reading them for this message gets null.
        TextView pop_submit2 = (TextView) layout.findViewById(R.id.seleceNo);
        pop_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Message m = new Message();
                Bundle b = new Bundle();
                b.putString("type", "取消");
                m.setData(b);
                handler.sendMessage(m);
                m.what = what;
                mPopupWindow.dismiss();
            }
        });


    }

    public static void Popupkehugengduo(final int what, final Context context, View view, final ImageView img, final String title1, final String title2, final String title3, final String type1, final String type2, final String type3, final String[] options1, final String[] options2, final String[] options3, final Handler handler, final List<Integer> preselected1, final List<Integer> preselected2, final List<Integer> preselected3, final String con) {
        // This layout has three titled grids; each title goes to the text view of the same number,
        // but the option arrays are matched to grids as described below.
        View layout = LayoutInflater.from(context).inflate(R.layout.popup_gengduo_layout_la, null);
        final MyPopupWindow mPopupWindow = new MyPopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(view);
        LinearLayout dismis = (LinearLayout) layout.findViewById(R.id.dismis);
        dismis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
        TextView popName1 = (TextView) layout.findViewById(R.id.pop_text_one);
        TextView popName2 = (TextView) layout.findViewById(R.id.pop_text_two);
        TextView popName3 = (TextView) layout.findViewById(R.id.pop_text_three);
        popName1.setText(title1);
        popName2.setText(title2);
        popName3.setText(title3);

        // The grid ids run first to third as jushi, yusuan, mianji, and that is the on-screen
        // order that the option and preselection pairings below refer to.
        GridView gridview1 = (GridView) layout.findViewById(R.id.kehu_gengduo_jushi);
        GridView gridview2 = (GridView) layout.findViewById(R.id.kehu_gengduo_yusuan);
        GridView gridview3 = (GridView) layout.findViewById(R.id.kehu_gengduo_mianji);
        final Textadapter adapter1 = new Textadapter(context, options2, type2);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected1.size(); i++) {
                adapter1.selectitem(preselected1.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        // The arrays and preselection lists do not line up with the grids by suffix. options2,
        // type2 and preselected1 drive the second grid, options3, type3 and preselected2 the third,
        // and options1, type1 and preselected3 the first, so each position list must be passed for
        // the grid it is applied to here.
        gridview2.setAdapter(adapter1);
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.selectitem(position);
                adapter1.notifyDataSetChanged();
            }
        });

        // The third grid takes options3 and type3 but is preselected from preselected2.
        final Textadapter adapter2 = new Textadapter(context, options3, type3);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected2.size(); i++) {
                adapter2.selectitem(preselected2.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        gridview3.setAdapter(adapter2);
        gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.selectitem(position);
                adapter2.notifyDataSetChanged();
            }
        });

        // The first grid takes options1 and type1 but is preselected from preselected3.
        final Textadapter adapter3 = new Textadapter(context, options1, type1);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected3.size(); i++) {
                adapter3.selectitem(preselected3.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        gridview1.setAdapter(adapter3);
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter3.selectitem(position);
                adapter3.notifyDataSetChanged();
            }
        });

        // 最后添加一个确定按钮
        TextView pop_submit = (TextView) layout.findViewById(R.id.quedingLay);
        pop_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each block checks the type its adapter was built with, so a single-choice grid
                // empties its old field first. The first grid (adapter3) writes list3 and
                // listint3, the third (adapter2) writes list2 and listint2, and the second
                // (adapter1) writes list1 and listint1.
                if ((type1).equals("单选")) {
                    list3.clear();
                    list3 = adapter3.getSelectList();
                    listint3 = adapter3.getSelectInt();
                } else {
                    list3 = adapter3.getSelectList();
                    listint3 = adapter3.getSelectInt();
                }
                if ((type3).equals("单选")) {
                    list2.clear();
                    list2 = adapter2.getSelectList();
                    listint2 = adapter2.getSelectInt();
                } else {
                    list2 = adapter2.getSelectList();
                    listint2 = adapter2.getSelectInt();
                }
                if ((type2).equals("单选")) {
                    list1.clear();
                    list1 = adapter1.getSelectList();
                    listint1 = adapter1.getSelectInt();
                } else {
                    list1 = adapter1.getSelectList();
                    listint1 = adapter1.getSelectInt();
                }

                Message m = new Message();
                Bundle b = new Bundle();
                // The key "list" carries the second grid's labels, "list2" the third's and "list3"
                // the first's, and listint1 to listint3 follow the same pattern. For example, a
                // choice in the first (jushi) grid shows up under "list3" and "listint3".
                b.putStringArrayList("list", list1);
                b.putStringArrayList("list2", list2);
                b.putStringArrayList("list3", list3);
                b.putIntegerArrayList("listint1", listint1);
                b.putIntegerArrayList("listint2", listint2);
                b.putIntegerArrayList("listint3", listint3);
                b.putString("type", "确定");
                m.setData(b);
                handler.sendMessage(m);
                m.what = what;
                mPopupWindow.dismiss();
            }
        });
        // 取消按钮
        TextView pop_submit2 = (TextView) layout.findViewById(R.id.seleceNo);
        pop_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancel sends only type "取消" and keeps every grid's current selection unsent.
                Message m = new Message();
                Bundle b = new Bundle();
                b.putString("type", "取消");
                m.setData(b);
                handler.sendMessage(m);
                m.what = what;
                mPopupWindow.dismiss();
            }
        });
    }


    public static void Popupkehugengduo2(final int what, final Context context, View view, final ImageView img, final String title1, final String title2, final String title3, final String title4, final String title5, final String type1, final String type2, final String type3, final String type4, final String type5, final String[] options1, final String[] options2, final String[] options3, final String[] options4, final String[] options5, final Handler handler, final List<Integer> preselected1, final List<Integer> preselected2, final List<Integer> preselected3, final List<Integer> preselected4, final List<Integer> preselected5, final String con) {
        // Five titled grids; titles 1 to 5 go to pop_text_one, two, three, four and four5 in that
        // order.
        View layout = LayoutInflater.from(context).inflate(R.layout.popup_gengduo_layout_la2, null);
        final MyPopupWindow mPopupWindow = new MyPopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(view);
        LinearLayout dismis = (LinearLayout) layout.findViewById(R.id.dismis);
        dismis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
            }
        });
        TextView popName1 = (TextView) layout.findViewById(R.id.pop_text_one);
        TextView popName2 = (TextView) layout.findViewById(R.id.pop_text_two);
        TextView popName3 = (TextView) layout.findViewById(R.id.pop_text_three);
        TextView popName4 = (TextView) layout.findViewById(R.id.pop_text_four);
        TextView popName5 = (TextView) layout.findViewById(R.id.pop_text_four5);
        popName1.setText(title1);
        popName2.setText(title2);
        popName3.setText(title3);
        popName4.setText(title4);
        popName5.setText(title5);

        // These grids are NoScrollGridView. In top-to-bottom order the ids are jushi, yusuan,
        // mianji, four and four5, held by gridview1, 2, 3, 5 and 6.
        NoScrollGridView gridview1 = (NoScrollGridView) layout.findViewById(R.id.kehu_gengduo_jushi);
        NoScrollGridView gridview2 = (NoScrollGridView) layout.findViewById(R.id.kehu_gengduo_yusuan);
        NoScrollGridView gridview3 = (NoScrollGridView) layout.findViewById(R.id.kehu_gengduo_mianji);
        NoScrollGridView gridview5 = (NoScrollGridView) layout.findViewById(R.id.kehu_gengduo_four);
        NoScrollGridView gridview6 = (NoScrollGridView) layout.findViewById(R.id.kehu_gengduo_four5);

        // This popup uses FindnewWuyeLeixingAdapter for every grid, while the three-grid version
        // uses Textadapter.
        final FindnewWuyeLeixingAdapter adapter1 = new FindnewWuyeLeixingAdapter(context, options2, type2);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected2.size(); i++) {
                adapter1.selectitem(preselected2.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        // Unlike Popupkehugengduo, preselection here pairs by suffix: preselected2 with options2 on
        // the second grid, preselected3 with options3 on the third, preselected1 with options1 on
        // the first, and preselected4 and preselected5 with options4 and options5 on the fourth and
        // fifth.
        gridview2.setAdapter(adapter1);
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.selectitem(position);
                adapter1.notifyDataSetChanged();
            }
        });

        final FindnewWuyeLeixingAdapter adapter2 = new FindnewWuyeLeixingAdapter(context, options3, type3);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected3.size(); i++) {
                adapter2.selectitem(preselected3.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        gridview3.setAdapter(adapter2);
        gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.selectitem(position);
                adapter2.notifyDataSetChanged();
            }
        });

        // The first grid's adapter is named plain adapter, and its confirm result goes to the
        // shared field list, which the single-grid popups also use.
        final FindnewWuyeLeixingAdapter adapter = new FindnewWuyeLeixingAdapter(context, options1, type1);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected1.size(); i++) {
                adapter.selectitem(preselected1.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        gridview1.setAdapter(adapter);
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectitem(position);
                adapter.notifyDataSetChanged();
            }
        });

        // adapter3 feeds the fourth grid (gridview5) and adapter4 the fifth (gridview6), each
        // preselected from the list with its own number.
        final FindnewWuyeLeixingAdapter adapter3 = new FindnewWuyeLeixingAdapter(context, options4, type4);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected4.size(); i++) {
                adapter3.selectitem(preselected4.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        gridview5.setAdapter(adapter3);
        gridview5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter3.selectitem(position);
                adapter3.notifyDataSetChanged();
            }
        });

        final FindnewWuyeLeixingAdapter adapter4 = new FindnewWuyeLeixingAdapter(context, options5, type5);
        if ((con).equals("确定")) {
            for (int i = 0; i < preselected5.size(); i++) {
                adapter4.selectitem(preselected5.get(i));
            }
        } else if ((con).equals("取消")) {

        }
        gridview6.setAdapter(adapter4);
        gridview6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter4.selectitem(position);
                adapter4.notifyDataSetChanged();
            }
        });

        // 最后添加一个确定按钮
        TextView pop_submit = (TextView) layout.findViewById(R.id.quedingLay);
        pop_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The blocks run fifth, fourth, second, third, first, but each one writes only its
                // own pair of fields, so the order does not change the result. A "单选" grid empties
                // its previous label list before reassigning it.
                if ((type5).equals("单选")) {
                    list5.clear();
                    list5 = adapter4.getSelectList();
                    listint5 = adapter4.getSelectInt();
                } else {
                    list5 = adapter4.getSelectList();
                    listint5 = adapter4.getSelectInt();
                }
                if ((type4).equals("单选")) {
                    list4.clear();
                    list4 = adapter3.getSelectList();
                    listint4 = adapter3.getSelectInt();
                } else {
                    list4 = adapter3.getSelectList();
                    listint4 = adapter3.getSelectInt();
                }
                if ((type2).equals("单选")) {
                    list1.clear();
                    list1 = adapter1.getSelectList();
                    listint1 = adapter1.getSelectInt();
                } else {
                    listint1 = adapter1.getSelectInt();
                    list1 = adapter1.getSelectList();
                }
                if ((type3).equals("单选")) {
                    list2.clear();
                    list2 = adapter2.getSelectList();
                    listint2 = adapter2.getSelectInt();
                } else {
                    list2 = adapter2.getSelectList();
                    listint2 = adapter2.getSelectInt();
                }
                // The first grid's positions go into listint3, not a field named after list, and
                // are sent under the key "listint".
                if ((type1).equals("单选")) {
                    list.clear();
                    list = adapter.getSelectList();
                    listint3 = adapter.getSelectInt();
                } else {
                    list = adapter.getSelectList();
                    listint3 = adapter.getSelectInt();
                }

                // Keys map to grids as follows: "list" and "listint" for the first, "list1" and
                // "listint1" for the second, "list2" and "listint2" for the third, "list4" and
                // "listint4" for the fourth, "list5" and "listint5" for the fifth. There is no
                // "list3" key here.
                Message m = new Message();
                Bundle b = new Bundle();
                b.putString("type", "确定");
                b.putStringArrayList("list", list);
                b.putStringArrayList("list2", list2);
                b.putStringArrayList("list1", list1);
                b.putStringArrayList("list4", list4);
                b.putStringArrayList("list5", list5);
                b.putIntegerArrayList("listint", listint3);
                b.putIntegerArrayList("listint2", listint2);
                b.putIntegerArrayList("listint1", listint1);
                b.putIntegerArrayList("listint4", listint4);
                b.putIntegerArrayList("listint5", listint5);
                m.setData(b);
                handler.sendMessage(m);
                m.what = what;
                mPopupWindow.dismiss();
            }
        });
        // 取消按钮
        TextView pop_submit2 = (TextView) layout.findViewById(R.id.seleceNo);
        pop_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same cancel message as the other grid popups: type "取消" only, with no selection
                // data.
                Message m = new Message();
                Bundle b = new Bundle();
                b.putString("type", "取消");
                m.setData(b);
                handler.sendMessage(m);
                m.what = what;
                mPopupWindow.dismiss();
            }
        });
    }

    /***
     * 举报
     */
    public static void showJuBao(final Activity activity, View view, final String object_type, final int object_id) {
        // object_type reaches both the dialog and the posted report, while object_id is used only
        // in the report; the dialog itself supplies the chosen type and the typed note.
        ReportDialog dialog = new ReportDialog(activity, object_type) {
            @Override
            public void okBtnClick(View view, String type, String inputNote) {
                // TextUtils.isEmpty is true for null and for "", so without a chosen type the
                // dialog stays open and a toast asks the user to choose a report type.
                if (!TextUtils.isEmpty(type)) {
                    // The dialog closes before the request starts, so a failed submit is shown
                    // only through the toast from submitReport.
                    dismiss();
                    PopupUtils.submitReport(activity, type, object_type, inputNote, object_id);
                } else
                    Toast.makeText(activity, "请选择举报类型", Toast.LENGTH_SHORT).show();

            }
        };
        dialog.widthScale(0.74f);
        dialog.show();
    }

    private static void submitReport(final Context context, final String type, final String object_type, String
            inputNote, final int object_id) {
        // All four report fields travel together as one string, reportParams.toString(), sent in
        // the single form parameter "data".
        final ReportParams reportParams = new ReportParams();
        reportParams.setNote(inputNote);
        reportParams.setObject_id(object_id);
        reportParams.setObject_type(object_type);
        reportParams.setType(type);
        // The Authorization header is "Bearer " followed by the "app_id" value stored in
        // preferences at the time of the call.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3107/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", reportParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network failures are printed and shown as the failure toast.
                        System.out.println(e);
                        // Uses the same failure toast as a bad status, so the user cannot tell a
                        // network error from a rejected report.
                        Toast.makeText(context, "举报失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Logs the params that were sent, not the server's reply, under tag "aaa".
                        LogUtils.i("aaa", "===3107=============================" + reportParams.toString());
                        try {
                            JSONObject result = new JSONObject(response);
                            // Status "100000" means success and "600001" forces a logout; any
                            // other status shows the failure toast. A reply without "status", or
                            // one that is not JSON, throws JSONException, is logged and shows the
                            // failure toast.
                            if (result.getString("status").equals("100000")) {
                                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
                            } else if (result.getString("status").equals("600001")) {
                                // Logs the user out without showing any report toast.
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(context, "举报失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "举报失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
