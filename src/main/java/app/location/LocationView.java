/*
 * Adds to LoadingState the string LiveData that LocationPresenterImpl fills with show, hide and
 * success signals.
 */
package app.location;

import androidx.lifecycle.MutableLiveData;
import app.mvp.loading.LoadingState;

/********************
 VIEW DEFINITION
 ********************/
public interface LocationView extends LoadingState {
    MutableLiveData<String> getShowLoading();

    MutableLiveData<String> getHideLoading();

    MutableLiveData<String> getSuccessMessage();
}
