/*
 * Popup that lists the company's products so one can be picked. The constructor inflates the
 * layout, attaches an adapter with no data, starts loading the products for the company id stored
 * in preferences and sets up the window. When the list arrives, the row whose product_id matches
 * the one passed in is marked as selected. Tapping a row posts that MyProductEntity on the default
 * EventBus and closes the popup, so a caller must subscribe to receive the choice.
 */
package com.dorsarex.sevendoor.finance.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.adapter.MyProductListAdapter;
import com.dorsarex.sevendoor.finance.bean.MyProductEntity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PopChooseProduct extends PopupWindow {
    Context mContext;
    private View mMenuView;
    MyProductListAdapter mAdapter;
    ListView mListview;
    TextView mTextClose;
    /**
     * Id of the product to highlight; it is compared with each loaded entity's id, and no row is
     * marked if none match.
     */
    String product_id;
    public PopChooseProduct(Context context,String productid) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        product_id = productid;
        mMenuView = inflater.inflate(R.layout.choose_product_pop_layout, null);
        mListview = (ListView) mMenuView.findViewById(R.id.listview);
        mTextClose = (TextView) mMenuView.findViewById(R.id.text_close);

        // The adapter starts with null data; onNext later appends to the list returned by
        // getDatas().
        mAdapter = new MyProductListAdapter(mContext,null);
        mListview.setAdapter(mAdapter);

        // Loading starts before the window is configured; rows appear only once the response has
        // been added and the adapter notified.
        initData();

        this.setContentView(mMenuView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // ARGB 0x80000000 is black at about half opacity, which gives the popup a semi-transparent
        // dark background.
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top of ll_popup dismisses the popup; for example, y 120 with
                // a top of 300. Returning true consumes every touch on the root view.
                int height = mMenuView.findViewById(R.id.ll_popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        mTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyProductEntity entity = mAdapter.getItem(position);
                EventBus.getDefault().post(entity);
                dismiss();
            }
        });
    }

    public void initData(){
        Map<String, Object> mParams = new HashMap<>();
        mParams.clear();
        // Reads the company id from preferences under "ComPany_id", or an empty string if it is
        // absent.
        mParams.put("company_id",PreferencesUtils.getString(mContext,"ComPany_id",""));
        NetWork.list("v5/1115/android", mParams, MyProductEntity.class)
                .subscribe(new CusSubsciber<List<MyProductEntity>>() {
                    @Override
                    public void onNext(List<MyProductEntity> accountTypeEntities) {
                        super.onNext(accountTypeEntities);
                        // Results are appended to the adapter's existing list, so each call adds
                        // rows rather than replacing them.
                        mAdapter.getDatas().addAll(accountTypeEntities);
                        // Stops at the first matching id; for example, a match on the third entry
                        // selects position 2.
                        for (int i = 0; i < accountTypeEntities.size(); i++) {
                            if(accountTypeEntities.get(i).getProduct_id().equals(product_id)){
                                mAdapter.setSelectPos(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    // Only delegates to CusSubsciber; the list stays as it was, empty if nothing
                    // has loaded yet.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
