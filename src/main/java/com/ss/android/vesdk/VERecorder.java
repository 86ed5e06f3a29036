package com.ss.android.vesdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.bef.effectsdk.message.MessageCenter;
import com.ss.android.medialib.common.TouchType;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import com.ss.android.medialib.presenter.MediaRecordPresenter;
import com.ss.android.ttve.monitor.MonitorUtils;
import com.ss.android.ttvecamera.TECameraBase;
import com.ss.android.vesdk.camera.ICameraCapture;
import com.ss.android.vesdk.camera.ICameraPreview;
import com.ss.android.vesdk.faceinfo.VEFaceAttributeInfo;
import com.ss.android.vesdk.faceinfo.VEFaceDetectInfo;
import com.ss.android.vesdk.keyvaluepair.VEKeyValue;
import com.ss.android.vesdk.model.BefTextLayout;
import com.ss.android.vesdk.model.BefTextLayoutResult;
import com.ss.android.vesdk.render.VERenderSurfaceView;
import com.ss.android.vesdk.render.VERenderTextureView;
import com.ss.android.vesdk.render.VERenderView;
import com.ss.android.vesdk.render.VESurfaceCallback;
import com.ss.android.vesdk.runtime.VERecorderResManager;
import com.ss.android.vesdk.runtime.VERuntime;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Multi-segmente recorder. This class is main class for record video. <p>
 */
public class VERecorder {
    private static final String TAG = "VERecorder";
    /**
     * Every public method forwards to this delegate. It is set in each constructor, and only
     * onDestroy null-checks it.
     */
    protected TERecorderBase mRecorder;
    protected VERuntime mVERuntime;
    /**
     * Supplies the segment directory used by init and the output paths used by concat. It is
     * released in onDestroy.
     */
    protected VERecorderResManager mResManager;

    /*------ initial part -------------------------------------------------------------------------------------------*/
    /**
     * Recorder state defination
     */
    public static final class Status {
        /**
         * Apart from IDLE, each state value is a distinct power of two.
         */
        public static final int IDLE = 0;
        public static final int INTED = 1;
        public static final int RUNNING = 2;
        public static final int RECORDING = 4;
        public static final int CONCATING = 8;
    }

    /**
     * The Activity overloads wrap the view and delegate to the Context/VERenderView constructor,
     * so they share its empty-path check. The wrapper is built before that check runs, because
     * this(...) arguments are evaluated first.
     */
    public VERecorder(String usrFileDir, Activity activity, SurfaceView surfaceView) throws VEException {
        this(usrFileDir, activity, new VERenderSurfaceView(surfaceView));
    }

    public VERecorder(String usrFileDir, Activity activity, TextureView textureView) throws VEException {
        this(usrFileDir, activity, new VERenderTextureView(textureView));
    }

    /**
     * @param usrFileDir Your path used to cache temporary files and resources
     * @param activity   for ActivityCompat.requestPermissions. Confirm that you have requested
     *                   the permissions required to run the SDK and MUST obtain all permissions before starting recording
     * @param surfaceView SurfaceView use to display preview
     * @throws VEException send exception if  {@code usrFileDir} is empty
     */
    public VERecorder(String usrFileDir, Context activity, SurfaceView surfaceView) throws VEException {
        this(usrFileDir, activity, new VERenderSurfaceView(surfaceView));
    }

    /**
     * @param usrFileDir  Your path used to cache temporary files and resources
     * @param activity    for ActivityCompat.requestPermissions. Confirm that you have requested
     *                    the permissions required to run the SDK and MUST obtain all permissions before starting recording
     * @param textureView TextureView use to display preview
     * @throws VEException send exception if {@code usrFileDir} is empty
     */
    public VERecorder(String usrFileDir, Context activity, TextureView textureView) throws VEException {
        this(usrFileDir, activity, new VERenderTextureView(textureView));
    }

    /**
     * @param usrFileDir   Your path used to cache temporary files and resources
     * @param activity     for ActivityCompat.requestPermissions. Confirm that you have requested
     *                     the permissions required to run the SDK and MUST obtain all permissions before starting recording
     * @throws VEException send exception if {@code usrFileDir} is empty
     */
    public VERecorder(String usrFileDir, Context activity) throws VEException {
        // The cast selects the VERenderView overload. A bare null would be ambiguous between the
        // SurfaceView, TextureView and VERenderView constructors.
        this(usrFileDir, activity, (VERenderView)null);
    }

    /**
     * @param usrFileDir Your path used to cache temporary files and resources
     * @param activity     for ActivityCompat.requestPermissions. Confirm that you have requested
     *                     the permissions required to run the SDK and MUST obtain all permissions before starting recording
     * @param veRenderView veRenderView use to display preview
     * @throws VEException send exception if {@code usrFileDir} is empty
     */
    public VERecorder(String usrFileDir, Context activity, VERenderView veRenderView) throws VEException {
        // TextUtils.isEmpty is true for both null and "", so either one throws -100 before any
        // field is set.
        if (TextUtils.isEmpty(usrFileDir)) {
            throw new VEException(-100, "workSpace is null");
        }
        // Must be assigned before getTERecorder, which hands mResManager to the factory. Reversing
        // these lines would pass null.
        mResManager = new VERecorderResManager(usrFileDir);
        mVERuntime = VERuntime.getInstance();
        mRecorder = getTERecorder(activity, veRenderView);
    }

    /**
     * @param resManager  Resource Manager for this Recorder
     * @param activity     for ActivityCompat.requestPermissions. Confirm that you have requested
     *                     the permissions required to run the SDK and MUST obtain all permissions before starting recording
     */
    public VERecorder(VERecorderResManager resManager, Context activity) {
        this(resManager, activity, (VERenderView)null);
    }

    /**
     * @param resManager   Resource Manager for this Recorder
     * @param activity     for ActivityCompat.requestPermissions. Confirm that you have requested
     *                     the permissions required to run the SDK and MUST obtain all permissions before starting recording
     * @param view         Renderer holder
     */
    public VERecorder(VERecorderResManager resManager, Context activity, VERenderView view) {
        // The manager is stored as given, with no check. It must be set before getTERecorder
        // below, which passes it to the factory.
        mResManager = resManager;
        mVERuntime = VERuntime.getInstance();
        mRecorder = getTERecorder(activity, view);
    }

    /**
     * Register recorder state listener
     */
    public void setRecorderStateListener(final VEListener.VERecorderStateListener recordStateListener) {
        mRecorder.setRecorderStateListener(recordStateListener);
    }

    /**
     * Register camera state listener
     * Deprecated: use setCameraStateListener(VECameraStateExtListener) instead
     */
    @Deprecated
    public void setCameraStateListener(final VEListener.VECameraStateListener cameraStateListener) {
        if (cameraStateListener == null) {
            mRecorder.setCameraStateListener(null);
            return;
        }
        // Adapts the old two-callback listener to the extended interface. onError and onInfo are
        // ignored for listeners registered this way.
        mRecorder.setCameraStateListener(new VEListener.VECameraStateExtListener() {
            @Override
            public void cameraOpenSuccess() {
                if (cameraStateListener != null) {
                    cameraStateListener.cameraOpenSuccess();
                }
            }

            @Override
            public void cameraOpenFailed(int errCode) {
                if (cameraStateListener != null) {
                    cameraStateListener.cameraOpenFailed(errCode);
                }
            }

            @Override
            public void onError(int type, String msg) {

            }

            @Override
            public void onInfo(int type, int arg, String msg) {

            }
        });
    }

