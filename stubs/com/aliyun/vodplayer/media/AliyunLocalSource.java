/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): a local file (or URL) to play. */
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {

    private final String mSource;

    private AliyunLocalSource(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }

    public static class AliyunLocalSourceBuilder {

        private String mSource;

        public void setSource(String source) {
            mSource = source;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(mSource);
        }
    }
}
