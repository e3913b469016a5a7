/* Stand-in for PermissionGen (kr.co.namee.permissiongen.PermissionGen): asks the activity for the
 * permissions it lacks and calls the target's @PermissionSuccess / @PermissionFail method whose
 * requestCode matches (at once when nothing is lacking). */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private static final String TAG = "PermissionGen";

    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private PermissionGen(Activity activity) {
        mActivity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        List<String> lacking = new ArrayList<>();
        for (String p : mPermissions) {
            // Unlike PermissionGen, this stub checks and asks on every API level and never skips
            // below Android 6.0; PermissionGen calls the @PermissionSuccess method at once there,
            // while Activity.checkSelfPermission and requestPermissions exist only from API 23.
            if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(p);
            }
        }
        if (lacking.isEmpty()) {
            callAnnotated(mActivity, PermissionSuccess.class, mRequestCode);
        } else {
            mActivity.requestPermissions(lacking.toArray(new String[lacking.size()]), mRequestCode);
        }
    }

    /** To be called from the target's onRequestPermissionsResult. */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
        }
        callAnnotated(target, allGranted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void callAnnotated(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Annotation a = m.getAnnotation(type);
                if (a == null || m.getParameterTypes().length != 0) {
                    continue;
                }
                int code = a instanceof PermissionSuccess ? ((PermissionSuccess) a).requestCode()
                        : ((PermissionFail) a).requestCode();
                if (code != requestCode) {
                    continue;
                }
                try {
                    m.setAccessible(true);
                    m.invoke(target);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "cannot call " + m, e);
                }
                return;
            }
        }
    }
}