    /**
     * Register camera state listener.🌟
     */
    public void setCameraStateListener(final VEListener.VECameraStateExtListener listener) {
        mRecorder.setCameraStateListener(listener);
    }

    /**
     * Set audio state listener
     */
    public void setAudioRecorderStateListener(final VEListener.VEAudioRecorderStateListener audioRecorderStateListener) {
        mRecorder.setAudioRecorderStateListener(audioRecorderStateListener);
    }

    /**
     * @param cameraSettings camera cameraSettings
     * @param encodeSettings Video Encode setting cameraSettings
     * @param audioSettings  Audio encoding settings
     * @param previewRatio   Preview ratio for post-process
     * @param operateWidth   The post-process resolution must be a multiple of 8 for alignment. Setting this value to 0 will automatically calculate it
     * @return return Error number refer to {@link com.ss.android.vesdk.VEResult
     * @deprecated Use {@link com.ss.android.vesdk.VERecorder#init(VECameraSettings, VEVideoEncodeSettings, VEAudioEncodeSettings, VEPreviewSettings)}
     */
    @Deprecated
    public int init(@NonNull VECameraSettings cameraSettings,
                    @NonNull VEVideoEncodeSettings encodeSettings,
                    @NonNull VEAudioEncodeSettings audioSettings,
                    int operateWidth, int previewRatio) throws VEException {
        String workSpace = mResManager.getSegmentDirPath();
        // Any NullPointerException from reading the detect models directory, or from the
        // delegate's init, is reported as VEException(-1).
        try {
            String modelPath = mVERuntime.getEnv().getDetectModelsDir();
            return mRecorder.init(cameraSettings, encodeSettings, audioSettings, workSpace, modelPath);
        } catch (NullPointerException e) {
            throw new VEException(-1, "init failed: VESDK need to be init");
        }
    }


    /**
     * @param cameraSettings       camera cameraSettings
     * @param encodeSettings       Video Encode setting cameraSettings
     * @param audioEncodeSettings  Audio encoding settings
     * @param previewSettings      setting of preview, include preview ratio, and post-process resolution
     * @return return Error number refer to {@link com.ss.android.vesdk.VEResult
     */
    public int init(@NonNull VECameraSettings cameraSettings,
                    @NonNull VEVideoEncodeSettings encodeSettings,
                    @NonNull VEAudioEncodeSettings audioEncodeSettings,
                    @NonNull VEPreviewSettings previewSettings) throws VEException {
        String workSpace = mResManager.getSegmentDirPath();
        // Any NullPointerException from reading the detect models directory, or from the
        // delegate's init, is reported as VEException(-1).
        try {
            String modelPath = mVERuntime.getEnv().getDetectModelsDir();
            return mRecorder.init(cameraSettings, encodeSettings, audioEncodeSettings, previewSettings, workSpace, modelPath);
        } catch (NullPointerException e) {
            throw new VEException(-1, "init failed: VESDK need to be init");
        }
    }

    /**
     * @param cameraCapture        camera cameraCapture
     * @param videoEncodeSettings  Video Encode setting
     * @param audioEncodeSettings  Audio Encode setting
     * @param previewSetting       setting of preview
     * @return return Error number refer to {@link com.ss.android.vesdk.VEResult
     */
    public int init(@Nullable ICameraCapture cameraCapture,
                    @NonNull VEVideoEncodeSettings videoEncodeSettings,
                    @NonNull VEAudioEncodeSettings audioEncodeSettings,
                    @NonNull VEPreviewSettings previewSetting){
        String workSpace = mResManager.getSegmentDirPath();
        // In this overload the model path is read before the try block. A NullPointerException
        // from getEnv() therefore propagates unchanged, and only failures inside mRecorder.init
        // become VEException(-1).
        String modelPath = mVERuntime.getEnv().getDetectModelsDir();
        try {
            return mRecorder.init(cameraCapture, videoEncodeSettings, audioEncodeSettings, previewSetting, workSpace, modelPath);
        } catch (NullPointerException e) {
            throw new VEException(-1, "init failed: VESDK need to be init");
        }
    }
    /**
     * 设置精彩度动效，需在第一次特效切换前调用
     * 默认没开启时开启该功能无效，下次特效切换前需要重置特效才生效。已开启的情况下直接开关该功能就能立即生效，无需重置特效
     */
    public void enableEffectAmazing(boolean enable) {
        mRecorder.enableEffectAmazing(enable);
    }

    /**
     * Get current {@link com.ss.android.vesdk.camera.ICameraCapture}
     */
    public ICameraCapture getCurrentCameraCapture() {
        return mRecorder.getCurrentCameraCapture();
    }

    /**
     * Attach {@link ICameraCapture} object to preview.
     * note you need to call it before {@link VERecorder}{@code .getRenderer().setSurface}
     */
    public void attachCameraCapture(ICameraCapture capture) {
        mRecorder.attachCameraCapture(capture);
    }

    /**
     * Detach {@link ICameraCapture} from preview
     *
     * note you need to call it before {@link VERecorder}{@code .getRenderer().setSurface}
     */
    public ICameraCapture detachCameraCapture() {
        return mRecorder.detachCameraCapture();
    }

    /**
     * @return VERenderView of this recorder
     */
    public VERenderView getRenderView() {
        return mRecorder.getRenderView();
    }

    /**
     * @param settings VEDuetSettings to init VERecorder for duet video recording
     */
    public void initDuet(final VEDuetSettings settings) {
        mRecorder.initDuet(settings);
    }

    /**
     * For duet only.
     * Switch position between template-video and recorded-video in a duet video.
     * Must be called after init duet.
     * Default: video to be duetted located on left and new recording video located on right.
     *
     * @param isSwapped True: to switch position; False: to use default position.
     */
    public void setSwapDuetRegion(boolean isSwapped) {
        mRecorder.setSwapDuetRegion(isSwapped);
    }

    /**
     * Must be called after init(VEDuetSettings)
     *
     * @param enable True to enable recording user mic. False to disable recording user mic.
     */
    public void enableDuetMicRecord(boolean enable) {
        mRecorder.enableDuetMicRecord(enable);
    }

    /**
     * Play the video to be dueted anytime. Must be called after init duet.
     *
     * @return True for success. False for failed.
     */
    public boolean previewDuetVideo() {
        return mRecorder.previewDuetVideo();
    }

    /**
     * Pause/Resume the duet video playing.
     * When paused, the frame on paused position remain on screen (not black screen) until play video again.
     * Pause duet preview and resume again are more efficient than calling previewDuetVideo() twice.
     * It is recommended to use this function to pause at any position and resume again during duet preview.
     * <p>
     * Called either when/before/after VERecorder.previewDuetVideo() is called.
     *
     * @param paused true to pause, false to resume
     */
    public void setPreviewDuetVideoPaused(boolean paused) {
        mRecorder.setPreviewDuetVideoPaused(paused);
    }

    public void initReact(VEReactSettings settings) {
        mRecorder.initReact(settings);
    }


    public void setReactionBorderParam(int size, int color) {
        mRecorder.setReactionBorderParam(size, color);
    }

