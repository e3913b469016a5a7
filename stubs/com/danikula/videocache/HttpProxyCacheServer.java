/* Stand-in for VideoCache (com.danikula.videocache.HttpProxyCacheServer): no local caching proxy is
 * run, so the player is handed the original URL and streams it directly. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
