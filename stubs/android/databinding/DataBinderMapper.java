/* Stand-in for android.databinding.DataBinderMapper, which the data binding compiler generates per
 * app for the served library 1.3.1 (its DataBindingUtil calls `new DataBinderMapper()`). Here it is
 * also the abstract-style base of the app's generated com.dorsarex.sevendoor.DataBinderMapperImpl
 * (newer API): a plain DataBinderMapper hands every lookup to that mapper and then to the mappers
 * it depends on; a subclass answers for itself. */
package android.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinderMapper {
    /** Read by ViewDataBinding 1.3.1: 14 and above keeps bindings under a view tag id. */
    public static final int TARGET_MIN_SDK = 15;
    private static final String APP_MAPPER = "com.dorsarex.sevendoor.DataBinderMapperImpl";

    private List<DataBinderMapper> mMappers;

    public DataBinderMapper() {
    }

    /** The mappers a plain DataBinderMapper asks: the app's, then what it depends on. */
    private List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            mMappers = new ArrayList<>();
            try {
                DataBinderMapper app = (DataBinderMapper) Class.forName(APP_MAPPER).newInstance();
                mMappers.add(app);
                mMappers.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                // Without the app's mapper no layout is a binding layout.
                Log.w("DataBinderMapper", "no data binding mapper " + APP_MAPPER, e);
            }
        }
        return mMappers;
    }

    private boolean isDelegating() {
        return getClass() == DataBinderMapper.class;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (isDelegating()) {
            for (DataBinderMapper m : mappers()) {
                ViewDataBinding b = m.getDataBinder(bindingComponent, view, layoutId);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (isDelegating()) {
            for (DataBinderMapper m : mappers()) {
                ViewDataBinding b = m.getDataBinder(bindingComponent, views, layoutId);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (isDelegating()) {
            for (DataBinderMapper m : mappers()) {
                int id = m.getLayoutId(tag);
                if (id != 0) {
                    return id;
                }
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        if (isDelegating()) {
            for (DataBinderMapper m : mappers()) {
                String s = m.convertBrIdToString(id);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** Other mappers to consult after this one; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