    public void setReactPosMarginInVideoRecordPixel(int topmargin, int leftmargin, int outviewWidth, int outviewHeight) {
        mRecorder.setReactPosMarginInVideoRecordPixel(topmargin, leftmargin, outviewWidth, outviewHeight);
    }

    public int[] getReactionPosMarginInViewPixel() {
        return mRecorder.getReactionPosMarginInViewPixel();
    }

    public int[] getReactRegionInViewPixel() {
        return mRecorder.getReactRegionInViewPixel();
    }

    public int[] getReactRegionInRecordVideoPixel() {
        return mRecorder.getReactRegionInRecordVideoPixel();
    }

    public int[] updateReactionRegion(int dx, int dy, int width, int height, float rotation) {
        return mRecorder.updateReactionRegion(dx, dy, width, height, rotation);
    }

    public int[] scaleReactionWindow(float scale) {
        return mRecorder.scaleReactionWindow(scale);
    }

    public float rotateReactionWindow(float degree) {
        return mRecorder.rotateReactionWindow(degree);
    }

    public float getReactionWindowRotation() {
        return mRecorder.getReactionWindowRotation();
    }

    public boolean setReactionMaskImagePath(String reactionMaskImagePath, boolean isReactionMaskInvert) {
        return mRecorder.setReactionMaskImagePath(reactionMaskImagePath, isReactionMaskInvert);
    }

    public boolean posInReactionRegion(int x, int y) {
        return mRecorder.posInReactionRegion(x, y);
    }

    /**
     * Get method interface.
     */
    public MediaRecordPresenter getInternalRecorder() {
        return mRecorder.getInternalRecorder();
    }

    public int getRecordStatus() {
        return mRecorder.getRecordStatus();
    }

    /**
     * Setting BGM. This cannot be called when recording.
     *
     * @param bgmPath        music file path, Support file format: mp3, w4v, aac
     * @param bgmStartTimeMs The start time for reading musci file
     * @param bgmDurationMs  the duration time for reading musci file
     * @param volume         playing volume. interval: [0,1]
     */
    public int setRecordBGM(final String bgmPath, final int volume, final int bgmStartTimeMs, final int bgmDurationMs) {
        // Arguments are positional: path, volume, start time, then duration.
        return mRecorder.setRecordBGM(bgmPath, volume, bgmStartTimeMs, bgmDurationMs);
    }

    /**
     * Try to restore VERecorder status after VESDK is suddenly killed without releasing resources.
     * This should be called and the result must be checked before init(...).
     *
     * @param videoPath  video file path for restoring.
     * @return 0 for success, negative for failed.
     */
    public int tryRestore(String videoPath, int width, int height, int frameRate, int gop) {
        return mRecorder.tryRestore(videoPath, width, height, frameRate, gop);
    }


    public int tryRestore(List<VETimeSpeedModel> segTimeList, String audioPath, final int audioSampleRate, final int audioChannelCount) {
        return mRecorder.tryRestore(segTimeList, audioPath, audioSampleRate, audioChannelCount);
    }

    /**
     * Start to record a segment.
     */
    public int startRecord(float durationInSecond) {
        // Logs the instance identity hash and the wall-clock time, so each record start can be
        // matched to one recorder instance in the log.
        Log.i(TAG, "TEKaraokeRecorder startRecord (this@" + System.identityHashCode(this) + "), timestamp=" + System.currentTimeMillis());
        return mRecorder.startRecord(durationInSecond);
    }

    public void startRecordAsync(float durationInSecond, @Nullable VEListener.VECallListener cb) {
        mRecorder.startRecordAsync(durationInSecond, cb);
    }

    /**
     * Finish the recording. Will delete empty file.
     *
     * @return 0 for success, negative for failed.
     */
    public int stopRecord() {
        return mRecorder.stopRecord();
    }

    public void stopRecordAsync(@Nullable VEListener.VECallListener cb) {
        mRecorder.stopRecordAsync(cb);
    }

    /**
     * Get end frame time of the last segment which can be used to start recording for next segment.
     *
     * @return end time for current video frame segment.
     */
    public long getEndFrameTime() {
        return mRecorder.getEndFrameTime();
    }

    /**
     * querry recording timestamp
     */
    public long getSegmentFrameTimeUS() {
        return mRecorder.getSegmentFrameTimeUS();
    }

    /**
     * Delete the last segment which is not satisfied.
     */
    public void deleteLastFrag() throws VEException {
        mRecorder.deleteLastFrag();
    }

    /**
     * Generate a video without encode.
     *
     * @return video path and audio path.
     */
    public String[] concat() throws VEException {
        // Default form: codec flag 0 and empty encoder names.
        return concat(0, "", "");
    }

    /**
     * Generate a video with extra args when no reaction video but need mute.
     *
     * @return video path and audio path.
     */
    public String[] concat(int codecFlag, @NonNull String videoEncoderName, @NonNull String audioEncoderName) throws VEException {
        // The gen* calls must run before the get* calls. The getters return whatever paths were
        // last generated, so swapping the order would reuse the previous call's paths.
        mResManager.genConcatSegmentVideoPath();
        mResManager.genConcatSegmentAudioPath();
        String concatSegmentVideoPath = mResManager.getConcatSegmentVideoPath();
        String concatSegmentAudioPath = mResManager.getConcatSegmentAudioPath();
        //clear segment video/bgm
        VEFileUtils.deleteFile(concatSegmentVideoPath);
        VEFileUtils.deleteFile(concatSegmentAudioPath);
        // In duet mode, the duet audio path from the delegate replaces the generated audio path
        // when it is non-null. That replacement is both what gets concatenated and what is
        // returned. In every other mode the generated audio path is used.
        if (getCurRecordMode() == VERecordMode.DUET) {
            //拿到Duet 合成的路径
            String tmpAudioPath = mRecorder.getDuetAudioPath();
            if (tmpAudioPath != null) {
                concatSegmentAudioPath = tmpAudioPath;
            }
        } else if (getCurRecordMode() == VERecordMode.REACTION) {
            // Reaction mode keeps the generated concat audio path.
        }
        // A negative result becomes a VEException carrying the same code. Zero or a positive
        // result returns {videoPath, audioPath}, in that order.
        int concatSingleRet = mRecorder.concat(concatSegmentVideoPath, concatSegmentAudioPath, codecFlag, videoEncoderName, audioEncoderName);
        if (concatSingleRet < 0) {
            throw new VEException(concatSingleRet, "concat failed: " + concatSingleRet);
        } else {
            return new String[]{
                    concatSegmentVideoPath,
                    concatSegmentAudioPath
            };
        }
    }

    /**
     * Generate a video without encode.
     *
     * @param listener for caller:  call back {@code VEConcatListener}
     */
    public void concatAsync(VEListener.VEConcatListener listener) {
        // Default form: codec flag 0 and empty encoder names.
        concatAsync(0, "", "", listener);
    }

