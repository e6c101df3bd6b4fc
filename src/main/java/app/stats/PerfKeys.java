/*
 * Shared tag and event-name strings; interface fields are implicitly public, static and final.
 */
package app.stats;

public interface PerfKeys {
    String TIME_TAG = "timec";
    String CPU_TAG = "cpu";
    String MEM_TAG = "mem";
    String KEY_MODULE_TAG = "key_module_tag";

    String AOE_INIT_EVENT = "aoe_event_init";
    String AOE_RELEASE_EVENT = "aoe_event_release";
}
