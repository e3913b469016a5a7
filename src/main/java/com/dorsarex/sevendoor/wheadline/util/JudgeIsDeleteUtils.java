/*
 * Requests a headline's details from v3/3383/android. When the request succeeds, it opens
 * DetailedActivity with the headline id, the raw JSON response and the caller's tag. On error it
 * only logs, so nothing opens. The request's Subscription is handed to a BaseActivity through
 * addTomSubscriptions.
 */
package com.dorsarex.sevendoor.wheadline.util;

import android.content.Context;
import android.content.Intent;

import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 判断微头条是否被删除
 */

public class JudgeIsDeleteUtils {


    private Context context;
    private Map<String, Object> mParams;

    public JudgeIsDeleteUtils(Context context) {
        this.context = context;
        if (mParams == null) {
            mParams = new HashMap<>();
        }
    }

    /**
     * Synchronized so that calls on one instance do not interleave while clearing and refilling
     * the shared mParams before each request.
     */
    public synchronized void toJudge(final int headline_id, final String tag) {
        if (context == null) {
            throw new NullPointerException("context must be not null");
        }
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headline_id));
        // onNext fires with the raw response string, which is passed on unparsed as the "json"
        // extra.
        Subscription firstDetail = NetWork.json("v3/3383/android", mParams).subscribe(new CusSubsciber<String>() {
            private  Intent intent;
            @Override
            public void onNext(String s) {
                super.onNext(s);

                //详情页参数json
                intent = new Intent(context, DetailedActivity.class);
                intent.putExtra(Contants.WHEADLINEID, headline_id);
                intent.putExtra("json", s);
                intent.putExtra("tag", tag);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("详情信息3405 e :" + e.getLocalizedMessage());
            }
        });
        BaseActivity baseActivity = null;
        try {
            // Uses the calling BaseActivity when context is one; otherwise a new BaseActivity is
            // created by reflection to receive the subscription.
            baseActivity = context instanceof BaseActivity ? (BaseActivity) context : BaseActivity.class.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        baseActivity.addTomSubscriptions(firstDetail);
    }

}