    /**
     * Generate a video with extra args when no reaction video but need mute.
     *
     * @param listener callback:  call back {@code VEConcatListener}
     */
    public void concatAsync(int codecFlag, @NonNull String videoEncoderName, @NonNull String audioEncoderName, final VEListener.VEConcatListener listener) {
        mResManager.genConcatSegmentVideoPath();
        mResManager.genConcatSegmentAudioPath();
        final String concatSegmentVideoPath = mResManager.getConcatSegmentVideoPath();
        final String concatSegmentAudioPath = mResManager.getConcatSegmentAudioPath();
        //clear segment video/bgm
        VEFileUtils.deleteFile(concatSegmentVideoPath);
        VEFileUtils.deleteFile(concatSegmentAudioPath);
        // In this async form the duet audio substitution done by concat(...) is not applied. The
        // listener always receives the two generated paths.
        if (getCurRecordMode() == VERecordMode.DUET) {
            // Duet mode keeps the generated concat audio path here.
        } else if (getCurRecordMode() == VERecordMode.REACTION) {
            // Reaction mode keeps the generated concat audio path.
        }
        // The paths are captured as final locals, so the callback reports the paths this call used
        // even if a later concat generates new ones before it fires.
        mRecorder.concatAsync(concatSegmentVideoPath, concatSegmentAudioPath, codecFlag, videoEncoderName, audioEncoderName, new VEListener.VECallListener() {
            @Override
            public void onDone(int ret) {
                // The listener may be null. The concat still runs and its result is discarded.
                if (listener != null) {
                    listener.onDone(ret, concatSegmentVideoPath, concatSegmentAudioPath);
                }
            }
        });
    }

    public void startAudioRecorder() {
        mRecorder.startAudioRecorder();
    }

    public void stopAudioRecorder() {
        mRecorder.stopAudioRecorder();
    }

    public void shotScreen(String path, int picWidth, int picHeight, boolean frameEnd, boolean isFirstFrameBlack, Bitmap.CompressFormat outputFormat, IShotScreenCallback callback) {
        VEKeyValue keys = new VEKeyValue();
        // Monitoring is reported before the delegate call, so it is recorded even if the capture
        // later fails.
        keys.add("iesve_verecorder_take_photo_width", picWidth).add("iesve_verecorder_take_photo_height", picHeight).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_take_photo", 1, keys);
        mRecorder.shotScreen(path, picWidth, picHeight, frameEnd, isFirstFrameBlack, outputFormat, callback);
    }

    public void shotScreen(int picWidth, int picHeight, boolean frameEnd,boolean isFirstFrameBlack, IBitmapShotScreenCallback callback) {
        VEKeyValue keys = new VEKeyValue();
        // Monitoring is reported before the delegate call, so it is recorded even if the capture
        // later fails.
        keys.add("iesve_verecorder_take_photo_width", picWidth).add("iesve_verecorder_take_photo_height", picHeight).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_take_photo", 1, keys);
        mRecorder.shotScreen(picWidth, picHeight, frameEnd, isFirstFrameBlack,callback);
    }

    public void capture(int target, int picWidth, int picHeight, boolean frameEnd, boolean isFirstFrameBlack, IBitmapCaptureCallback cb) {
        mRecorder.capture(target, picWidth, picHeight, frameEnd, isFirstFrameBlack, cb);
    }

    public void setCaptureMirror(boolean mirrorValue) {
        mRecorder.setCaptureMirror(mirrorValue);
    }

    public void startCameraPreview() {
        mRecorder.startCameraPreview();
    }

    public void startCameraPreview(ICameraPreview cameraPreview){
        mRecorder.startCameraPreview(cameraPreview);
    }

    public void stopCameraPreview() {
        mRecorder.stopCameraPreview();
    }

    /**
     * Prevent texture render. This method to prevent texture render. Can only be called after startCameraPreview
     *
     * @param chose prevent or reverse
     */
    public void preventTextureRender(boolean chose) {
        mRecorder.preventTextureRender(chose);
    }

    public void switchFlashMode(VECameraSettings.CAMERA_FLASH_MODE mode) {
        mRecorder.switchFlashMode(mode);
    }

    /**
     * 手动更新camera旋转角度。
     * 当在使用传感器决定旋转角度时调用此方法，可以更新internal camera之角度。
     */
    public void updateCameraOrientation() {
        mRecorder.updateCameraOrientation();
    }

    /**
     * Start preview on the given surface.
     */
    public void startPreview(@Nullable Surface surface) {
        mRecorder.startPreview(surface);
    }

    public void startPreviewAsync(@Nullable Surface surface, @Nullable VEListener.VECallListener cb) {
        mRecorder.startPreviewAsync(surface, cb);
    }


    public void stopPreview() {
        mRecorder.stopPreview();
    }

    public void stopPreviewAsync(@Nullable VEListener.VECallListener cb) {
        mRecorder.stopPreviewAsync(cb);
    }

    public void changeSurface(Surface surface) {
        mRecorder.changeSurface(surface);
    }

    /**
     * Set audio volume.
     *
     * @param volume volume param
     */
    public void setVolume(VEVolumeParam volume) {
        mRecorder.setVolume(volume);
    }

    public void changeCamera() {
        mRecorder.changeCamera();
    }

    public void changeCamera(VECameraSettings.CAMERA_FACING_ID facing_id) {
        mRecorder.changeCamera(facing_id);
    }

    public VECameraSettings.CAMERA_FACING_ID getCameraFacing() {
        return mRecorder.getCameraFacing();
    }

    public void setFocus(float x, float y) {
        mRecorder.setFocus(x, y);
    }

    public void setFocus(float x, float y, int foucsDir, int width) {
        mRecorder.setFocus(x, y, foucsDir, width);
    }

    public void setTorch(boolean on) {
        mRecorder.switchTorch(on);
    }

    public boolean isSupportedExposureCompensation() {
        return mRecorder.isSupportedExposureCompensation();
    }

    public TECameraBase.ExposureCompensationInfo getCameraECInfo() {
        return mRecorder.getCameraECInfo();
    }

    public void setExposureCompensation(int value) {
        mRecorder.setExposureCompensation(value);
    }

    public void upExposureCompensation() {
        mRecorder.upExposureCompensation();
    }

    public void downExposureCompensation() {
        mRecorder.downExposureCompensation();
    }

    public boolean isSupportWideAngle(VECameraSettings.CAMERA_TYPE type) {
        return mRecorder.isSupportWideAngle(type);
    }

    /**
     * 是否支持身体美化
     */
    public boolean isSupportBodyBeauty() {
        return mRecorder.isSupportBodyBeauty();
    }

    /**
     * 设置是否开启身体美化
     */
    public void enableBodyBeauty(boolean on) {
        mRecorder.enableBodyBeauty(on);
    }

    /**
     * 设置身体美化等级
     */
    @RequiresApi(api = 23)
    public void setBodyBeautyLevel(int state) {
        mRecorder.setBodyBeautyLevel(state);
    }

    public int setFilter(String filterPath) {
        // Path-only form: intensity 0 with dynamic set to true. The form that takes an intensity
        // passes dynamic as false.
        return setFilter(filterPath, 0.0f, true);
    }

    public int setFilter(String filterPath, float filterintersity) {
        return setFilter(filterPath, filterintersity, false);
    }

