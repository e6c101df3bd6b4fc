/*
 * Declares what a departure-confirmation screen must provide to the code that drives it. This
 * covers the confirm toggle, loading, refresh and progress indicators, and toasts. It also covers
 * result, title and subtitle text, and showing POIs, common and favorite places, recommendations,
 * tips and empty states. Only the implementing class decides how each call appears.
 */
package com.sdk.address.address.confirm.departure;

import androidx.annotation.Nullable;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsBarInfo;
import com.sdk.poibase.model.recsug.TipsInfo;

public interface DepartureConfirmView {

    String getString(int stringId);

    void setConfirmEnabled(boolean enable);

    void hideKeyboard();

    /**
     * Lets callers check this before they update views that may no longer be attached.
     */
    boolean isFragmentDetached();

    void setLoadingState(boolean isLoading);

    void setSubtitle(String text);

    void onStationClick();

    void onPoiSelected(int requestCode, RpcPoiBaseInfo poi);

    void showTitle(String title);

    void showEmptyView();

    void showTipsBar(TipsBarInfo info, String id);

    void showTips(TipsInfo info);

    void showCommonPoi(RpcCommonPoi poi);

    void showFavoritePoi(RpcCommonPoi poi);

    /**
     * text is annotated nullable, so implementations must accept null.
     */
    void showNotice(boolean isShow, @Nullable String text);

    void showPoi(RpcPoi poi);

    void showEmpty();

    void showRecSug(boolean hasData, RpcRecSug recSug);

    void showToastError(String message);

    void showToastErrorV2(String message);

    void showToastComplete(String message);

    void showLoading();

    void setRefreshing(boolean enable);

    void dismissProgressDialogV2();

    void showProgressDialogV2(String msg, boolean cancelable);

    void showResult(boolean isSuccess, String message, boolean retry);

    /**
     * Same as the one-argument toast, plus a backToHome flag.
     */
    void showToastError(String message, boolean backToHome);
}
