/* Stand-in for the Aliyun short-video recorder screen (com.aliyun.demo.recorder.AliyunVideoRecorder): a portrait
 * activity on android.hardware.Camera and MediaRecorder, views built in code. Tap to start, tap again (or reach the
 * maximum duration) to finish; a clip shorter than the minimum is dropped. It answers RESULT_OK with result_type 4002,
 * output_path (an .mp4 in the app's cache) and duration (ms), as the callers read; back answers RESULT_CANCELED.
 * Sound is recorded only when RECORD_AUDIO is granted. Needs a manifest entry. */
package com.aliyun.demo.recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.struct.snap.AliyunSnapVideoParam;

import java.io.File;
import java.util.List;

/**
 * onCreate builds the preview surface, status text and one button, then registers for surface
 * callbacks. surfaceCreated opens the requested camera and starts its preview, and
 * surfaceDestroyed releases it. The button starts a MediaRecorder when none exists and stops it
 * otherwise. Stopping keeps the clip only when MediaRecorder.stop succeeded and the elapsed time
 * reached the minimum. Leaving the screen mid-recording (onPause) releases the recorder and
 * deletes the partial file, so the screen returns nothing for it.
 */
public class AliyunVideoRecorder extends Activity implements SurfaceHolder.Callback {

    private static final String EXTRA_PARAM = "video_param";
    private static final int RESULT_TYPE_RECORD = 4002;

    private AliyunSnapVideoParam mParam;
    private SurfaceView mSurfaceView;
    private TextView mStatusView;
    private Button mRecordButton;
    private Camera mCamera;
    private int mCameraId = -1;
    private int mOrientation;
    private MediaRecorder mRecorder;
    private File mOutputFile;
    private long mStartTime;

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoRecorder.class);
        intent.putExtra(EXTRA_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mParam = (AliyunSnapVideoParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        if (mParam == null) {
            mParam = new AliyunSnapVideoParam.Builder().build();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(this);
        root.addView(mSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStatusView = new TextView(this);
        mStatusView.setTextColor(Color.WHITE);
        mStatusView.setText("点击按钮开始录制");
        FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.topMargin = 48;
        root.addView(mStatusView, top);
        mRecordButton = new Button(this);
        mRecordButton.setText("开始录制");
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = 64;
        root.addView(mRecordButton, bottom);
        mRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        setContentView(root);
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (mCamera != null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                // The first camera seen is kept as a fallback and the scan goes on. A camera
                // facing the requested way replaces it and ends the loop, so a device without that
                // camera records with camera 0.
                if (info.facing == mParam.getCameraType().getFacing() || mCameraId < 0) {
                    mCameraId = i;
                    mOrientation = info.orientation;
                    if (info.facing == mParam.getCameraType().getFacing()) {
                        break;
                    }
                }
            }
            if (mCameraId < 0) {
                showStatus("没有可用的相机");
                return;
            }
            mCamera = Camera.open(mCameraId);
            Camera.getCameraInfo(mCameraId, info);
            boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            mCamera.setDisplayOrientation(front ? (360 - mOrientation) % 360 : mOrientation);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(mParam.getFlashType().getFlashMode())) {
                parameters.setFlashMode(mParam.getFlashType().getFlashMode());
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            showStatus("相机打开失败");
        }
    }

    private void startRecording() {
        if (mCamera == null) {
            showStatus("相机不可用");
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        mOutputFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        boolean audio = checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        int quality = mParam.getVideoQuality().getCamcorderProfile();
        CamcorderProfile profile = CamcorderProfile.get(mCameraId,
                CamcorderProfile.hasProfile(mCameraId, quality) ? quality : CamcorderProfile.QUALITY_HIGH);
        mRecorder = new MediaRecorder();
        try {
            mCamera.unlock();
            mRecorder.setCamera(mCamera);
            if (audio) {
                mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(profile.fileFormat);
            mRecorder.setVideoFrameRate(profile.videoFrameRate);
            mRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mRecorder.setVideoEncoder(profile.videoCodec);
            if (audio) {
                mRecorder.setAudioEncodingBitRate(profile.audioBitRate);
                mRecorder.setAudioChannels(profile.audioChannels);
                mRecorder.setAudioSamplingRate(profile.audioSampleRate);
                mRecorder.setAudioEncoder(profile.audioCodec);
            }
            mRecorder.setOrientationHint(mOrientation);
            mRecorder.setOutputFile(mOutputFile.getAbsolutePath());
            mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mRecorder.setMaxDuration(mParam.getMaxDuration());
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecording();
                    }
                }
            });
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            mRecordButton.setText("完成");
            showStatus("录制中…");
        } catch (Exception e) {
            releaseRecorder();
            mOutputFile.delete();
            showStatus("录制失败");
        }
    }

    private void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        // The duration is measured from the elapsed-time clock read after MediaRecorder.start, not
        // from the file. For example, stopping 1500 ms after start with the default 2000 ms
        // minimum deletes the clip.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        mRecordButton.setText("开始录制");
        if (!ok || duration < mParam.getMinDuration()) {
            mOutputFile.delete();
            showStatus("录制时间太短");
            return;
        }
        Intent data = new Intent();
        data.putExtra("result_type", RESULT_TYPE_RECORD);
        data.putExtra("output_path", mOutputFile.getAbsolutePath());
        data.putExtra("duration", duration);
        setResult(RESULT_OK, data);
        finish();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            if (mCamera != null) {
                mCamera.lock();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void showStatus(String text) {
        mStatusView.setText(text);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRecorder != null) {
            releaseRecorder();
            mOutputFile.delete();
            showStatus("点击按钮开始录制");
        }
    }
}