    /**
     * Reports the last path segment as the filter id, clamps the intensity, then forwards to the
     * delegate.
     */
    private int setFilter(String filterPath, float filterintersity, boolean dynamic) {
        VEKeyValue keys = new VEKeyValue();
        String filterId = "";
        if (!TextUtils.isEmpty(filterPath)) {
            // File.separator is used as a regex; on Android it is "/", which has no special regex
            // meaning. split drops trailing empty strings, so "/a/b/" gives the id "b". A string
            // made only of separators, such as "/", splits to an empty array, which is why the
            // length is checked.
            String[] split = filterPath.split(File.separator);
            if (split.length > 0) {
                filterId = split[split.length - 1];
            }
        }

        // Clamps to [0, 1]: 1.5 becomes 1.0 and -0.2 becomes 0.0. NaN is not clamped, because
        // Math.max and Math.min both return NaN for a NaN argument.
        float intersity = Math.min(1.0F, Math.max(filterintersity, 0.0f));
        // Only the id is reported here, not the intensity.
        keys.add("iesve_verecorder_set_filter_click_idfilter_id", filterId).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_set_filter_click", 1, keys);
        return mRecorder.setFilter(filterPath, intersity, dynamic);
    }

    public void setFilter(String filterPathFirst, String filterPathSecond, float intensity) {
        // Both ids are taken from their paths the same way as in the single-filter form. Here the
        // intensity is forwarded without clamping.
        VEKeyValue keys = new VEKeyValue();
        String filterFirstId = "";
        String filterSceondId = "";
        if (!TextUtils.isEmpty(filterPathFirst)) {
            String[] split = filterPathFirst.split(File.separator);
            if (split.length > 0) {
                filterFirstId = split[split.length - 1];
            }
        }
        if (!TextUtils.isEmpty(filterPathSecond)) {
            String[] split = filterPathSecond.split(File.separator);
            if (split.length > 0) {
                filterSceondId = split[split.length - 1];
            }
        }

        keys.add("iesve_verecorder_set_filter_slide_left_id", filterFirstId).add("iesve_verecorder_set_filter_slide_right_id", filterSceondId).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_set_filter_slide", 1, keys);
        mRecorder.setFilter(filterPathFirst, filterPathSecond, intensity);
    }

    public void enableSceneRecognition(boolean on) {
        VELogUtil.i(TAG, "enableSceneRecognition:" + on);
        mRecorder.enableSceneRecognition(on);
    }

    public void enableStickerRecognition(boolean on) {
        VELogUtil.i(TAG, "enableExpressDetect:" + on);
        mRecorder.enableStickerRecognition(on);
    }

    public int setBeautyFace(int beautyState, String beautyLocalModelPath) {
        VEKeyValue keys = new VEKeyValue();
        keys.add("iesve_verecorder_set_beauty_algorithm", beautyState).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_set_beauty_algorithm", 1, keys);
        return mRecorder.setBeautyFace(beautyState, beautyLocalModelPath);
    }

    public int setBeautyFaceIntensity(float smoothIntensity, float sharpIntensity) {
        VEKeyValue keys = new VEKeyValue();
        // Only the smoothing intensity is reported. sharpIntensity is forwarded but not recorded.
        keys.add("iesve_verecorder_set_beauty_level", smoothIntensity).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_set_beauty_level", 1, keys);
        return mRecorder.setBeautyFaceIntensity(smoothIntensity, sharpIntensity);
    }

    /**
     * Beautify big eyes and small face effects.
     */
    public int setFaceReshape(String eyePicPath, float eyeM, float faceM) {
        VEKeyValue keys = new VEKeyValue();
        // Only eyeM is reported. faceM and the picture path are forwarded but not recorded.
        keys.add("iesve_verecorder_set_bigeyes_smallface_level", eyeM).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_set_bigeyes_smallface", 1, keys);
        return mRecorder.setFaceReshape(eyePicPath, eyeM, faceM);
    }

    /**
     * This function can be set `reshape_resource` before.
     * <p>
     * And they can be set `reshape_intensity` after.
     * But only when `reshape_resource` is setted, `reshape_intensity` will take effect.
     * So `reshape_intensity` can only be set once `reshape_resource` has been set once.
     * <p>
     * You can refer to VEBeautyParam.Reshape#RESHAPE_EYE_ENLARGING etc to know the small/big eyes,
     * <p>
     *
     * @param type      Often `reshape_intensity` is used to perform reshaping adjustment
     *                  and more VEBeautyParam.Reshape#RESHAPE_FACE_SLIM etc
     * @param intensity normalize range 0.0 ~ 1.0
     * @return VEResult refer to {@link VEResult}
     */
    public int setReshapeIntensity(int type, float intensity) {
        return mRecorder.setReshapeIntensity(type, intensity);
    }

    /**
     * 若要使用  {@code intensity} 改变形状, 需要先给出资源地址
     * a) `reshape_resource` 里面存放了所需资源文件。
     * b) 可以在 `reshape_resource` 之后使用 `reshape_intensity`
     * <p>
     * if you want to use reshape_intensity to adjust, `reshape_resource` must not be empty
     *
     * @param slamFilePath file path
     * @return VEResult refer to {@link VEResult}
     */
    public int setReshapeResource(@NonNull String slamFilePath) {
        return mRecorder.setReshapeResource(slamFilePath);
    }

    public int setReshapeIntensityDict(@NonNull Map<Integer, Float> keyValues) {
        return mRecorder.setReshapeIntensityDict(keyValues);
    }

    public int setReshapeParam(@NonNull String resourceFile, @NonNull Map<Integer, Float> keyValues) {
        return mRecorder.setReshapeParam(resourceFile, keyValues);
    }

    /**
     * 口红优化，提前加载模型（浮点数）
     */
    @Deprecated
    public int setFaceMakeUp(String filterPath, float avgLip, float minLip) {
        VEKeyValue keys = new VEKeyValue();
        keys.add("iesve_verecorder_set_lipstick_and_blusher_level", avgLip).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_set_lipstick_and_blusher_level", 1, keys);
        return mRecorder.setFaceMakeUp(filterPath, avgLip, minLip);
    }


    /**
     * 加载美妆滤镜资源
     */
    public int setFaceMakeUp(String filterPath) {
        VELogUtil.i(TAG, "setFaceMakeUp: " + filterPath);
        return mRecorder.setFaceMakeUp(filterPath);
    }

    /**
     * 设置美颜不同的beautyParam以及强度
     */
    public int setBeautyIntensity(int beautyParam, float intensity) {
        VEKeyValue keys = new VEKeyValue();
        // The statistics key is built per parameter from VEBeautyParam.describle, so each beauty
        // parameter records under its own event name.
        keys.add("iesve_verecorder_" + VEBeautyParam.describle(beautyParam) + "_level", intensity).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_" + VEBeautyParam.describle(beautyParam) + "_level", 1, keys);
        return mRecorder.setBeautyIntensity(beautyParam, intensity);
    }

    /**
     * 相机打开首帧优化
     */
    @Deprecated
    public void setCameraFirstFrameOptimize(boolean isFirstFrameOptimize) {
        mRecorder.setCameraFirstFrameOptimize(isFirstFrameOptimize);
    }


    /**
     * set OpenGL shared texture mode
     */
    public boolean setSharedTextureStatus(boolean isUseSharedTexture) {
        VEKeyValue keys = new VEKeyValue();
        // The boolean is concatenated to "true" or "false", so it is recorded as a string.
        keys.add("iesve_verecorder_use_sharedtexture", isUseSharedTexture + "").add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_use_sharedtexture", 1, keys);
        return mRecorder.setSharedTextureStatus(isUseSharedTexture);
    }

