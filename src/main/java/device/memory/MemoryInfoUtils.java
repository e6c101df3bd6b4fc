/*
 * Measures device-wide and per-process memory and decides whether any reading falls at or below a
 * configured MB threshold. applyMemoryInfoConfig writes eleven values into shared static fields
 * and then runs isSystemMemoryEnough and isAppMemoryEnough, which read those fields. Until that
 * call, the -1 defaults keep both checks switched off. The system check parses /proc/meminfo
 * through getSysProcMemInfo. The app check reads runtime heap, native heap and /proc/<pid>/status
 * figures through the small getters. Both checks log their values, optionally send them as a
 * tracked event, and report false only when a reading is flagged; errors are logged and yield
 * true.
 */
package device.memory;

import android.os.Debug;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.logging2.Logger2;

import device.DeviceInfo;

import locsdk.vdr.FeatureSwitch;
import locsdk.vdr.TripInfo;

public class MemoryInfoUtils {
    public static final int MAX_MEMINFO_LINES = 5;
    public static final double DEFAULT_SYSTEM_MEMORY_CHECK = -1.0;
    public static final double DEFAULT_APP_MEMORY_CHECK = -1.0;
    public static final double DEFAULT_SYSTEM_TOTAL_THRESHOLD = -1.0;
    public static final double DEFAULT_SYSTEM_AVAILABLE_THRESHOLD = -1.0;
    public static final double DEFAULT_SYSTEM_FREE_THRESHOLD = -1.0;
    public static final double DEFAULT_VM_HEAP_SIZE_LIMIT_THRESHOLD = -1.0;
    public static final double DEFAULT_TOTAL_VM_HEAP_THRESHOLD = -1.0;
    public static final double DEFAULT_FREE_VM_HEAP_THRESHOLD = -1.0;
    public static final double DEFAULT_NATIVE_HEAP_ALLOC_THRESHOLD = -1.0;
    public static final String MEMORY_INFO_CONTROL_KEY = "eskf_memory_info_control";
    public static final String SYSTEM_TOTAL_MEM_ENOUGH_THRESHOLD_KEY = "system_total_mem_enough_threshold";
    public static final String SYSTEM_AVAIL_MEM_ENOUGH_THRESHOLD_KEY = "system_avail_mem_enough_threshold";
    public static final String PHONE_TYPE_NO_USE_SYS_MEM_KEY = "phone_type_no_use_sys_mem";
    public static final String PHONE_TYPE_NO_USE_APP_MEM_KEY = "phone_type_no_use_app_mem";
    public static final String USE_SYSTEM_MEMORY_INFO_KEY = "use_system_memory_info";
    public static final String USE_APP_MEMORY_INFO_KEY = "use_app_memory_info";
    public static final String FREE_SYSTEM_MEMORY_KEY = "free_system_memory";
    public static final String VM_HEAP_SIZE_LIMIT_KEY = "vm_heap_size_limit";
    public static final String TOTAL_VM_HEAP_SIZE_KEY = "total_vm_heap_size";
    public static final String FREE_VM_HEAP_SIZE_KEY = "free_vm_heap_size";
    public static final String NATIVE_HEAP_ALLOCATED_SIZE_KEY = "native_heap_allocated_size";
    public static final String NATIVE_HEAP_SIZE_KEY = "native_heap_size";
    public static final String NATIVE_HEAP_FREE_SIZE_KEY = "native_heap_free_size";
    public static final String PHONE_TYPE_KEY = "phone_type";
    public static final String VIRTUAL_GYROSCOPE_CONTROL_KEY = "eskf_virtual_gyroscope_control";
    public static final double SYSTEM_MEMORY_CHECK_ON = 1.0;
    public static final double APP_MEMORY_CHECK_ON = 1.0;
    /**
     * The zero lower bound in every comparison keeps negative readings, such as the -1 marking a
     * field that was not found, from ever being flagged.
     */
    public static final double MIN_SYSTEM_MEMORY_MB = 0.0;
    public static final double MIN_APP_MEMORY_MB = 0.0;
    /**
     * The check switches are compared for exact equality with 1.0, so the -1.0 default and any
     * other value skip the whole check, which then returns true.
     */
    public static double systemMemoryCheckEnabled=DEFAULT_SYSTEM_MEMORY_CHECK;
    public static double appMemoryCheckEnabled=DEFAULT_APP_MEMORY_CHECK;
    /**
     * Thresholds are in MB and are set by applyMemoryInfoConfig. A reading is flagged when 0 <=
     * reading <= threshold, so with the default -1 nothing can qualify; for example, 1831.05 <= -1
     * is false.
     */
    public static double systemTotalThreshold=DEFAULT_SYSTEM_TOTAL_THRESHOLD;
    public static double systemAvailableThreshold=DEFAULT_SYSTEM_AVAILABLE_THRESHOLD;
    public static double systemFreeThreshold=DEFAULT_SYSTEM_FREE_THRESHOLD;
    public static double vmHeapSizeLimitThreshold=DEFAULT_VM_HEAP_SIZE_LIMIT_THRESHOLD;
    public static double totalVmHeapThreshold=DEFAULT_TOTAL_VM_HEAP_THRESHOLD;
    public static double freeVmHeapThreshold=DEFAULT_FREE_VM_HEAP_THRESHOLD;
    public static double nativeHeapAllocThreshold=DEFAULT_NATIVE_HEAP_ALLOC_THRESHOLD;
    /**
     * These two native-heap thresholds have no named default, but they start at -1 and behave like
     * the others.
     */
    public static double nativeHeapThreshold=-1.0;
    public static double nativeHeapFreeThreshold=-1.0;
    public static String lastStatusText="";
    public static String lastMeminfoText="";
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;

