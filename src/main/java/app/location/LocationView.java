package app.location;

import androidx.lifecycle.m;

import app.mvp.loading.LoadingState;

/********************
 VIEW DEFINITION
 ********************/
public interface LocationView extends LoadingState {
    /**
     * Each loading signal carries a fixed word, "show" or "hide", pushed by the presenter.
     */
    m<String> getShowLoading();

    m<String> getHideLoading();

    m<String> getSuccessMessage();
}