    /**
     * set preview video radio.
     *
     * @param previewRatio record ratio
     * @param outParent    which view to display. Must be added into layout already
     */
    public void setPreviewRatio(float previewRatio, @NonNull View outParent) {
        // Compares the render view's current size with the size that outParent's layout params ask
        // for. MATCH_PARENT and WRAP_CONTENT are negative constants, so with either of them the
        // sizes never match and preview is always restarted. When the sizes do match, nothing
        // happens and previewRatio is not applied at all.
        if (mRecorder.getRenderView().getWidth() == outParent.getLayoutParams().width
                && mRecorder.getRenderView().getHeight() == outParent.getLayoutParams().height) {
            // No need to stop preview or start preview.
        } else {
            // Preview is stopped before the ratio changes. Only the surface callback below starts
            // it again, so preview stays stopped until that callback fires.
            mRecorder.stopPreview();

            // The ratio is set while preview is stopped and before the relayout, so the restarted
            // preview uses it.
            mRecorder.setPreviewRatio(previewRatio);
            // This callback acts once. Only surfaceChanged does anything: it restarts preview on
            // the resized surface and then unregisters itself.
            final VESurfaceCallback surfaceCallback = new VESurfaceCallback() {
                @Override
                public void preSurfaceCreated() {

                }

                @Override
                public void surfaceCreated(Surface surface) {

                }

                @Override
                public void surfaceChanged(Surface surface, int format, int width, int height) {
                    mRecorder.startPreview(surface);
                    // Without this removal, every later surfaceChanged on the render view would
                    // call startPreview again.
                    mRecorder.getRenderView().removeSurfaceCallback(this);
                }

                @Override
                public void surfaceDestroyed(Surface surface) {

                }

                @Override
                public void afterSurfaceDestroyed() {

                }
            };
            // The callback is registered before requestLayout so that the surfaceChanged caused by
            // the new layout is not missed.
            mRecorder.getRenderView().addSurfaceCallback(surfaceCallback);
            // Triggers the relayout whose size change is expected to produce surfaceChanged and
            // restart preview.
            outParent.requestLayout();
        }
    }

    /**
     * load resource, this would be filter resource or sticker resource
     */
    public int switchEffect(String resPath) {
        // Path-only form: zero width and height, and no combined filter.
        return switchEffect(resPath, 0, 0, false);
    }

    /**
     * load resource. if filter resource, width、height、combinefilter；if sticker resource, disableEffectTip；
     */
    public int switchEffect(String resPath, int width, int height, boolean isCombineFilter) {
        VEKeyValue keys = new VEKeyValue();
        String stickerId = "";
        if (!TextUtils.isEmpty(resPath)) {
            String[] split = resPath.split(File.separator);
            if (split.length > 0) {
                stickerId = split[split.length - 1];
            }
        }

        // An empty or null path is reported as "0". setFilter reports an empty string in that
        // case.
        keys.add("iesve_verecorder_set_sticker_id", TextUtils.isEmpty(stickerId) ? "0" : stickerId).add("old", 1);
        MonitorUtils.monitorStatistics("iesve_verecorder_set_sticker", 1, keys);
        return mRecorder.switchEffect(resPath, width, height, isCombineFilter);
    }

    /**
     * Get image from Server if sticker do not exit in locate storage.
     *
     * @param stickerRequestCallback callback
     */
    public void setStickerRequestCallback(@Nullable IStickerRequestCallback stickerRequestCallback) {
        mRecorder.setStickerRequestCallback(stickerRequestCallback);
    }

    public void onResume() {
        mRecorder.onResume();
    }

    public void onPause() {
        mRecorder.onPause();
    }

    public void onDestroy() {
        // Both fields are null-checked, so this also works for a recorder built with a null
        // resource manager. The delegate is destroyed before the resource manager it was created
        // with is released.
        if (mRecorder != null) {
            mRecorder.onDestroy();
        }
        if (mResManager != null) {
            mResManager.release();
        }
    }


    /**
     * set skin filter resource
     */
    public int setSkinTone(String path) {
        return mRecorder.setSkinTone(path);
    }

    public int setSkinToneIntensity(float intensity) {
        return mRecorder.setSkinToneIntensity(intensity);
    }

    /**
     * Set Camera Zoom Listener
     *
     * @param listener cameraZoomListener
     */
    public void setCameraZoomListener(@NonNull VECameraZoomListener listener) {
        mRecorder.setCameraZoomListener(listener);
    }

    public void setRecorderPreviewListener(final VEListener.VERecorderPreviewListener previewListener) {
        mRecorder.setRecorderPreviewListener(previewListener);
    }
    /**
     *
     * @deprecated replace by {@link #queryZoomAbility()}
     */
    @Deprecated
    public float getMaxZoom() {
        return mRecorder.getMaxZoom();
    }

    public int queryZoomAbility(){
        return mRecorder.queryZoomAbility();
    }
    /**
     *
     * @param value zoom value, must between 0 to 1.0
     */
    public void startZoom(float value) {
        mRecorder.startZoom(value);
    }

    public void stopZoom() {
        mRecorder.stopZoom();
    }

    public void changeRecordMode(VERecordMode mode) {
        mRecorder.changeRecordMode(mode);
    }

    public VERecordMode getCurRecordMode() {
        return mRecorder.getCurRecordMode();
    }

    public void regFaceInfoCallback(@NonNull VEFaceInfoCallback callback) {
        mRecorder.regFaceInfoCallback(callback);
    }

    public void unregFaceInfoCallback() {
        mRecorder.unRegFaceInfoCallback();
    }

    public void regEffectAlgorithmCallback(@NonNull VEEffectAlgorithmCallback callback) {
        mRecorder.regEffectAlgorithmCallback(callback);
    }

    public void unregEffectAlgorithmCallback() {
        mRecorder.unregEffectAlgorithmCallback();
    }

    public void addSticker(Bitmap bitmap, int stickerMaxWidth, int aligin) {
        mRecorder.addSticker(bitmap, stickerMaxWidth, aligin);
    }

    public void clearSticker() {
        mRecorder.clearSticker();
    }

    public void registerCherEffectParamCallback(@NonNull VECherEffectParamCallback callback) {
        mRecorder.registerCherEffectParamCallback(callback);
    }

    public void recoverCherEffect(@NonNull VECherEffectParam param) {
        mRecorder.recoverCherEffect(param);
    }

    public void regHandDetectCallback(int[] enable, @NonNull VEHandDetectCallback callback) {
        mRecorder.regHandDetectCallback(enable, callback);
    }

    public void unregHandDetecCallback() {
        mRecorder.unRegHandDetectCallback();
    }

    public void useMusic(boolean state) {
        mRecorder.useMusic(state);
    }

    public void setEffectBgmEnable(boolean enableBgm) {
        mRecorder.setEffectBgmEnable(enableBgm);
    }

    public void sendEffectMsg(int key, long timestamp, long handle, String msg) {
        mRecorder.sendEffectMsg(key, timestamp, handle, msg);
    }

    public void setEffectMessageListener(MessageCenter.Listener messageListener) {
        mRecorder.setEffectMessageListener(messageListener);
    }

    /**
     * 接受android sensor的rotation回调，要求角度为弧度，范围[-Pi, Pi]
     *
     * @param rotaionArray 旋转信息
     */
    public void setDeviceRotation(float[] rotaionArray) {
        mRecorder.setDeviceRotation(rotaionArray);
    }

    /**
     * for duet
     */
    public void setDuetVideoCompleteCallback(Runnable runnable) {
        mRecorder.setDuetVideoCompleteCallback(runnable);
    }


