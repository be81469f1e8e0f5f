/*
 * Loads and submits return-visit records for the lead whose id is stored in MySharedPreference
 * under "leadUniqueId", using "-1" when none is stored. getDrivingInfo sends a GET and
 * submitReturnRecord sends a POST through AsyncHttpClientUtil. Each calls showDialog before the
 * request and dismissDialog in both callbacks. Gson parses a successful response into a bean,
 * which reaches the host only when it is a ReturnRecordActivity. An error code of 603 re-issues
 * the same call with the same arguments, and any other failure goes to showMsg.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quatenor.chery.bean.GenJinBean;
import com.quatenor.chery.bean.GetDrivingInfoBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SubmitRecordBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.ReturnRecordActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class GetDrivingInfoController extends BaseController {
    /**
     * Used only as the log tag when a response fails to parse.
     */
    private String TAG = "GetDrivingInfoController";

    public GetDrivingInfoController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getDrivingInfo() {
        showDialog();
        // The lead id is appended unencoded as uniqueLeadId, so with no stored id the request asks
        // for uniqueLeadId=-1.
        String uri = AppHttpUrl.URL + "getReturnVisitInfo?uniqueLeadId=" + MySharedPreference.get("leadUniqueId", "-1");
        AsyncHttpClientUtil.get(uri, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    getDrivingInfo();
                } else {
                    showMsg(msg);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            // Gson returns null for an empty body, so the activity is not called; a malformed body
            // throws and is only logged at debug level.
            GetDrivingInfoBean returnRecordBean = new Gson().fromJson(data, GetDrivingInfoBean.class);
            if (returnRecordBean != null) {
                if (mBaseActivity instanceof ReturnRecordActivity) {
                    ((ReturnRecordActivity) mBaseActivity).dealGetDrivingInfoData(returnRecordBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

    /**
     * noteTime and reservationTime are expected as yyyy-MM-dd dates, and ifReserve is sent
     * unchanged as isReservation.
     */
    public void submitReturnRecord(final String filePath, final String content, final String noteTime, final String reservationTime, final int ifReserve) {
        showDialog();
        String url = AppHttpUrl.URL + "follow/leadRecord";

        Map map = new HashMap();
        map.put("leadUniqueId", MySharedPreference.get("leadUniqueId", "-1"));
        map.put("content", content);
        // When StringUtils.isNull reports a date as empty, nextTime or inviteTime is left out of
        // the request rather than sent blank.
        if (!StringUtils.isNull(noteTime)) {
            map.put("nextTime", TimeUtils.stringToTime(noteTime, "yyyy-MM-dd"));
        }
        if (!StringUtils.isNull(reservationTime)) {
            map.put("inviteTime", TimeUtils.stringToTime(reservationTime, "yyyy-MM-dd"));
        }
        map.put("isReservation", ifReserve);
        // Config.Duration is static shared state, so whatever value it holds at call time is what
        // gets sent.
        map.put("duration", Config.Duration);


        GenJinBean genJinBean = new GenJinBean();

        // The recording path is set only when neither Config.path nor filePath equals the empty
        // string; otherwise the GenJinBean is serialised with its recording unset.
        if (!Config.path.equals("") && !"".equals(filePath)) {
            genJinBean.setLuyin(filePath);
        }

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        map.put("attachment", gson.toJson(genJinBean));

        AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealSubmitData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                // A 603 here re-sends the same submission with no retry limit.
                if (errorCode == 603) {
                    submitReturnRecord(filePath, content, noteTime, reservationTime, ifReserve);
                } else {
                    showMsg(msg);
                }
            }
        });
    }


    private void dealSubmitData(String data) {
        try {
            // Same parsing rules as dealData: a null bean is dropped and a parse exception is only
            // logged.
            SubmitRecordBean returnRecordBean = new Gson().fromJson(data, SubmitRecordBean.class);
            if (returnRecordBean != null) {
                if (mBaseActivity instanceof ReturnRecordActivity) {
                    ((ReturnRecordActivity) mBaseActivity).dealSubmitData(returnRecordBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
