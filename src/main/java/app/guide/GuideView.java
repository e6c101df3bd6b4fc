/*
 * Contract for a guide view: it supplies its layout, reacts to configuration changes and applies
 * colours taken from a guide response.
 */
package app.guide;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

/**
 * 引导界面视图接口
 */
public interface GuideView {

    /**
     * Must return a layout resource id, which the annotation lets lint check.
     */
    @LayoutRes
    int getLayout();
    void onConfigurationChanged(Configuration newConfig);
    void setViewColor(GuideResponseResult.ViewColor color);
}
