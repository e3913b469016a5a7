/* Stand-in for the Aliyun short-video SDK (com.aliyun.struct.snap): the recorder's settings, built by its Builder
 * and handed to the stand-in recorder screen. It uses the camera, flash, quality and the min/max durations; the
 * others (beauty, ratio, resolution, gop, clip/sort/crop modes) are kept but have no effect there. */
package com.aliyun.struct.snap;

import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;

import java.io.Serializable;

/**
 * Unset fields keep the defaults shown: back camera, flash off, HD quality, a 30000 ms maximum, a
 * 2000 ms minimum and PS crop mode. build hands out the Builder's one instance rather than a copy.
 */
public class AliyunSnapVideoParam implements Serializable {

    private int resolutionMode;
    private int ratioMode;
    private int recordMode;
    private int beautyLevel;
    private boolean beautyStatus;
    private CameraType cameraType = CameraType.BACK;
    private FlashType flashType = FlashType.OFF;
    private boolean needClip;
    private VideoQuality videoQuality = VideoQuality.HD;
    private int maxDuration = 30000;
    private int minDuration = 2000;
    private int gop;
    private int sortMode;
    private int minCropDuration;
    private int maxVideoDuration;
    private ScaleMode cropMode = ScaleMode.PS;

    public CameraType getCameraType() {
        return cameraType;
    }

    public FlashType getFlashType() {
        return flashType;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public static class Builder {

        private final AliyunSnapVideoParam mParam = new AliyunSnapVideoParam();

        public Builder setResulutionMode(int resolutionMode) {
            mParam.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            mParam.ratioMode = ratioMode;
            return this;
        }

        public Builder setRecordMode(int recordMode) {
            mParam.recordMode = recordMode;
            return this;
        }

        public Builder setBeautyLevel(int beautyLevel) {
            mParam.beautyLevel = beautyLevel;
            return this;
        }

        public Builder setBeautyStatus(boolean beautyStatus) {
            mParam.beautyStatus = beautyStatus;
            return this;
        }

        public Builder setCameraType(CameraType cameraType) {
            mParam.cameraType = cameraType;
            return this;
        }

        public Builder setFlashType(FlashType flashType) {
            mParam.flashType = flashType;
            return this;
        }

        public Builder setNeedClip(boolean needClip) {
            mParam.needClip = needClip;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            mParam.videoQuality = videoQuality;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            mParam.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            mParam.minDuration = minDuration;
            return this;
        }

        public Builder setGop(int gop) {
            mParam.gop = gop;
            return this;
        }

        public Builder setSortMode(int sortMode) {
            mParam.sortMode = sortMode;
            return this;
        }

        public Builder setMinCropDuration(int minCropDuration) {
            mParam.minCropDuration = minCropDuration;
            return this;
        }

        public Builder setMaxVideoDuration(int maxVideoDuration) {
            mParam.maxVideoDuration = maxVideoDuration;
            return this;
        }

        public Builder setCropMode(ScaleMode cropMode) {
            mParam.cropMode = cropMode;
            return this;
        }

        public AliyunSnapVideoParam build() {
            return mParam;
        }
    }
}
