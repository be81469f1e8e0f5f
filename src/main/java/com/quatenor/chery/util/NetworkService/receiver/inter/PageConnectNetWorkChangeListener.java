/*
 * Callbacks for connectivity changes; netWorkIsChanged receives modeWifi (0) or modeMobile (1) to
 * tell which single network is connected.
 */
package com.quatenor.chery.util.NetworkService.receiver.inter;

public interface PageConnectNetWorkChangeListener {
    public final static int modeWifi = 0;
    public final static int modeMobile = 1;

    void netWorkIsConnect();

    void netWorkIsNotConnect();

    void netWorkIsChanged(int mode);
}
