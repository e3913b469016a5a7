/* Stand-in for the JPush SDK (cn.jpush.android.api): hears the result of setting alias and tags
 * (code 0 = set). */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
