/*
 * Mutable holder for one guide's display state, all in public fields with no checks: identity and
 * business type, step position and images, the response card, and flags for completion, skipping,
 * dismissal and visibility.
 */
package app.guide;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

public class GuideState {
    
    public String guideId;
    public BIZ_TYPE bizType;
    public String title;
    
    public int totalSteps;
    public int stepIndex;
    public List<String> imageUrls;
    
    public GuideResponseResult.Card card;
    
    public boolean isCompleted;
    public boolean isSkippable;
    public boolean isDismissed;
    
    public boolean isVisible;
    public int retryCount;
}
