/*
 * Single callback receiving an OverSpeedInfo that holds an alert level, a count and a ratio.
 */
package navigation.model;

public interface OverSpeedListener {
    void onOverSpeed(OverSpeedInfo info);

    class OverSpeedInfo {

        public static final int TYPE_NORMAL = 0x00;

        public static final int TYPE_WARNING = 0X01;

        public static final int TYPE_DANGER = 0X02;

        /**
         * The initial -1 lies outside the three TYPE values 0 to 2.
         */
        public int alertLevel = -1;

        public int overSpeedCount = 0;

        public float overSpeedRatio = 0;
    }

}
