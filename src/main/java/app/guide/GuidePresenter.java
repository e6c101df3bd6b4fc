package app.guide;

import com.didi.safety.onesdk.business.PresenterConfig;

/**
 * Contract for a guide screen presenter: lifecycle callbacks, refreshing the guide, and supplying
 * its configuration and title.
 */
public interface GuidePresenter {

    void onResume();
    void onPause();
    void onDestroy();

    void refreshGuide();
    PresenterConfig getPresenterConfig();
    String getTitle();
}
