/*
 * A presenter bound to a TransportContract that adds title, retry and logout operations.
 */
package com.mibeza.transportlibrary.network.contract.transport;

import app.mvp.loading.Presenter;

public interface TransportView extends Presenter<TransportContract> {

    void getTitle();

    void logout();

    void onRetry();

    void setTitle(String str);
}
