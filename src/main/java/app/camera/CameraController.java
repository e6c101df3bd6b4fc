/*
 * Defines an abstract controller for one camera, fixed by id at construction, through which
 * callers open and release the device, run preview, zoom, focus, flash and capture, and read back
 * sizes and capabilities. Subclasses supply every abstract operation; the base class only holds
 * the id, a public camera handle and a public state value, and reports no flash support. Nested
 * value types carry sizes, focus areas and keyed string lists, and three callback interfaces
 * report focus completion, boolean results and errors.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraControllerException;

import java.util.List;

public abstract class CameraController {
    /**
     * 相机id
     */
    public final int cameraId;
    public int state;
    public static final String TAG = "CameraController";

    /**
     * The id is final, so a controller keeps referring to the same camera id for its whole
     * lifetime.
     */
    public CameraController(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * 获取相机id
     *
     * @return 相机id
     */
    public int getCameraId() {
        return cameraId;
    }

    /**
     * 相机预览size
     */
    public static class CameraSize {
        public final int width;
        public final int height;

        public CameraSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Sizes are equal only when both width and height match, so a size can be found in any of
         * the size lists by value.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CameraSize)) return false;
            CameraSize other = (CameraSize) obj;
            return this.width == other.width && this.height == other.height;
        }

        @Override
        public int hashCode() {
            // Equal sizes always hash alike; for example 1920 by 1080 gives 1920 * 31 + 1080 =
            // 60600.
            return width * 31 + height;
        }
    }

    public static class StringGroup {
        public final List<String> values;
        public final String key;

        /**
         * The list reference is kept as passed, so later changes to that list show through values.
         */
        public StringGroup(List<String> values, String key) {
            this.values = values;
            this.key = key;
        }
    }

    /**
     * 打开相机
     */
    public abstract void open();

    /**
     * 关闭相机
     */
    public abstract void release();

    /**
     * 相机是否已打开
     *
     * @return true打开， false未打开
     */
    public abstract boolean isOpen();

    /**
     * 获取相机
     *
     * @return 相机
     */
    public Camera getCamera() {
        // Returns the public field directly; it is null until something assigns it, so check
        // before use.
        return camera;
    }

    public Camera camera;

    /**
     * 是否支持闪光灯
     *
     * @return true支持，false不支持
     */
    public boolean isFlashSupported() {
        // Base default reports no flash support; a subclass able to drive a flash has to override
        // it.
        return false;
    }

    /**
     * 开始预览
     */
    public abstract void startPreview();

    /**
     * 停止预览
     *
     * @throws CameraControllerException 相机出现异常
     */
    public abstract void stopPreview() throws CameraControllerException;

    /**
     * 判断相机是否已经预览
     *
     * @return true已经预览，false未预览
     */
    public abstract boolean isPreviewing();

    /**
     * 获取相机参数、能力
     *
     * @return 相机参数
     * @throws CameraControllerException 相机出现异常
     */
    public abstract Capabilities getCapabilities() throws CameraControllerException;

    public abstract void setPreviewTexture(SurfaceTexture surfaceTexture) throws CameraControllerException;

    public abstract void setPreviewSize(int width, int height);

    public abstract int getPreviewFrameRate();

    public abstract int getPreviewFormat();

    public abstract void setPictureSize(int width, int height);

    public abstract void setDisplayOrientation(int degrees);

    public abstract void setRotation(int degrees);

    public abstract int getMaxZoom();

    public abstract int getMinZoom();

    public abstract int getZoom();

    /**
     * smoothZoomTo takes a float scale while the zoom getters use ints; how a scale maps onto zoom
     * values is left to each subclass.
     */
    public abstract boolean smoothZoomTo(float scale);

    public abstract void setSmoothZoom(boolean isEnable);

    public abstract CameraSize getPreviewSize();

    public abstract CameraSize getPictureSize();

    public abstract void setPreviewCallback(Camera.PreviewCallback callback);

    /**
     * The focus outcome arrives through StateCallback.onComplete, true on success; what lockFlag
     * changes is left to the subclass.
     */
    public abstract void autoFocus(StateCallback callback, boolean lockFlag);

    public abstract void cancelAutoFocus();

    public abstract boolean isAutoFocusing();

    public static class FocusArea {
        public final Rect area;
        public final int weight;

        public FocusArea(Rect area, int weight) {
            this.area = area;
            this.weight = weight;
        }
    }

    public abstract boolean setFocusAreas(List<FocusArea> list);

    public abstract void setAutoExposureLock(boolean isEnable);

    public abstract String getFlashMode();

    public abstract void setFlashMode(String flashMode);

    public abstract void takePicture();

    public abstract void setResultCallback(ResultCallback callback);

    public abstract String getWhiteBalance();

    public abstract String getSceneMode();

    public abstract void setColorEffect(String effect);

    public abstract void setPreviewDisplay(SurfaceHolder holder) throws CameraControllerException;


    /**
     * Mutable holder returned by getCapabilities; any field left unset keeps its Java default,
     * null for the lists, zero for the numbers and false for smoothZoomSupported.
     */
    public static class Capabilities {
        public List<String> flashModes;
        public boolean smoothZoomSupported;
        public int maxZoom;
        public int minZoom;
        public List<Integer> previewFormats;
        public List<CameraSize> pictureSizes;
        public List<CameraSize> previewSizes;
        public List<String> colorEffects;
        public List<CameraSize> videoSizes;
        /**
         * 相机镜头的焦距
         */
        public float focalLength;
    }

    public interface StateCallback {
        /**
         * 当焦点对焦/聚焦/测光完成
         *
         * @param success true成功false失败
         */
        void onComplete(boolean success);
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    public interface ErrorCallback {
        void onError();
    }
}
