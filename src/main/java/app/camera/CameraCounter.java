package app.camera;

/**
 * Subclasses report how many cameras the device exposes.
 */
public abstract class CameraCounter {

    /**
     * 获取摄像头数量
     * @return 摄像头数量
     */
    public abstract int getCameraCount();
}
