/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): a video-id source; the project's DataSourceProxy
 * only holds it. */
package com.aliyun.vodplayer.media;

public class AliyunVidSource {
}
