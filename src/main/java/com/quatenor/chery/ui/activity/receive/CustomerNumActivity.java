/*
 * Lets the user record a party size of one to six, or pick a reason from a server-supplied list,
 * and posts that choice to the addExhibition endpoint. onCreate binds the views and fetches the
 * reason types into typeList. Tapping one of the six number views stores the count and posts it at
 * once. The next button opens a bottom popup whose wheel writes the chosen index into num, and its
 * OK button then posts that reason. A count post that succeeds opens NewReceptionActivity and
 * closes this screen, a reason post that succeeds only closes it, and both requests start again
 * when the failure code is 603.
 */
package com.quatenor.chery.ui.activity.receive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.LeadReasonTypeBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomerNumActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_btnNext)
    Button tvBtnNext;
    /**
     * Party size from the last tapped number view, 1 to 6; it stays 0 until one is tapped and is
     * sent only with count posts.
     */
    int number = 0;

    /**
     * Reason types from the last load; it is emptied once a response parses as JSON, so it stays
     * empty when the server reports failure, which showPopWin checks before opening.
     */
    List<LeadReasonTypeBean> typeList = new ArrayList<>();

    /**
     * The popup, its inflated content and the animated root inside it; the popup and content are
     * built on the first open and reused afterwards.
     */
    PopupWindow pw;
    View v;
    View root;
    /**
     * Index into typeList last reported by the popup wheel; it keeps its value between openings
     * and picks the entry that reason posts send.
     */
    int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_customer_num);
        ButterKnife.bind(this);
        titleName.setText("客户人数");
        // Loads the reason types up front so the popup has entries before the next button is
        // pressed.
        inValidCollection();
    }
    /**
     * Fetches the reason types, with a progress dialog shown until either callback returns.
     */
    void inValidCollection(){
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL+"inValidCollection", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                System.out.print("----result"+data);
                try {
                    JSONObject obj=new JSONObject(data);
                    typeList.clear();
                    if(obj.getString("success").equals("true")){
                        Gson gson=new Gson();
                        Type type=new TypeToken<ArrayList<LeadReasonTypeBean>>(){}.getType();
                        // The value of result.leadReasonType is read as text and Gson parses that
                        // text into a list of LeadReasonTypeBean.
                        typeList=gson.fromJson(obj.getJSONObject("result").getString("leadReasonType"),type);
                        // Gson returns null for JSON null text, so this falls back to an empty
                        // list to keep later size checks from throwing.
                        if(typeList==null){
                            typeList=new ArrayList<>();
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                dismissDialog();
            }
            @Override
            public void onFailure(int errCode, String msg) {
                dismissDialog();
                // Code 603 sends the same request again; any other failure code leaves typeList as
                // it was.
                if(errCode== 603){
                    inValidCollection();
                }
            }
        });

    }
    /**
     * One handler for every bound clickable view: title taps do nothing, the close icon finishes,
     * the number views choose a count and the next button opens the reason picker.
     */
    @OnClick({R.id.title_name, R.id.img_sc, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6,R.id.tv_btnNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_name:
                break;
            case R.id.img_sc:
                finish();
                break;
            case R.id.tv_1:
                // Each number case marks only its own view as selected among tv1 to tv6 and then
                // posts at once; for a tap on tv_3, number becomes 3 and the body sends number=3
                // with exhibitionType 1.
                number=1;
                isSelect(tv1);
                noSelect(tv2);
                noSelect(tv3);
                noSelect(tv4);
                noSelect(tv5);
                noSelect(tv6);
                // Type 1 makes addExhibition send number rather than a reason; num is passed only
                // so a retry repeats the same call.
                addExhibition(1,num,1);
                break;
            case R.id.tv_2:
                number=2;
                isSelect(tv2);
                noSelect(tv1);
                noSelect(tv3);
                noSelect(tv4);
                noSelect(tv5);
                noSelect(tv6);
                addExhibition(1,num,1);
                break;
            case R.id.tv_3:
                number=3;
                isSelect(tv3);
                noSelect(tv2);
                noSelect(tv1);
                noSelect(tv4);
                noSelect(tv5);
                noSelect(tv6);
                addExhibition(1,num,1);
                break;
            case R.id.tv_4:
                number=4;
                isSelect(tv4);
                noSelect(tv2);
                noSelect(tv3);
                noSelect(tv1);
                noSelect(tv5);
                noSelect(tv6);
                addExhibition(1,num,1);
                break;
            case R.id.tv_5:
                number=5;
                isSelect(tv5);
                noSelect(tv2);
                noSelect(tv3);
                noSelect(tv4);
                noSelect(tv1);
                noSelect(tv6);
                addExhibition(1,num,1);
                break;
            case R.id.tv_6:
                number=6;
                isSelect(tv6);
                noSelect(tv2);
                noSelect(tv3);
                noSelect(tv4);
                noSelect(tv5);
                noSelect(tv1);
                addExhibition(1,num,1);
                break;
            case R.id.tv_btnNext:
                showPopWin();
                break;
        }
    }
    private void isSelect(TextView textView){
        textView.setSelected(true);
    }
    private void noSelect(TextView textView){
        textView.setSelected(false);
    }
    /**
     * Builds the wheel's display names in typeList order, so a wheel index maps straight back to a
     * typeList entry.
     */
    private void pwInvaild(){
        List<String> list=new ArrayList<>();
        for (LeadReasonTypeBean item:typeList
             ) {
            list.add(item.getName());
        }
        // The full-window popup is built on the first call only; later calls reuse it but rebind
        // the wheel data and both buttons.
        if (pw == null) {
            Context context = this.getApplicationContext();
            v = LayoutInflater.from(context).inflate(R.layout.pw_invalid_num, null);
            pw = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, true);
            // A background drawable is set so that the outside-touch setting takes effect.
            pw.setBackgroundDrawable(new BitmapDrawable());
            pw.setOutsideTouchable(true);
        }
        // root is the view that the show and dismiss animations slide.
        root = v.findViewById(R.id.lay_root);
        LoopView loopView=v.findViewById(R.id.loopView);
        loopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                num=item;
            }
        });
        loopView.setDataList(list);
        v.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWin();
            }
        });
        // OK posts the reason at index num as a type -1 request with exhibitionType 2, then slides
        // the popup away without waiting for the response.
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeList.get(num).getValue();
                addExhibition(-1,num,2);
                dismissPopWin();
            }
        });
    }

    /**
     * Refuses to open when no reason types are loaded and shows an error toast, because both the
     * wheel and the OK handler index into typeList.
     */
    public void showPopWin() {
        if(typeList.size()==0){
            Tools.showToast(getApplicationContext(),"数据获取错误");
            return;
        }
        pwInvaild();
        // Y moves from 1 to 0 of root's own height, so the content starts one full height lower
        // and slides up into place over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        // The popup is shown before the animation starts, so root is on screen when the animation
        // begins.
        pw.showAtLocation(tvBtnNext, Gravity.BOTTOM, 0, 0);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        root.startAnimation(animation);
    }

    public void dismissPopWin() {
        // Reverses the opening slide: Y moves from 0 to 1 of root's height while speeding up, and
        // the popup is dismissed only when the slide ends, so the content stays visible while it
        // moves.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pw.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(animation);
    }
    /**
     * Posts one choice. Type -1 sends ReasonType taken from typeList at index num, any other type
     * sends the stored number, and exhibitionType is sent in both cases.
     */
    void addExhibition(int type,int num,int exhibitionType){
        showDialog();
        Map<String,Object> map=new HashMap<>();
        map.put("exhibitionType",exhibitionType);
        // Without braces, only the number put belongs to the else, so the post below runs for both
        // types.
        if(type==-1){
            map.put("ReasonType",typeList.get(num).getValue());
        }else
            map.put("number",number);

            AsyncHttpClientUtil.post(AppHttpUrl.URL+"addExhibition", map, new RequestCallBack() {
                @Override
                public void onSuccess(String data) {
                    System.out.print("----result"+data);
                    try {
                        JSONObject obj=new JSONObject(data);
                        if(obj.getString("success").equals("true")){
                            showToast(getApplicationContext(),"设置成功");
                            // Count posts move on to NewReceptionActivity and reason posts only
                            // close this screen; when the server's success flag is not true, the
                            // screen stays open and shows a failure toast.
                            if(type==1) {
                                Intent intent = new Intent(getApplicationContext(), NewReceptionActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                finish();
                            }
                        }else{
                            showToast(getApplicationContext(),"设置失败");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    dismissDialog();
                    // Code 603 repeats the post with the same arguments, rebuilding the map from
                    // the current number and typeList.
                    if(errCode== 603){
                        addExhibition(type,num,exhibitionType);
                    }
                }
            });
    }
}