    public void updateRotation(float displayRotationZ, float gravityRotationX, float gravityRotationY) {
        mRecorder.updateRotation(displayRotationZ, gravityRotationX, gravityRotationY);
    }

    /**
     * use slamDeviceConfig(boolean isRotation, boolean isAcc, boolean isGyr, boolean isGra)
     *
     */
    @Deprecated
    public int slamDeviceConfig(boolean isRotation, int slamModelType, boolean isAcc, boolean isGyr, boolean isGra, boolean isOri, String slamFilePath) {
        return slamDeviceConfig(isRotation, isAcc, isGyr, isGra);
    }


    /**
     * AR 场景，与APP屏幕相关信息配置，在传感器信息传递前，调用。
     *
     * @param isRotation     是否支持屏幕旋转
     * @param isAcc          是否处理加速度数据（手机重力加速度+自身加速度）
     * @param isGyr          是否处理陀螺仪数据（手机自身加速度）
     * @param isGra          是否处理重力数据（手机重力加速度），由角速度计算而来
     * @return 返回 {@link com.ss.android.vesdk.VEResult} #TER_SLAM_DEVICE_CONFIG_ERROR 设置失败；
     */
    public int slamDeviceConfig(boolean isRotation, boolean isAcc, boolean isGyr, boolean isGra) {
        return mRecorder.slamDeviceConfig(isRotation, isAcc, isGyr, isGra);
    }

    public int processTouchEvent(float x, float y){
        return mRecorder.processTouchEvent(x, y);
    }

    /**
     * 传递加速度到AR 场景
     *
     * @param accX x轴加速度, 单位：m/s^2
     * @param accY y轴加速度, 单位：m/s^2
     * @param accZ z轴加速度, 单位：m/s^2
     * @param time 加速度时间戳，时间戳的单位为微妙
     * @return  返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamProcessIngestAcc(double accX, double accY, double accZ, double time) {
        return mRecorder.slamProcessIngestAcc(accX, accY, accZ, time);
    }

    /**
     * 传递陀螺仪数据到AR 场景
     *
     * @param gyrX x上的旋转速度, 单位：弧度/秒
     * @param gyrY y上的旋转速度, 单位：弧度/秒
     * @param gyrZ z上的旋转速度, 单位：弧度/秒
     * @param time 角速度时间戳，时间戳的单位为微妙
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamProcessIngestGyr(double gyrX, double gyrY, double gyrZ, double time) {
        return mRecorder.slamProcessIngestGyr(gyrX, gyrY, gyrZ, time);
    }

    /**
     * 传递重力数据到AR 场景
     *
     * @param graX x轴上的重力加速度, 单位：m/s^2
     * @param graY y轴上的重力加速度, 单位：m/s^2
     * @param graZ z轴上的重力加速度, 单位：m/s^2
     * @param time 重力加速度时间戳，时间戳的单位为微妙
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamProcessIngestGra(double graX, double graY, double graZ, double time) {
        return mRecorder.slamProcessIngestGra(graX, graY, graZ, time);
    }

    /**
     * 传递Ori数据到AR 场景
     *
     * @param orientation 四元数
     * @param time        生成时间戳
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */

    public int slamProcessIngestOri(double[] orientation, double time) {
        return mRecorder.slamProcessIngestOri(orientation, time);
    }

    /**
     * 传递触屏事件到AR 场景
     *
     * @param x 屏幕坐标x
     * @param y 屏幕坐标y
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    @Deprecated
    public int slamProcessTouchEvent(float x, float y) {
        // Forwards to processTouchEvent.
        return processTouchEvent(x, y);
    }


    /**
     * 传递指定事件到AR 场景
     *
     * @param type 事件类型 sdk/medialib/TouchType
     * @param x 屏幕坐标x
     * @param y 屏幕坐标y
     * @param count 手指个数
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamProcessTouchEventByType(int type, float x, float y, int count){
        return mRecorder.slamProcessTouchEventByType(type, x, y,count);
    }

    /**
     * 传递滑动事件到AR 场景
     *
     * @param x 屏幕坐标x
     * @param y 屏幕坐标y
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamProcessPanEvent(float x, float y, float transX, float transY, float motionTime){
        return mRecorder.slamProcessPanEvent(x,y,transX, transY,motionTime);
    }

    /**
     * 传递双指缩放事件到AR 场景
     *
     * @param scale 缩放比例
     * @param time 事件生成时间戳，精确到毫秒
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamProcessScaleEvent(float scale, float time) {
        return mRecorder.slamProcessScaleEvent(scale, time);
    }

    /**
     * 传递旋转事件到AR 场景
     *
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamProcessRotationEvent(float angle, float time){
        return mRecorder.slamProcessRotationEvent(angle, time);
    }

    /**
     * 处理双击事件
     */
    public int slamProcessDoubleClickEvent(float x, float y) {
        int ret = mRecorder.slamProcessDoubleClickEvent(x, y);
        return ret;
    }
    /**
     * 文字输入回调接口，要求选中的文字需要根据光标顺序排序
     *
     * @param inputText text that are currently in text.
     * @param txtTextSel index of selection of text.
     * @param txtTextCom index of composing text.
     * @param selectText text that is selected.
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamSetInputText(String inputText, int txtTextSel, int txtTextCom, String selectText) {
        int ret = mRecorder.slamSetInputText(inputText, txtTextSel, txtTextCom, selectText);
        return ret;
    }

    /**
     * 文字输入回调接口.
     *
     * @param isHide     the flag of hide keyboard.
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamNotifyHideKeyBoard(boolean isHide) {
        int ret = mRecorder.slamNotifyHideKeyBoard(isHide);
        return ret;
    }

    /**
     * 文字输入回调语言接口.
     *
     * @param language     The current language.
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamSetLanguage(String language) {
        int ret = mRecorder.slamSetLanguage(language);
        return ret;
    }

    /**
     * 该接口用于获取AR Block输入文本的字数限制
     *
     * @param textCallback 回调获取字数限制
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamGetTextLimitCount(OnARTextCallback textCallback) {
        int ret = mRecorder.slamGetTextLimitCount(textCallback);
        return ret;
    }

    /**
     * 该接口用于获取AR Block输入文本内容, 用于展示在编辑器中并回传回来
     *
     * @param paragraphContentCallback 回调获取AR block中文字
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamGetTextParagraphContent(OnARTextCallback paragraphContentCallback) {
        int ret = mRecorder.slamGetTextParagraphContent(paragraphContentCallback);
        return ret;
    }

    /**
     * 文字输入回调接口.
     *
     * @param textCallback 回调传递
     * @return 返回 {@link com.ss.android.vesdk.VEResult}
     */
    public int slamSetTextBitmapCallback(OnARTextBitmapCallback textCallback) {
        int ret = mRecorder.slamGetTextBitmap(textCallback);
        return ret;
    }

    @Deprecated
    public void pauseSlamAudio(boolean isPause) {
        // Forwards to pauseEffectAudio.
        pauseEffectAudio(isPause);
    }

    /**
     * 暂停ar，海绵背景音乐
     */
    public void pauseEffectAudio(boolean isPause) {
        mRecorder.pauseEffectAudio(isPause);
    }

    public void setDetectListener(DetectListener listener, int detect_type) {
        mRecorder.setDetectListener(listener, detect_type);
    }