    public MemoryInfoUtils() {
    }

    /**
     * Returns bytes: the most the runtime heap may grow to, not what is currently reserved.
     */
    public static long getMaxVmHeapSize() {
        return Runtime.getRuntime().maxMemory();
    }

    public static long getTotalVmHeapSize() {
        return Runtime.getRuntime().totalMemory();
    }

    public static long getFreeVmHeapSize() {
        return Runtime.getRuntime().freeMemory();
    }

    /**
     * Used heap is reserved minus free, for example 64 MB total and 20 MB free give 44 MB.
     */
    public static long getUsedVmHeapSize() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static int getPid() {
        return android.os.Process.myPid();
    }

    // Reads VmSize (kB) from /proc/<pid>/status; falls back to the 13th line if no VmSize line is found.
    public static long getVmSize() {
        // Stays -1 when the status text is empty or no digits are found, and that value is
        // returned.
        long vmSize = -1;
        try {
            int pid = getPid();
            String statusFileName = String.format("/proc/%s/status", pid);
            String statusText = null;
            if (!TextUtils.isEmpty(statusFileName)) {
                // readFileText returns an empty string rather than null on failure, so trim is
                // always applied to a string; an empty result skips all parsing.
                statusText = readFileText(statusFileName).trim();
                if (statusText != null && !statusText.isEmpty()) {
                    int flag = 0;
                    String[] statusLines = statusText.split("\n");
                    if (statusLines != null && statusLines.length > 0) {
                        String[] array = statusLines;
                        int length = statusLines.length;

                        for(int index = 0; index < length; ++index) {
                            String statusLine = array[index];
                            if (statusLine != null && !statusLine.isEmpty() && statusLine.startsWith("VmSize")) {
                                // Takes the first run of digits on the line, so "VmSize:   1234567
                                // kB" yields 1234567, in kB.
                                Pattern pattern = Pattern.compile("\\d+");
                                if (pattern != null) {
                                    Matcher matcher = pattern.matcher(statusLine);
                                    if (matcher != null && matcher.find()) {
                                        String flagStr = matcher.group();
                                        vmSize = Long.parseLong(flagStr);
                                        // Setting the flag stops the loop and prevents the
                                        // positional fallback below from overwriting the value
                                        // found.
                                        flag = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The fallback runs only with at least 13 lines and takes the first digit run
                    // from index 12, whatever field that line holds.
                    if (flag == 0 && statusLines != null && statusLines.length >= 13) {
                        Pattern pattern = Pattern.compile("\\d+");
                        if (pattern != null) {
                            Matcher matcher = pattern.matcher(statusLines[12]);
                            if (matcher != null && matcher.find()) {
                                String statusInfo = matcher.group();
                                vmSize = Long.parseLong(statusInfo);
                            }
                        }
                    }
                }
            } else {
                Logger2.getLogger().log("MemoryInfoUtils::status is null or empty");
            }
        } catch (Exception e) {
            // A parse failure happens before assignment, so vmSize keeps its previous value, -1
            // unless set earlier.
            Logger2.getLogger().log("getVmSize exception:" + e.toString());
        }

        return vmSize;
    }

    /**
     * The three Debug native-heap figures are in bytes and are converted to MB only in
     * isAppMemoryEnough.
     */
    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    public static long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    public static long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }

    /**
     * Decodes as UTF-8 and re-adds '\n' after every line, including the last, so "a\nb" comes back
     * as "a\nb\n". An empty stream gives "", and a failure mid-read returns the lines gathered so
     * far.
     */
    public static String convertStreamToString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        String line = null;
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            while((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            Logger2.getLogger().log("convertStreamToString exception:" + e.toString());
        } finally {
            if (reader != null) {
                try {
                    // Closing the BufferedReader also closes the InputStreamReader and the stream
                    // it wraps.
                    reader.close();
                } catch (IOException e) {
                    Logger2.getLogger().log("convertStreamToString IOException:" + e.toString());
                }
            }

        }

        return sb.toString();
    }

    // Only the first five lines of /proc/meminfo are read, comma-separated.
    public static String getSysProcMemInfo() {
        FileReader fr = null;
        BufferedReader br = null;
        StringBuilder meminfo = new StringBuilder();
        String line = null;
        int lines = 0;

        try {
            // If opening or reading fails, whatever was collected is returned, possibly "".
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8192);

            // readLine runs before the counter test, so a sixth line is read and dropped; the
            // counter lets exactly five lines through. The result looks like
            // "line1,line2,...,line5," with a trailing comma.
            while((line = br.readLine()) != null && lines++ < 5) {
                meminfo.append(line);
                meminfo.append(",");
            }
        } catch (Exception e) {
            Logger2.getLogger().log("getSysProcMemInfo exception:" + e.toString());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }

                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Logger2.getLogger().log("fr or br close exception:" + e.toString());
            }

        }

        return meminfo.toString();
    }

    /**
     * Returns "" when the file cannot be opened or read, never null, so callers can call string
     * methods on it directly.
     */
    public static String readFileText(String filePath) {
        String fileText = "";
        File textFile = new File(filePath);
        FileInputStream inputStream = null;

        try {
            try {
                inputStream = new FileInputStream(textFile);
                fileText = convertStreamToString(inputStream);
            } catch (Exception e) {
                Logger2.getLogger().log("getStringFromFile exception:" + e.toString());
            }

            return fileText;
        } finally {
            // The stream is closed in finally after the return value has already been computed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger2.getLogger().log("getStringFromFile IOException:" + e.toString());
                }
            }

        }
    }

    /**
     * Returns false only when the switch is on and total, available or free memory is at or below
     * its threshold. Every other path, including empty input and errors, returns true.
     */
    public static boolean isSystemMemoryEnough() {
        try {
            if (systemMemoryCheckEnabled != SYSTEM_MEMORY_CHECK_ON) {
                Logger2.getLogger().log("MemoryInfoUtils::not use system memory info");
                return true;
            }

            String sysMemInfo = getSysProcMemInfo();
            String memInfo = sysMemInfo;
            if (sysMemInfo != null && !sysMemInfo.isEmpty()) {
                // Each find matches one field through the alternation, so only that field's group
                // is non-null. A repeated field overwrites an earlier value, and a field outside
                // the five lines read stays -1.
                Pattern memoryGainPattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                // Kept at -1 when missing. The conversion below preserves the negative value, and
                // the zero lower bound then stops it from being flagged.
                double totalMemory = -1.0;
                double availableMemory = -1.0;
                double freeMemory = -1.0;
                if (memoryGainPattern != null) {
                    Matcher memoryGainMatcher = memoryGainPattern.matcher(memInfo);
                    if (memoryGainMatcher != null) {
                        double buffersMemory = -1.0;
                        double cachedMemory = -1.0;

                        while(memoryGainMatcher.find()) {
                            if (memoryGainMatcher.group(1) != null) {
                                totalMemory = Long.parseLong(memoryGainMatcher.group(1));
                            }

                            if (memoryGainMatcher.group(2) != null) {
                                freeMemory = Long.parseLong(memoryGainMatcher.group(2));
                            }

                            if (memoryGainMatcher.group(3) != null) {
                                availableMemory = Long.parseLong(memoryGainMatcher.group(3));
                            }

                            if (memoryGainMatcher.group(4) != null) {
                                buffersMemory = Long.parseLong(memoryGainMatcher.group(4));
                            }

                            if (memoryGainMatcher.group(5) != null) {
                                cachedMemory = Long.parseLong(memoryGainMatcher.group(5));
                            }
                        }

                        // kB to MB, rounded to two decimals
                        double totalMemoryTemp = totalMemory < 0 ? totalMemory : Math.round(totalMemory / 1024.0 * 100.0) / 100.0;
                        double availableMemoryTemp = availableMemory < 0 ? availableMemory : Math.round(availableMemory / 1024.0 * 100.0) / 100.0;
                        double freeMemoryTemp = freeMemory < 0 ? freeMemory : Math.round(freeMemory / 1024.0 * 100.0) / 100.0;
                        // Buffers and cached memory are only logged; they take part in no
                        // threshold comparison.
                        double buffersMemoryTemp = Math.round(buffersMemory / 1024.0 * 100.0) / 100.0;
                        double cachedMemoryTemp = Math.round(cachedMemory / 1024.0 * 100.0) / 100.0;
                        Logger2.getLogger().log("MemoryInfoUtils::sysMemoryInfo:" + totalMemoryTemp + "," + availableMemoryTemp + "," + freeMemoryTemp + "," + buffersMemoryTemp + "," + cachedMemoryTemp);
                        HashMap<String, Object> sysMemMap = new HashMap<>();
                        boolean totalIsEnough = true;
                        boolean availIsEnough = true;
                        boolean freeIsEnough = true;
                        // For example, MemTotal 1875000 kB becomes 1875000/1024 = 1831.0546875,
                        // rounded to 1831.05 MB. Against a threshold of 2048 that is flagged, and
                        // the value is recorded in the map.
                        if (totalMemoryTemp >= MIN_SYSTEM_MEMORY_MB && totalMemoryTemp <= systemTotalThreshold) {
                            totalIsEnough = false;
                            sysMemMap.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                            sysMemMap.put("ad_sys_mem_total_not_enough", totalMemoryTemp);
                        }

                        if (availableMemoryTemp >= MIN_SYSTEM_MEMORY_MB && availableMemoryTemp <= systemAvailableThreshold) {
                            availIsEnough = false;
                            sysMemMap.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                            sysMemMap.put("ad_sye_mem_avai_not_enough", availableMemoryTemp);
                        }

                        if (freeMemoryTemp >= MIN_SYSTEM_MEMORY_MB && freeMemoryTemp <= systemFreeThreshold) {
                            freeIsEnough = false;
                            sysMemMap.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                            sysMemMap.put("ad_sys_mem_free_not_enough", freeMemoryTemp);
                        }

                        // The event is sent whenever the feature switch is on, whether or not
                        // anything was flagged. Flag entries are present only for flagged
                        // readings, while raw values and trip and device context are always added.
                        if (FeatureSwitch.isEnabled()) {
                            sysMemMap.put("ad_sys_mem_info_detection", "true");
                            sysMemMap.put("ad_sys_mem_total", totalMemoryTemp);
                            sysMemMap.put("ad_sys_mem_available", availableMemoryTemp);
                            sysMemMap.put("ad_sys_mem_free", freeMemoryTemp);
                            sysMemMap.put("device_model", DeviceInfo.getModel());
                            sysMemMap.put("order_id", TripInfo.orderId);
                            sysMemMap.put("driver_state", TripInfo.driverState);
                            sysMemMap.put("is_back_ground", DeviceInfo.isBackground());
                            Omega.trackEvent("pub_sensor_register_failed_bt", sysMemMap);
                        }

                        // A single flagged reading is enough to report the system as short of
                        // memory.
                        if (!totalIsEnough || !availIsEnough || !freeIsEnough) {
                            Logger2.getLogger().log("MemoryInfoUtils::sysMemory is not enough:" + totalMemoryTemp + "," + availableMemoryTemp + "," + freeMemoryTemp);
                            return false;
                        }
                    } else {
                        Logger2.getLogger().log("MemoryInfoUtils::matcher is null");
                    }
                } else {
                    Logger2.getLogger().log("MemoryInfoUtils::pattern is null");
                }
            } else {
                Logger2.getLogger().log("MemoryInfoUtils::procMemInfo is null or empty");
            }
        } catch (Throwable e) {
            // Catching Throwable means that any parsing, reflection or tracking failure, even an
            // Error, leaves the result as true.
            Logger2.getLogger().log("systemMemoryIsEnough throwable e:" + e.toString());
        }

        return true;
    }

    /**
     * Follows the same pattern as the system check over six process readings; used heap and vmSize
     * are logged but never compared.
     */
    public static boolean isAppMemoryEnough() {
        try {
            if (appMemoryCheckEnabled != APP_MEMORY_CHECK_ON) {
                Logger2.getLogger().log("MemoryInfoUtils::not use app memory");
                return true;
            }

            double maxVmHeapSize = (double)getMaxVmHeapSize();
            double totalVmHeapSize = (double)getTotalVmHeapSize();
            double freeVmHeapSize = (double)getFreeVmHeapSize();
            double usedVmHeapSize = (double)getUsedVmHeapSize();
            double nativeHeapAllocatedSize = (double)getNativeHeapAllocatedSize();
            double nativeHeapSize = (double)getNativeHeapSize();
            double nativeHeapFreeSize = (double)getNativeHeapFreeSize();
            // vmSize comes in kB from the status file and is -1 when unavailable.
            double vmSize = (double)getVmSize();
            // bytes to MB, rounded to two decimals; vmSize stays in kB
            double maxVmHeapSizeTemp = Math.round(maxVmHeapSize / 1048576.0 * 100.0) / 100.0;
            double totalVmHeapSizeTemp = Math.round(totalVmHeapSize / 1048576.0 * 100.0) / 100.0;
            double freeVmHeapSizeTemp = Math.round(freeVmHeapSize / 1048576.0 * 100.0) / 100.0;
            double usedVmHeapSizeTemp = Math.round(usedVmHeapSize / 1048576.0 * 100.0) / 100.0;
            double nativeHeapAllocatedSizeTemp = Math.round(nativeHeapAllocatedSize / 1048576.0 * 100.0) / 100.0;
            double nativeHeapSizeTemp = Math.round(nativeHeapSize / 1048576.0 * 100.0) / 100.0;
            double nativeHeapFreeSizeTemp = Math.round(nativeHeapFreeSize / 1048576.0 * 100.0) / 100.0;
            // vmSize is already whole, so this rounding leaves it unchanged, for example 1234567
            // stays 1234567.0, still in kB.
            double vmSizeTemp = Math.round(vmSize * 100.0) / 100.0;
            Logger2.getLogger().log("MemoryInfoUtils::appMemoryInfo:" + maxVmHeapSizeTemp + "," + totalVmHeapSizeTemp + "," + freeVmHeapSizeTemp + "," + usedVmHeapSizeTemp + "," + nativeHeapAllocatedSizeTemp + "," + nativeHeapSizeTemp + "," + nativeHeapFreeSizeTemp + "," + vmSizeTemp);
            HashMap<String, Object> appMemMap = new HashMap<>();
            boolean vmHeapLimitIsEnough = true;
            boolean totalVmHeapIsEnough = true;
            boolean freeVmHeapIsEnough = true;
            boolean nativeHeapAllocatedIsEnough = true;
            boolean nativeHeapIsEnough = true;
            boolean nativeHeapFreeIsEnough = true;
            // The comparison is inclusive. For example, maxMemory 268435456 bytes is 256.0 MB,
            // which a limit threshold of 256 flags while 255 does not.
            if (maxVmHeapSizeTemp >= MIN_APP_MEMORY_MB && maxVmHeapSizeTemp <= vmHeapSizeLimitThreshold) {
                vmHeapLimitIsEnough = false;
                appMemMap.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                appMemMap.put("ad_vm_heap_limit_not_enough", maxVmHeapSizeTemp);
            }

            if (totalVmHeapSizeTemp >= MIN_APP_MEMORY_MB && totalVmHeapSizeTemp <= totalVmHeapThreshold) {
                totalVmHeapIsEnough = false;
                appMemMap.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                appMemMap.put("ad_total_vm_heap_not_enough", totalVmHeapSizeTemp);
            }

            if (freeVmHeapSizeTemp >= MIN_APP_MEMORY_MB && freeVmHeapSizeTemp <= freeVmHeapThreshold) {
                freeVmHeapIsEnough = false;
                appMemMap.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                appMemMap.put("ad_vm_free_mem_not_enough", freeVmHeapSizeTemp);
            }

            // Allocated native heap is compared with the same at-or-below rule, so a small
            // allocation counts as not enough.
            if (nativeHeapAllocatedSizeTemp >= MIN_APP_MEMORY_MB && nativeHeapAllocatedSizeTemp <= nativeHeapAllocThreshold) {
                nativeHeapAllocatedIsEnough = false;
                appMemMap.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                appMemMap.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocatedSizeTemp);
            }

            if (nativeHeapSizeTemp >= MIN_APP_MEMORY_MB && nativeHeapSizeTemp <= nativeHeapThreshold) {
                nativeHeapIsEnough = false;
                appMemMap.put("ad_nati_heap_status", "native_heap_size_not_enough");
                appMemMap.put("ad_nati_heap_not_enough", nativeHeapSizeTemp);
            }

            if (nativeHeapFreeSizeTemp >= MIN_APP_MEMORY_MB && nativeHeapFreeSizeTemp <= nativeHeapFreeThreshold) {
                nativeHeapFreeIsEnough = false;
                appMemMap.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                appMemMap.put("ad_nati_heap_free_not_enough", nativeHeapFreeSizeTemp);
            }

            // As in the system check, the event goes out whenever the switch is on, carrying raw
            // values plus any flag entries.
            if (FeatureSwitch.isEnabled()) {
                appMemMap.put("ad_app_mem_info_detection", "true");
                appMemMap.put("ad_app_mem_vm_heap_limit", maxVmHeapSizeTemp);
                appMemMap.put("ad_app_mem_total_vm_heap", totalVmHeapSizeTemp);
                appMemMap.put("ad_app_mem_free_vm_heap", freeVmHeapSizeTemp);
                appMemMap.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedSizeTemp);
                appMemMap.put("ad_app_mem_nati_heap", nativeHeapSizeTemp);
                appMemMap.put("ad_app_mem_nati_heap_free", nativeHeapFreeSizeTemp);
                appMemMap.put("device_model", DeviceInfo.getModel());
                appMemMap.put("order_id", TripInfo.orderId);
                appMemMap.put("driver_state", TripInfo.driverState);
                appMemMap.put("is_back_ground", DeviceInfo.isBackground());
                Omega.trackEvent("pub_sensor_register_failed_bt", appMemMap);
            }

            // Any one of the six flags makes the process count as short of memory; the log line
            // repeats every value for diagnosis.
            if (!vmHeapLimitIsEnough || !totalVmHeapIsEnough || !freeVmHeapIsEnough || !nativeHeapAllocatedIsEnough || !nativeHeapIsEnough || !nativeHeapFreeIsEnough) {
                Logger2.getLogger().log("MemoryInfoUtils::app memory not enough:" + maxVmHeapSizeTemp + "," + totalVmHeapSizeTemp + "," + freeVmHeapSizeTemp + "," + usedVmHeapSizeTemp + "," + nativeHeapAllocatedSizeTemp + "," + nativeHeapSizeTemp + "," + nativeHeapFreeSizeTemp + "," + vmSizeTemp);
                return false;
            }
        } catch (Throwable e) {
            // Errors from the getters or the tracker are logged, and the method falls through to
            // return true.
            Logger2.getLogger().log("appMemoryIsEnough throwable e:" + e.toString());
        }

        return true;
    }

    // config: [0] system check switch, [1] total, [2] available, [3] app check switch, [4] free,
    // [5] vm heap limit, [6] total vm heap, [7] free vm heap, [8] native alloc, [9] native heap, [10] native free
    public static boolean applyMemoryInfoConfig(double[] config) {
        // Requires a non-null array of at least 11 entries; extra entries are ignored. The fields
        // are overwritten before the checks so both see the new values, and the values persist for
        // later direct calls.
        if (config != null && config.length >= 11) {
            systemMemoryCheckEnabled = config[0];
            systemTotalThreshold = config[1];
            systemAvailableThreshold = config[2];
            appMemoryCheckEnabled = config[3];
            systemFreeThreshold = config[4];
            vmHeapSizeLimitThreshold = config[5];
            totalVmHeapThreshold = config[6];
            freeVmHeapThreshold = config[7];
            nativeHeapAllocThreshold = config[8];
            nativeHeapThreshold = config[9];
            nativeHeapFreeThreshold = config[10];
            // Both checks run even when the first fails, so each logs and may send its own event.
            boolean sysMemIsEnough = isSystemMemoryEnough();
            boolean appMemIsEnough = isAppMemoryEnough();
            Logger2.getLogger().log("MemoryInfoUtils::sysMemIsEnough:" + sysMemIsEnough + ",appMemIsEnough:" + appMemIsEnough);
            return sysMemIsEnough && appMemIsEnough;
        } else {
            // A null or short array leaves the previous settings in place and reports true without
            // running either check.
            Logger2.getLogger().log("MemoryInfoUtils::memoryInfoConfig is error");
            return true;
        }
    }
}
