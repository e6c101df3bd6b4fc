/*
 * Maps voice prompt file names to raw audio resource ids, so callers can find a bundled prompt by
 * its file name. The table is filled once by a static initializer when the class loads. getResId
 * reads the table and returns -1 for names it does not contain. isSupported returns true
 * unconditionally.
 */
package dorvonix.audio;

import com.didichuxing.security.model.carface.R;

import java.util.HashMap;
import java.util.Map;

public class VoicePromptMap {

    /**
     * Keyed by the exact file name, including the .mp3 extension. The map is public and mutable,
     * so other code can add or replace entries after the class loads.
     */
    public static final Map<String, Integer> resourceIds = new HashMap<String, Integer>();

    static {
        // Keys must match the names passed to getResId character for character, because lookup is
        // a plain hash lookup with no case folding or trimming.
        resourceIds.put("car_guide_closedoubleflash.mp3", R.raw.car_guide_closedoubleflash);
        resourceIds.put("dorvonix_car_guide_normal.mp3", R.raw.dorvonix_car_guide_normal);
        resourceIds.put("dorvonix_car_guide_random.mp3", R.raw.dorvonix_car_guide_random);
        resourceIds.put("dorvonix_car_incomplete.mp3", R.raw.dorvonix_car_incomplete);
        resourceIds.put("dorvonix_chetouchewei_guide.mp3", R.raw.dorvonix_chetouchewei_guide);
        resourceIds.put("dorvonix_click_to_focus.mp3", R.raw.dorvonix_click_to_focus);
        resourceIds.put("dorvonix_focusing_not_move.mp3", R.raw.dorvonix_focusing_not_move);
        resourceIds.put("dorvonix_good.mp3", R.raw.dorvonix_good);
        resourceIds.put("dorvonix_good_stay_still.mp3", R.raw.dorvonix_good_stay_still);
        resourceIds.put("dorvonix_high_light.mp3", R.raw.dorvonix_high_light);
        resourceIds.put("dorvonix_keep_light.mp3", R.raw.dorvonix_keep_light);
        resourceIds.put("dorvonix_low_light.mp3", R.raw.dorvonix_low_light);
        resourceIds.put("dorvonix_no_car.mp3", R.raw.dorvonix_no_car);
        resourceIds.put("dorvonix_not_detect_plate.mp3", R.raw.dorvonix_not_detect_plate);
        resourceIds.put("dorvonix_plate_incomplete.mp3", R.raw.dorvonix_plate_incomplete);
        resourceIds.put("dorvonix_plate_unsharpness.mp3", R.raw.dorvonix_plate_unsharpness);
        resourceIds.put("dorvonix_recording.mp3", R.raw.dorvonix_recording);
        resourceIds.put("dorvonix_shoot_failed.mp3", R.raw.dorvonix_shoot_failed);
        resourceIds.put("dorvonix_shoot_front.mp3", R.raw.dorvonix_shoot_front);
        resourceIds.put("dorvonix_shoot_rear.mp3", R.raw.dorvonix_shoot_rear);
        resourceIds.put("dorvonix_too_brigtness.mp3", R.raw.dorvonix_too_brigtness);
        resourceIds.put("dorvonix_too_close.mp3", R.raw.dorvonix_too_close);
        resourceIds.put("dorvonix_too_far.mp3", R.raw.dorvonix_too_far);
        resourceIds.put("dorvonix_verify.mp3", R.raw.dorvonix_verify);
        resourceIds.put("dorvonix_verify_video.mp3", R.raw.dorvonix_verify_video);
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * Looks up a prompt's resource id. For example, "dorvonix_good.mp3" yields
     * R.raw.dorvonix_good, while "good.mp3" or null yields -1, since HashMap.get returns null when
     * no entry has that key.
     */
    public static int getResId(String voice) {
        Integer id = resourceIds.get(voice);
        // The null check guards the unboxing; without it, an unknown name would throw
        // NullPointerException instead of returning -1.
        return id == null ? -1 : id;
    }
}
