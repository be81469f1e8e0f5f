/*
 * Shows a web page inside the fragment and decides which links stay in it. configViews() first
 * applies the settings in initWeb() and then loads the information page under AppHttpUrl.CHERY_H5.
 * It also installs a WebViewClient whose callbacks do four things: keep links on that site inside
 * the WebView and hand other links to outside apps, cancel pages with SSL errors, and pass
 * AppHttpUrl.URL to the page script after each load. On HTTP status 601 they send the user to the
 * login screen.
 */
package com.quatenor.chery.chery.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quatenor.chery.R;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.util.MySharedPreference;

public class CherySelectCarFragment extends BaseFragment {
    private android.webkit.WebView informationWeb;

    @Override
    protected void findViews() {
        informationWeb = (WebView) findById(R.id.information_web);
    }

    @Override
    protected void configViews() {
        initWeb();
        informationWeb.loadUrl(AppHttpUrl.CHERY_H5+"/information");
        informationWeb.setWebViewClient(new WebViewClient() {

            // Always returns true, so the WebView never follows a link by itself and this method
            // alone decides. A link with the same host and scheme as CHERY_H5 loads here, any
            // other link goes to an ACTION_VIEW intent, and if no app can handle it the tap does
            // nothing.
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器

                if (isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有可打开该链接的应用
                    }
                }

                return true;

            }

            @Override

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Cancelling stops the load of any page whose certificate fails its checks,
                // instead of proceeding.
                handler.cancel();

            }

            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

                System.out.println(">>>url>>" + url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // Runs after every finished page, including pages reached through links, and calls
                // the page's getappurl function with AppHttpUrl.URL; the page must define that
                // function to receive the value.
                view.loadUrl("javascript:getappurl('" + AppHttpUrl.URL+"')");

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Status 601 forces a new login: the stored accessToken is emptied and
                    // LoginActivity is started. When the preference isLoginActivity holds
                    // LoginActivity, both the toast and the redirect are skipped.
                    if (errorResponse.getStatusCode() == 601) {
                        if(!(MySharedPreference.get("isLoginActivity", "").equals("LoginActivity"))) {
                            Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
                            MySharedPreference.save("accessToken", "");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        WebSettings settings = informationWeb.getSettings();
        // LOAD_NO_CACHE makes every load fetch from the network, so changes to the pages show at
        // once.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);//是否可以缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//不显示webview缩放按钮
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images, following the WebView's own rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);  //打开dom元素的缓存
        settings.setJavaScriptEnabled(true);
        // Makes the host activity reachable from page scripts under the name android;
        // configViews() calls initWeb() before loadUrl, so the interface is in place for the first
        // page.
        informationWeb.addJavascriptInterface(getActivity(), "android");
        informationWeb.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Compares only host and scheme, both ignoring case. A link that differs only in path or
     * letter case matches, while one with another scheme (http against https) or another host does
     * not. If CHERY_H5 has no host or no scheme, nothing matches and every link leaves the app.
     */
    private static boolean isAppPage(String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(AppHttpUrl.CHERY_H5);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chery_select_car;
    }
}
