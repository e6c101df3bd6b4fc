// Stands in for the safety SDK's bridge listener (safetysdk): messages and links from the safety pages.
package safetysdk;

import org.json.JSONObject;

public interface SafetyBridgeListener {
    void onMessage(JSONObject jsonObject);

    void onOpenUrl(String url);
}