    public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        mRecorder.setOnFrameAvailableListener(listener);
    }

    public void setRenderCacheTexture(String texName, String texImgPath) {
        mRecorder.setRenderCacheTexture(texName, texImgPath);
    }

    public void handleEffectAudioPlay(boolean isPlay) {
        mRecorder.handleEffectAudioPlay(isPlay);
    }

    public void setDLEEnable(boolean open) {
        mRecorder.setDLEEnable(open);
    }

    /**
     * 设置sample
     */
    public int setComposerResourcePath(@NonNull String resourcePath) {
        return mRecorder.setComposerResourcePath(resourcePath);
    }

    /**
     * 设置指定索引集为动效
     *
     * @param combinationKeys 组合键名数组，例如["Makeup", "Pro"]
     * @param len            组合键数组长度, 例如 2
     */
    public int setComposerNodes(@NonNull String[] combinationKeys, int len) {
        return mRecorder.setComposerNodes(combinationKeys, len);
    }

    /**
     * 动态更新effect参数
     *
     * @param bundleName 节点名称 例如 "SRTrack"
     * @param k          字段key 例如 "fov"
     * @param v          更新设置的值 例如 65
     */
    public int updateComposerNode(@NonNull String bundleName, @NonNull String k, float v) {
        return mRecorder.updateComposerNode(bundleName, k, v);
    }

    /**
     * @param filterType 指定更新filter类型 例如 "Pro_FilterQuailantine"
     */
    public int animateImageToPreview(@NonNull String filterType, @NonNull String jpgImagePath) {
        // @NonNull is not enforced at runtime, so null is checked here and answered with -100
        // without reaching the delegate. An empty string is the value to pass when cancelling.
        if (jpgImagePath == null) {
            VELogUtil.e(TAG, "Illegal argument. imagePath can't be null. Consider using empty string to cancel.");
            return -100;
        } else {
            return mRecorder.animateImageToPreview(filterType, jpgImagePath);
        }
    }

    protected TERecorderBase getTERecorder(Context context, VERenderView view) {
        // Called from the constructors, so an override runs before the subclass's own field
        // initialisers and constructor body. An override should therefore rely only on its
        // arguments and mResManager.
        return TERecordFactory.create(context, mResManager, view);
    }

    public interface OnFrameAvailableListener {
        /**
         * These are the values passed as format to OnFrameAvailable.
         */
        int FORMAT_I420 = 1;
        int FORMAT_NV21 = 3;
        int FORMAT_TEXTURE_2D = 10;
        int FORMAT_TEXTURE_OES = 11;

        void OnFrameAvailable(EGLContext eglContext, int width, int height, int format, int texture, long timestamp); // 支持纹理和 nv21

        boolean shouldFrameRendered();
    }

    /**
     * EffectAlgorithmCallback: Should update effect by calling of "onResult(SparseArray<Long>)". <p>
     */
    public interface VEEffectAlgorithmCallback {
        /**
         * Values are distinct bits. FACE_TRACK (32) is listed after BODY (16) but lies between
         * BODY and JOINT (64) in value.
         */
        int FACE_DETECT = 1;
        int  MATTING = 2;
        int  HAIR = 4;
        int SLAM = 8;
        int BODY = 16;
        int JOINT = 64;
        int FACE_TRACK = 32;

        void onResult(@Nullable SparseArray<Long> requireList, float previewRatio);
    }


    /**
     * VECherEffectParamCallback. <p>
     */
    public interface VECherEffectParamCallback {
        void onCherEffect(String[] effectNames, double[] durations, boolean[] limitCounts);
    }


    /**
     * DetectListener: On detect result callback <p>
     */
    public interface DetectListener {

        /**
         * The detect_type taken by setDetectListener and passed to onResult is one of these
         * values.
         */
        int DETECT_TYPE_FACE = 0;
        int DETECT_TYPE_HAND = 1;

        void onResult(int detect_type, int result);
    }

    public interface TouchEvent extends TouchType {
    }

    /**
     * VEHandDetectCallback. <p>
     */
    public interface VEHandDetectCallback {
        void onResult(int[] gestures);
    }

    public interface VEHandType {
        int HAND_GESTURE_HEART_A = 0;
        int HAND_GESTURE_HEART_B = 1;
        int HAND_GESTURE_HEART_C = 2;
        int HAND_GESTURE_HEART_D = 3;
        int HAND_GESTURE_OK = 4;
        int HAND_GESTURE_HAND_OPEN = 5;
        int HAND_GESTURE_THUMB_UP = 6;
        int HAND_GESTURE_THUMB_DOWN = 7;
        int HAND_GESTURE_ROCK = 8;
        int HAND_GESTURE_NAMASTE = 9;
        int HAND_GESTURE_PLAM_UP = 10;
        int HAND_GESTURE_FIST = 11;
        int HAND_GESTURE_INDEX_FINGER_UP = 12;
        int HAND_GESTURE_DOUBLE_FINGER_UP = 13;
        int HAND_GESTURE_VICTORY = 14;
        int HAND_GESTURE_BIG_V = 15;
        int HAND_GESTURE_PHONECALL = 16;
        int HAND_GESTURE_BEG = 17;
        int HAND_GESTURE_THANKS = 18;
        int HAND_GESTURE_UNKNOWN = 19;
    }

    public interface GestureType extends MediaRecordPresenter.GestureType {
    }

    public interface OnARTextBitmapCallback {
        BefTextLayoutResult onBefTextLayoutResult(String sentence, BefTextLayout textLayout);
    }

    public interface IShotScreenCallback {
        void onShotScreen(int result);
    }

    public interface IBitmapShotScreenCallback {
        void onShotScreen(Bitmap bitmap, int result);
    }

    public interface IBitmapCaptureCallback {
        int STATE_CAMERA = 0;
        int STATE_RENDER = 1;
        void onResult(int target, int result);
        void onImage(Bitmap bitmap);
    }

    /**
     * face feature info callback including face attribute info and face detect info
     */
    public interface VEFaceInfoCallback {

        void onResult(@Nullable VEFaceAttributeInfo attributeResult, @Nullable VEFaceDetectInfo detectResult);

    }

    public interface OnARTextCallback {
        void onLimitCountResult(int limit);

        void onContentResult(String[] content);
    }
    
    /**
     * 相机变焦回调.
     * 同时锁定变焦操作的范围
     */
    public interface VECameraZoomListener {

        /**
         * 变焦改变时会调用此函数。
         *
         * @param state zoom的类型
         * @param zoom  当前zoom
         */
        void onChange(int state, float zoom, boolean isSmooth);

        /**
         * 当相机启动时会通知是否支持平滑变焦和非平滑变焦.
         * 然后会通过 {@code onChange()} 更新当前zoom值, 多次调用onChange不会回调此方法.
         *
         * @param id                CAMERA_FACING_ID
         * @param isSmoothZoom      平滑变焦
         * @param isStandardZoom    非平滑变焦
         * @param ratio             支持的最大倍数
         * @param zoomRatios        0-MaxZoom的压栈 {{0,1,2,3,4}}
         */
        void onZoomSupport(int id, boolean isSmoothZoom, boolean isStandardZoom, float ratio, List<Integer> zoomRatios);

        /**
         * return true 时, startZoom() 和 stopZoom() 会被回调到
         */
        boolean enableSmooth();
    }

}
