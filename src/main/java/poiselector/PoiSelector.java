/*
 * Launches the address picker for a result. The theme given to create is stored once and sent with
 * every launch, together with the caller's selection parameters. The same theme also supplies the
 * page animations applied after the launch.
 */
package poiselector;

import android.app.Activity;
import android.content.Intent;

import com.sdk.address.address.AddressException;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.poibase.PoiSelectParam;

/**
 * Opens the POI picker page for a result. The picker answers RESULT_OK once the picked address is
 * saved.
 */
public class PoiSelector {
    public static final String ACTION_SELECT_POI = "com.sdk.address.action.SELECT_POI";
    public static final String EXTRA_PARAM = "ExtraAddressParam";
    public static final String EXTRA_THEME = "ExtraAddressTheme";

    private final DidiAddressTheme theme;

    private PoiSelector(DidiAddressTheme theme) {
        this.theme = theme;
    }

    public static PoiSelector create(Activity activity, DidiAddressTheme theme) {
        return new PoiSelector(theme);
    }

    /**
     * Throws AddressException when no picker page is installed.
     */
    public void goToSelectPoi(Activity activity, PoiSelectParam<?, ?> param, int requestCode, boolean animate)
            throws AddressException {
        // Restricting resolution to the app's own package means only a picker inside this app can
        // answer the action.
        Intent intent = new Intent(ACTION_SELECT_POI).setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_PARAM, param);
        intent.putExtra(EXTRA_THEME, theme);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            throw new AddressException("no POI picker for " + ACTION_SELECT_POI);
        }
        activity.startActivityForResult(intent, requestCode);
        // overridePendingTransition has to follow startActivityForResult directly; a null theme
        // keeps the default transition.
        if (animate && theme != null) {
            activity.overridePendingTransition(theme.enterPageAnim, theme.exitPageAnim);
        }
    }
}
