/*
 * Keeps per-element counts in a local xUtils SQLite database. save adds one to the count of an
 * existing row matched by element id, and by type when a type is given; if no row matches, it
 * inserts the entity as passed. Lookups return null on a DbException, and removeAll logs it and
 * does nothing. Raising the version drops the whole database instead of migrating it.
 */
package com.dorsarex.sevendoor.home;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.home.bean.ExposureCountEntity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 曝光次数统计数据
 */
public class ExposureCountDao {

    private DbUtils dbUtils;
    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "ExposureCountDao";

    public ExposureCountDao(Context context) {
        dbUtils = DbUtils.create(context, DB_NAME, DB_VERSION, new DbUtils.DbUpgradeListener() {

            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                // Any version increase discards all stored counts.
                if (newVersion > oldVersion) {
                    try {
                        db.dropDb();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public List<ExposureCountEntity> findList() {
        try {
            return dbUtils.findAll(ExposureCountEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void save(ExposureCountEntity entity) {
        // With an empty hot_type, the first row with this ele_id matches whatever its type.
        ExposureCountEntity result = findExposureCount(entity.getEle_id(), entity.getHot_type());
        try {
            if (result != null) {
                // The stored row's count goes up by one, for example 3 to 4. The passed entity's
                // own count is ignored, and it is used as given only when it is inserted.
                result.setCount(result.getCount() + 1);
                dbUtils.update(result);
            } else {
                dbUtils.save(entity);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据id（及类型）查询第一条数据
     */
    public ExposureCountEntity findExposureCount(String ele_id,String hot_type) {
        try {
            if(!TextUtil.isEmpty(hot_type)){
                // Both conditions must hold, so the same ele_id with a different hot_type counts
                // as a separate row.
                return dbUtils.findFirst(Selector.from(ExposureCountEntity.class).where("ele_id", "=", ele_id).and("hot_type","=",hot_type));
            }else {
                return dbUtils.findFirst(Selector.from(ExposureCountEntity.class).where("ele_id", "=", ele_id));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 清空数据库
     */
    public void removeAll() {
        try {
            // Deletes exactly the rows findList returns, and does nothing when it yields no list.
            List<ExposureCountEntity> list = findList();
            if(!CommonUtil.isEmpty(list)) {
                dbUtils.deleteAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
