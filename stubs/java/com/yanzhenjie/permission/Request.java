// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): one permission request of an activity.
// start() answers at once when everything is granted; otherwise, if the user denied some before and a
// RationaleListener is set, that listener decides first; then the system is asked (through a headless
// fragment that receives the answer) and the PermissionListener hears the result.
package com.yanzhenjie.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {

    private static final String TAG = "AndPermission.request";

    private final FragmentActivity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private PermissionListener callback;
    private RationaleListener rationaleListener;

    Request(FragmentActivity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request callback(PermissionListener callback) {
        this.callback = callback;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public void start() {
        List<String> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onSucceed(requestCode, Arrays.asList(permissions));
            }
            return;
        }
        boolean explain = false;
        for (String p : denied) {
            explain |= activity.shouldShowRequestPermissionRationale(p);
        }
        if (explain && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void resume() {
                    ask(denied);
                }

                @Override
                public void cancel() {
                    report();
                }
            });
        } else {
            ask(denied);
        }
    }

    private void ask(List<String> denied) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.request = this;
        fragment.toAsk = denied.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /** Tells the callback how things stand now. */
    void report() {
        List<String> denied = denied(activity, permissions);
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onSucceed(requestCode, Arrays.asList(permissions));
        } else {
            callback.onFailed(requestCode, denied);
        }
    }

    static List<String> denied(FragmentActivity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /** Asks the system for the permissions once it is added, then reports and removes itself. */
    public static class PermissionFragment extends Fragment {
        Request request;
        String[] toAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // recreated by the system without its request: nothing to ask
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toAsk, 1);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.report();
            }
        }
    }
}
