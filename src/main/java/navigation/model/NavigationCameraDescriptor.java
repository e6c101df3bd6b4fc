/*
 * Describes one camera along the route: type and status codes in eyeType, a position, a distance,
 * display flags and an optional link to a following descriptor. Small predicates classify eyeType
 * and mode, updatePrepared latches readiness, and equals defines which descriptors count as the
 * same camera.
 */
package navigation.model;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

public class NavigationCameraDescriptor {

    /**
     * Status codes 500 to 502 share the eyeType field with other type codes; isStatusEnd and
     * isStatusInRange compare eyeType against them.
     */
    public static final int STATUS_BEGIN = 500;
    public static final int STATUS_MIDDLE = 501;
    public static final int STATUS_END = 502;
    public static final int TYPE_NONE = 0;
    /**
     * TYPE_PRIMARY and TYPE_FIRST share the value 1, so the two cannot be told apart at run time.
     */
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ACTIVE = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FOURTH = 4;

    // 摄像头索引
    public int index;

    // 距离摄像头的距离
    public int distance;

    // 摄像头类型
    public int eyeType;

    public int speed;

    // 摄像头位置
    @NonNull
    public LatLng mapPoint;

    public int weight;

    public boolean anchorCenter;

    // 图片名字
    public String fileName;

    // 测速组id
    public int groupId;

    public int bubbleType;

    public int direction;

    public int curDirection;

    public boolean isFlagged =false;

    public boolean isPrepared=false;

    public boolean isVisible=false;

    public boolean isSelected=false;

    // 描述
    public String describe;

    public String tag = "";

    /**
     * Link to another descriptor, forming a chain; equals and toString both ignore it.
     */
    public NavigationCameraDescriptor nextDescriptor;

    public int mode = MODE_DEFAULT;

    public int level = 0;

    public String extraInfo = "";

    /**
     * fileName starts as a non-null string and distance as -1; mapPoint and describe stay null
     * until assigned.
     */
    public NavigationCameraDescriptor() {
        fileName = "";
        distance = -1;
    }

    /**
     * True only when eyeType is exactly 502.
     */
    public boolean isStatusEnd() {
        return STATUS_END == eyeType;
    }

    /**
     * True for modes 2, 3 and 4; false for MODE_DEFAULT 0, MODE_ACTIVE 1 and any other value.
     */
    public boolean isModeAdvanced() {
        return mode == MODE_SECOND || mode == MODE_THIRD || mode == MODE_FOURTH;
    }

    /**
     * Inclusive range check: eyeType 500, 501 or 502 passes, 499 and 503 do not.
     */
    public boolean isStatusInRange() {
        return STATUS_BEGIN <= eyeType && eyeType <= STATUS_END;
    }

    /**
     * Inclusive range of five eyeType values: 19 and 23 pass, 18 and 24 do not.
     */
    public boolean isEyeTypeLarge(){
        return eyeType >= 19 && eyeType <= 23;
    }

    /**
     * Latches readiness: once isPrepared is true it stays true even if mode later leaves
     * MODE_ACTIVE; with mode 1 the first call sets it, with mode 0 it stays false.
     */
    public boolean updatePrepared() {
        isPrepared = isPrepared || mode == MODE_ACTIVE;
        return isPrepared;
    }

    /**
     * Equality rests on eyeType, speed, weight and mapPoint only, so two descriptors for the same
     * camera at different distances or with different flags compare equal; a null mapPoint on
     * either side makes distinct instances unequal even when all other fields match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof  NavigationCameraDescriptor)) {
            return false;
        }

        NavigationCameraDescriptor tmp = (NavigationCameraDescriptor)obj;
        if (tmp == null) {
            return false;
        }

        if (mapPoint == null || tmp.mapPoint == null)
            return false;

        return eyeType == tmp.eyeType
                && speed == tmp.speed
                && weight == tmp.weight
                && mapPoint.equals(tmp.mapPoint);
    }

    /**
     * Leaves out the four boolean flags, tag, mode, level, extraInfo and nextDescriptor.
     */
    @Override
    public String toString() {
        return "NavigationCameraDescriptor" +
                "{" +
                    "index=" + index + ", "
                    + "distance=" + distance + ", "
                    + "eyeType=" + eyeType + ", "
                    + "speed=" + speed + ", "
                    + "mapPoint=" + mapPoint + ", "
                    + "weight=" + weight + ", "
                    + "anchorCenter=" + anchorCenter + ", "
                    + "fileName='" + fileName + "', "
                    + "groupId=" + groupId + ", "
                    + "bubbleType=" + bubbleType + ", "
                    + "direction=" + direction + ", "
                    + "curDirection=" + curDirection + ", "
                    + "describe='" + describe + "'" +
                "}";
    }
}
