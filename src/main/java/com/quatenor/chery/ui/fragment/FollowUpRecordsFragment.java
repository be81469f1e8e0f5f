/*
 * Shows one client's follow-up records for a chosen date range and plays each record's attached
 * call recording inside its row. configViews reads the client id, sets a default range from
 * TimeUtils.lastMonth to the current time, and asks FollowUpRecordsController for the list. The
 * two date rows open a wheel picker and re-query after checking that the start is not after the
 * end, and onResume re-queries once the fragment has been paused. dealData hands the returned
 * records to MyAdapter, whose onBind fills each row's tags, level, defeat, review and attachment
 * sections. All rows share one MediaPlayer, and the fields flag, currentPosition, sbView, tvView
 * and ivPause remember the active row so that pause, resume, seek and completion act on that row's
 * controls.
 */
package com.quatenor.chery.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.FollowUpRecordBean;
import com.quatenor.chery.bean.GenJinBean;
import com.quatenor.chery.chery.manager.CustomLinearLayoutManager;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.ui.activity.ShowPhotoViewActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.FollowUpRecordsController;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

/**
 * The controller is built with this fragment, and dealData is the public entry that takes a
 * FollowUpRecordBean and refreshes the list.
 */
public class FollowUpRecordsFragment extends BaseFragment {
    @BindView(R.id.fg_follow_up_time_end_img)
    ImageView        fgFollowUpTimeEndImg;
    @BindView(R.id.fg_follow_up_time_start_img)
    ImageView        fgFollowUpTimeStartImg;
    @BindView(R.id.rv)
    RecyclerView     rv;
    @BindView(R.id.fg_follow_up_time_start_tv)
    TextView         fgFollowUpTimeStartTv;
    @BindView(R.id.fg_follow_up_time_end_tv)
    TextView         fgFollowUpTimeEndTv;
    @BindView(R.id.fg_follow_up_time_start_ll)
    LinearLayout     fgFollowUpTimeStartLl;
    @BindView(R.id.fg_follow_up_time_end_ll)
    LinearLayout     fgFollowUpTimeEndLl;
    /**
     * Empty-state layout that takes the place of rv when dealData receives an empty result list.
     */
    @BindView(R.id.fg_follow_up_list_rl_empty)
    RelativeLayout   fgFollowUpListRlRmpty;

    private FollowUpRecordsController followUpRecordsController;
    private MyAdapter                 adapter;

    /**
     * Client whose records are queried; it is set once in configViews and passed to every
     * getFollowList call.
     */
    private String id;
    /**
     * Range start last accepted by the picker, sent unchanged as the query start; the picker
     * compares it by parsing it with the pattern yyyy-MM-dd.
     */
    private String startDate;//             "timeStart": 已发生-开始时间
    /**
     * Range end last accepted by the picker, parsed with yyyy-MM-dd for the same start-before-end
     * check and sent unchanged as the query end.
     */
    private String endData;//               "timeEnd": 已发生-结束时间

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_up_records;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void configViews() {
        // The client id is the customer detail's, or the "id" extra of another host (the contact
        // records). It is read once here and used for every later query.
        id = getActivity() instanceof CustomerDetailActivity ? ((CustomerDetailActivity) getActivity()).clientId
                : getActivity().getIntent().getStringExtra("id");
        // Scrolling is switched off on CustomLinearLayoutManager before it is attached, so the
        // list itself does not scroll.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setScrollEnabled(false);
        rv.setLayoutManager(manager);
        adapter = new MyAdapter(getActivity());
        // Seeds the adapter with one blank record so a row is bound before the first response
        // arrives; as the only item it hides both connector lines in onBind, and the title time is
        // only written when getCreateAt is positive.
        List<FollowUpRecordBean.ResultBean> mDatas = new ArrayList<>();
        mDatas.add(new FollowUpRecordBean.ResultBean());
        adapter.setDatas(mDatas);
        // Stable ids come from getItemId, which returns the position itself.
        adapter.setHasStableIds(true);
        rv.setAdapter(adapter);
        followUpRecordsController = new FollowUpRecordsController(this);
        // Default range: the start comes from TimeUtils.lastMonth and the end is the current time
        // formatted with TimeUtils style 2; both are shown in the header before the first query.
        long currentTime = System.currentTimeMillis();
        startDate = TimeUtils.lastMonth();
        endData = TimeUtils.timeToString(currentTime, 2);
        fgFollowUpTimeStartTv.setText(startDate);
        fgFollowUpTimeEndTv.setText(endData);
        // First load; later loads come from the date picker and from onResume.
        followUpRecordsController.getFollowList(id, startDate, endData);
    }

    /**
     * Each date row opens the picker for its own end of the range (1 = start, 2 = end) and
     * switches its icon to the selected drawable as the picker opens.
     */
    @OnClick({R.id.fg_follow_up_time_end_ll, R.id.fg_follow_up_time_start_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_follow_up_time_end_ll:
                initTimePop(2, view);
                fgFollowUpTimeEndImg.setImageResource(R.drawable.fg_follow_time_select);
                break;
            case R.id.fg_follow_up_time_start_ll:
                initTimePop(1, view);
                fgFollowUpTimeStartImg.setImageResource(R.drawable.fg_follow_time_select);
                break;
        }
    }

    /**
     * Opens a wheel picker anchored on the tapped row; only year, month and day from sureOnClick
     * are used, and type chooses which end of the range the pick replaces.
     */
    private void initTimePop(int type, View view) {
        SelectTimePopw selectTimePopw = new SelectTimePopw();
        selectTimePopw.showPopw(this.getActivity(), -1, 1, view, 0, "", new SelectTimeWheelPopWOnClick() {
            @Override
            public void sureOnClick(int year, int month, int day, int hour, int minute) {
                if (type == 1) {
                    // Month and day are joined without zero padding, so a single-digit value stays
                    // one digit before it is parsed with yyyy-MM-dd.
                    String pickedStart = year + "-" + month + "-" + day;
                    if (!StringUtils.isNull(endData)) {
                        // The new start is refused with a toast only when it is strictly later
                        // than the current end, so the same day passes. On success the query runs
                        // with the picked start before the field is updated, and if the end is
                        // empty no query runs but the start is still stored.
                        if (TimeUtils.stringToTime(pickedStart, "yyyy-MM-dd") > TimeUtils.stringToTime(endData
                                , "yyyy-MM-dd")) {
                            Tools.showToast(FollowUpRecordsFragment.this.getActivity(), "请确认开始时间小于结束时间");
                            return;
                        } else {
                            followUpRecordsController.getFollowList(id, pickedStart, endData);
                        }

                    }
                    startDate = pickedStart;
                    fgFollowUpTimeStartTv.setText(startDate);
                } else if (type == 2) {
                    String pickedEnd = year + "-" + month + "-" + day;
                    if (!StringUtils.isNull(startDate)) {
                        // Mirror of the start check: an end strictly earlier than the start is
                        // refused, the same day is allowed, and the reload uses the picked end
                        // with the current start; with no start, the end is stored without a
                        // query.
                        if (TimeUtils.stringToTime(pickedEnd, "yyyy-MM-dd") < TimeUtils.stringToTime(startDate
                                , "yyyy-MM-dd")) {
                            Tools.showToast(FollowUpRecordsFragment.this.getActivity(), "请确认开始时间小于结束时间");
                            return;
                        } else {
                            followUpRecordsController.getFollowList(id, startDate, pickedEnd);
                        }

                    }
                    endData = pickedEnd;
                    fgFollowUpTimeEndTv.setText(endData);
                }
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }

    /**
     * One player shared by every row; playLuYin creates it on first use and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Last progress thread started; each play, resume or finished drag starts a new SeekBarThread
     * and stores it here.
     */
    private Thread thread;
    private boolean flage = false;
    /**
     * Set while the user drags any row's seek bar; SeekBarThread ends its loop when it finds it
     * true.
     */
    private boolean isChanging = false;//互斥变量，防止定时器与seekBar拖动时进度冲突

    private SeekBar sbView;//每次存储一下SeekBar以达到暂停后显示之前pause的位置
    private TextView tvView;//每次存储一下TextView以达到暂停后显示之前的时长
    private ImageView ivPause;//点击按钮时获取当前按钮，以便播放完成后改变按钮状态
    /**
     * Stays -1 until the first successful tap; playLuYin compares it with the tapped row's
     * position to choose between first play, switching rows, and pause or resume.
     */
    private int flag = -1;//上一按钮的position
    /**
     * Playback offset in milliseconds: saved on pause, set by a finished drag, reset to 0 on
     * completion or a row switch, and applied with seekTo on resume or after preparation.
     */
    private int currentPosition = 0;

    /**
     * Set by the first onPause and never cleared, so every onResume after that reloads the list,
     * while the resume that follows configViews does not.
     */
    private boolean isRefresh = false;

    /**
     * Cleared at the start of each onBind; showImage works from the list passed to it rather than
     * from this field.
     */
    private ArrayList<String> tonghuajietu = new ArrayList<>();

    /**
     * itemView播放录音的实现
     *
     * @param holder     视图
     * @param path       录音文件地址
     * @param realLength 录音时长
     * @param position   item的position
     */
    private void playLuYin(final MyAdapter.HomeView holder, String path, int realLength, int
            position) {
        // One player is created on the first bind and reused, and the handlers below use whatever
        // is in the mediaPlayer field when they run.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // This listener is replaced on every bind of the holder and captures the row's position,
        // so a drag moves the player only when this row is the one held in flag.
        holder.itemFollowSbRecord.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("seekBar---", "onProgressChanged: " + progress);
                // 进度改变时，时长跟着改变
                holder.itemFollowTvStartTime.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                holder.itemFollowTvStartTime.setText(formatTime(seekBar.getProgress()));
                // A finished drag always stores the offset. The player jumps there only if this
                // row is active and playing; otherwise the offset waits for the next start, e.g.
                // dragging to 30000 before the first tap makes onPrepared seek to 30000.
                currentPosition = seekBar.getProgress();
                if (flag == position) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(currentPosition);
                    }
                }
                // isChanging is cleared before the new thread starts because SeekBarThread exits
                // at once while it is true; the thread also exits at once if nothing is playing.
                isChanging = false;
                thread = new Thread(new SeekBarThread());
                thread.start();
            }
        });

        //播放完毕监听  在结束后改变按钮状态 并将进度条状态复原
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Completion resets the controls stored in sbView, tvView and ivPause, which
                // belong to the row last tapped and not necessarily this holder. flag keeps its
                // value, so tapping that row again takes the pause/resume branch, and start() from
                // the completed state plays from the beginning.
                tvView.setText(formatTime(0));
                sbView.setProgress(0);
                ivPause.setImageResource(R.drawable.play_pause);
                currentPosition = 0;
            }
        });
        // Three cases by flag: nothing tapped yet, a different row than last time, or the same row
        // again.
        holder.itemFollowImgPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First play: reset returns the shared player to the idle state so that a data
                // source can be set.
                if (flag == -1) {
                    mediaPlayer.reset();
                    try {
                        // A failure while setting the source returns before flag and the stored
                        // views are updated, so the next tap again counts as a first play.
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // 异步准备，准备完成后在回调中开始播放
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback starts only after asynchronous preparation. The bar's
                                // maximum becomes the duration in milliseconds, so progress and
                                // currentPosition use the same unit, and a nonzero currentPosition
                                // from an earlier drag is applied here.
                                mediaPlayer.start();
                                // 将录音的总时长设置为进度条的最大值
                                holder.itemFollowSbRecord.setMax(mediaPlayer.getDuration());
                                holder.itemFollowTvEndTime.setText(formatTime(mediaPlayer.getDuration()));
                                //定位音乐的暂停位置。
                                if (currentPosition != 0)
                                    mediaPlayer.seekTo(currentPosition);
                                holder.itemFollowImgPause.setImageResource(R.drawable.play_start);
                                // 开启线程用于更新seekBar的进度
                                thread = new Thread(new SeekBarThread());
                                thread.start();
                            }
                        });
                    } catch (IllegalStateException | IOException e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (flag != position) {//不是同一个播放按钮
                    // Switching rows first resets the previous row's controls through the stored
                    // views and drops the saved offset, so the new recording starts at 0.
                    tvView.setText(formatTime(0));
                    sbView.setProgress(0);
                    ivPause.setImageResource(R.drawable.play_pause);
                    currentPosition = 0;
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // 异步准备，准备完成后在回调中开始播放
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.start();
                                // 将录音的总时长设置为进度条的最大值
                                holder.itemFollowSbRecord.setMax(mediaPlayer.getDuration());
                                holder.itemFollowTvEndTime.setText(formatTime(mediaPlayer.getDuration()));
                                holder.itemFollowImgPause.setImageResource(R.drawable.play_start);
                                // 开启线程用于更新seekBar的进度
                                thread = new Thread(new SeekBarThread());
                                thread.start();
                            }
                        });
                    } catch (IllegalStateException | IOException e) {
                        e.printStackTrace();
                        // Unlike the first-play branch, a failure here sets flag back to -1, so
                        // the next tap on any row counts as a first play.
                        flag = -1;
                        return;
                    }
                } else {//同一个播放按钮
                    // Same row: toggles between pause and resume. The offset is read before
                    // pausing so that the resume path can seek back to it.
                    if (mediaPlayer.isPlaying()) {
                        // 这里用一个全局变量的原因是为了中断前，记录下当前播放进度
                        currentPosition = mediaPlayer.getCurrentPosition();
                        mediaPlayer.pause();
                        holder.itemFollowImgPause.setImageResource(R.drawable.play_pause);
                    } else {
                        mediaPlayer.start();
                        mediaPlayer.seekTo(currentPosition);// 让mediaPlayer对象定位到中断前的位置继续播放
                        holder.itemFollowImgPause.setImageResource(R.drawable.play_start);
                    }
                    // A progress thread is started in both cases; after a pause it finds the
                    // player stopped and ends at once.
                    thread = new Thread(new SeekBarThread());
                    thread.start();
                }
                // Stored only after a branch succeeds; these views are what onCompletion, the next
                // row switch and SeekBarThread update.
                sbView = holder.itemFollowSbRecord;
                tvView = holder.itemFollowTvStartTime;
                ivPause = holder.itemFollowImgPause;
                flag = position;
            }
        });
    }

    /**
     * 播放期间用seekBar实时显示播放进度
     */
    class SeekBarThread implements Runnable {

        @Override
        public void run() {
            // Every 100 ms writes the player's position into the seek bar held in sbView; the loop
            // ends when a drag starts or playback stops, and each later play, resume or drag
            // starts a new one.
            while (!isChanging && mediaPlayer.isPlaying()) {// 将播放进度 同步到 seekBar
                sbView.setProgress(mediaPlayer.getCurrentPosition());
                try {
                    Thread.sleep(100); // 每100毫秒更新一次位置
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将毫秒转化成xx：xx的形式
     */
    private String formatTime(int time) {
        // Truncates to whole seconds, e.g. 125000 ms gives 125 s, so 2 minutes and 5 seconds
        // prints "02:05"; minutes are taken modulo 60, so 3725000 ms also prints "02:05".
        int totalSeconds = time / 1000;
        int totalMinutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        int minutes = totalMinutes % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Callers pass only a non-empty list. Size 1 fills only the first view, size 2 the first two,
     * and any larger size reaches the default branch.
     */
    void showImage(MyAdapter.HomeView holder, List<String> tonghuajietu) {
        // Lists of more than 3 screenshots show the first three. The second and third views are
        // made visible only when they are used.
        holder.itemFollowImgTwo.setVisibility(View.GONE);
        holder.itemFollowImgThree.setVisibility(View.GONE);
        switch (tonghuajietu.size()) {
            case 1:
                Tools.ImageLoaderShow(getActivity(), tonghuajietu.get(0), holder.itemFollowImgOne);
                break;
            case 2:
                holder.itemFollowImgTwo.setVisibility(View.VISIBLE);
                Tools.ImageLoaderShow(getActivity(), tonghuajietu.get(0), holder.itemFollowImgOne);
                Tools.ImageLoaderShow(getActivity(), tonghuajietu.get(1), holder.itemFollowImgTwo);
                break;
            default:
                holder.itemFollowImgTwo.setVisibility(View.VISIBLE);
                holder.itemFollowImgThree.setVisibility(View.VISIBLE);
                Tools.ImageLoaderShow(getActivity(), tonghuajietu.get(0), holder.itemFollowImgOne);
                Tools.ImageLoaderShow(getActivity(), tonghuajietu.get(1), holder.itemFollowImgTwo);
                Tools.ImageLoaderShow(getActivity(), tonghuajietu.get(2), holder.itemFollowImgThree);
                break;
        }
    }

    /**
     * Replaces the adapter's rows with the response. The list is made visible first; an empty
     * result shows the empty-state view but is still given to the adapter, and a null result
     * changes no rows, so the list stays visible with what it held, such as the initial blank row.
     */
    public void dealData(FollowUpRecordBean body) {
        List<FollowUpRecordBean.ResultBean> result = body.getResult();
        fgFollowUpListRlRmpty.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        if (result != null) {
            if (result.size() == 0) {
                fgFollowUpListRlRmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            adapter.setDatas(result);//获取跟进记录
        }
    }

    /**
     * Adapter for FollowUpRecordBean.ResultBean rows, where header holders and item holders are
     * both HomeView.
     */
    class MyAdapter extends BaseRecyclerAdapter<FollowUpRecordBean.ResultBean, MyAdapter.HomeView> {
        Context        context;
        LayoutInflater inflater;

        public MyAdapter(Context context) {
            super(context);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public HomeView onCreateHead(View itemView) {
            return new HomeView(itemView);
        }

        @Override
        public HomeView onCreateHolder(ViewGroup parent, int viewType) {
            return new HomeView(inflater.inflate(R.layout.item_new_zui_xin_jie_chu_ji_lu, parent,
                    false));
        }

        @Override
        public void onBind(final HomeView holder, int position, FollowUpRecordBean.ResultBean
                keysBean) {

            // Connector lines between timeline rows: a single item shows none, the last shows only
            // firstLine, the first shows only secondLine with a 20 px top margin, and any other
            // row shows only secondLine. The single-item test comes first, so a lone item does not
            // get the margin.
            if (mDatas.size() == 1) {
                holder.firstLine.setVisibility(View.GONE);
                holder.secondLine.setVisibility(View.GONE);
            } else if (position == mDatas.size() - 1) {
                holder.firstLine.setVisibility(View.VISIBLE);
                holder.secondLine.setVisibility(View.GONE);
            } else if (position == 0) {
                holder.firstLine.setVisibility(View.GONE);
                holder.secondLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params;
                params = (RelativeLayout.LayoutParams) holder.secondLine.getLayoutParams();
                params.setMargins(0, 20, 0, 0);
                holder.secondLine.setLayoutParams(params);
            } else {
                holder.firstLine.setVisibility(View.GONE);
                holder.secondLine.setVisibility(View.VISIBLE);
            }

            // Only a positive creation time is written; otherwise the holder keeps the text it
            // already had.
            if (keysBean.getCreateAt() > 0) {
                holder.tvTitleTime.setText(TimeUtils.timeToString(keysBean.getCreateAt(), 3));
            }

            // Each optional section is hidden and the background set back to white before filling,
            // because holders are reused and would otherwise keep sections from the record bound
            // before.
            holder.viewSoft.setVisibility(View.GONE);
            holder.tvTitleLevel.setVisibility(View.GONE);
            holder.llDefeat.setVisibility(View.GONE);
            holder.itemFollowRlPicture.setVisibility(View.GONE);
            holder.itemFollowLlRecord.setVisibility(View.GONE);
            holder.itemFollowLlContains.setVisibility(View.GONE);
            holder.itemFollowLlContent.setVisibility(View.GONE);
            holder.llReviewIdea.setVisibility(View.GONE);
            holder.llContains.setBackgroundResource(R.color.white);
            tonghuajietu.clear();
            //展示附件与标签
            if (keysBean.getTheme() == 4){//跟进批注
                // Theme 4 rows show only a single orange label and the content text; level,
                // defeat, review and attachment stay hidden from the reset above.
                holder.itemFollowLlContains.removeAllViews();
                holder.itemFollowLlContains.setVisibility(View.VISIBLE);
                TextView addView = new TextView(getActivity());
                addView.setText("跟进批注");
                addView.setTextSize(10);
                addView.setPadding(10, 5, 10, 5);
                //这里的margin相当于标签的间距
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 20;
                addView.setLayoutParams(params);
                addView.setTextColor(Color.parseColor("#FF6823"));
                addView.setBackgroundResource(R.drawable.stoke_orange);
                holder.itemFollowLlContains.addView(addView);
                holder.itemFollowLlContent.setVisibility(View.VISIBLE);
                if (!StringUtils.isNull(keysBean.getContent())) {
                    holder.itemFollowLlContent.setText(keysBean.getContent());
                } else {
                    holder.itemFollowLlContent.setText("");
                }
            }else {
                // All other themes show the level image from Tools.getLevel, which is hidden again
                // when the record has no level.
                holder.viewSoft.setVisibility(View.VISIBLE);
                holder.tvTitleLevel.setVisibility(View.VISIBLE);
                if (!StringUtils.isNull(keysBean.getLevel())) {
                    Bitmap level = Tools.getLevel(keysBean.getLevel(), getActivity());
                    holder.tvTitleLevel.setImageBitmap(level);
                } else {
                    holder.tvTitleLevel.setVisibility(View.GONE);
                }

                // Tags are rebuilt on each bind: old tag views are removed, then one blue bordered
                // TextView per tag is added with a 20 px right margin for spacing.
                holder.itemFollowLlContains.removeAllViews();
                if (keysBean.getTag() != null && keysBean.getTag().size() > 0) {
                    holder.itemFollowLlContains.setVisibility(View.VISIBLE);
                    for (String tab : keysBean.getTag()) {
                        TextView textView = new TextView(getActivity());
                        textView.setText(tab);
                        textView.setTextSize(10);
                        textView.setPadding(10, 5, 10, 5);
                        //这里的margin相当于标签的间距
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 20;
                        textView.setLayoutParams(params);
                        textView.setTextColor(Color.parseColor("#0080C3"));
                        textView.setBackgroundResource(R.drawable.stoke_blue);
                        holder.itemFollowLlContains.addView(textView);
                    }
                } else {
                    holder.itemFollowLlContains.setVisibility(View.GONE);
                }
                // A defeat type shows the defeat block in place of the content view; codes "0",
                // "1" and "2" map to labels, and any other code leaves the label after the prefix
                // empty.
                if (!StringUtils.isNull(keysBean.getDefeatType())) {
                    holder.llDefeat.setVisibility(View.VISIBLE);
                    holder.itemFollowLlContent.setVisibility(View.GONE);
                    String defeatType = "";
                    if ("0".equals(keysBean.getDefeatType())) {
                        defeatType = "他品牌品购车";
                    } else if ("1".equals(keysBean.getDefeatType())) {
                        defeatType = "同品牌购车";
                    } else if ("2".equals(keysBean.getDefeatType())) {
                        defeatType = "取消计划";
                    }
                    holder.tvDefeatType.setText("战败类型:" + defeatType);
                } else {
                    holder.llDefeat.setVisibility(View.GONE);
                    holder.itemFollowLlContent.setVisibility(View.VISIBLE);
                }
                // The reason text is written even when the defeat block is hidden, so the holder
                // never shows an old reason.
                if (!StringUtils.isNull(keysBean.getDefeatReason())) {
                    holder.tvDefeatReason.setText("战败原因:" + keysBean.getDefeatReason());
                } else {
                    holder.tvDefeatReason.setText("战败原因:");
                }
                // Statuses "2" and "3" show the review comment with the verify_ok or verify_back
                // background, any other nonempty status goes back to white, and an empty status
                // keeps the reset state.
                if (!StringUtils.isNull(keysBean.getVerifyStatus())) {
                    if ("2".equals(keysBean.getVerifyStatus())) {
                        holder.llReviewIdea.setVisibility(View.VISIBLE);
                        if (!StringUtils.isNull(keysBean.getVerify())) {
                            holder.tvReviewIdea.setText("审核意见：" + keysBean.getVerify());
                        } else {
                            holder.tvReviewIdea.setText("审核意见：");
                        }
                        holder.llContains.setBackgroundResource(R.drawable.verify_ok);
                    } else if ("3".equals(keysBean.getVerifyStatus())) {
                        holder.llReviewIdea.setVisibility(View.VISIBLE);
                        if (!StringUtils.isNull(keysBean.getVerify())) {
                            holder.tvReviewIdea.setText("审核意见：" + keysBean.getVerify());
                        } else {
                            holder.tvReviewIdea.setText("审核意见：");
                        }
                        holder.llContains.setBackgroundResource(R.drawable.verify_back);
                    } else {
                        holder.llReviewIdea.setVisibility(View.GONE);
                        holder.llContains.setBackgroundResource(R.color.white);
                    }
                }

                if (!StringUtils.isNull(keysBean.getContent())) {
                    holder.itemFollowLlContent.setText(keysBean.getContent());
                } else {
                    holder.itemFollowLlContent.setText("");
                }
                // The attachment is a JSON string parsed into GenJinBean. A parse error is caught
                // and leaves the empty bean made above, and the null checks below cover fromJson
                // returning null.
                if (!StringUtils.isNull(keysBean.getAttachment())) {
                    String genJinStr = keysBean.getAttachment();
                    GenJinBean genJinTabBean = new GenJinBean();
                    try {
                        genJinTabBean = new Gson().fromJson(genJinStr, new TypeToken<GenJinBean>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (genJinTabBean != null && !StringUtils.isNull(genJinTabBean.getLuyin())) {
                        holder.itemFollowLlRecord.setVisibility(View.VISIBLE);
                        // Passes this row's holder and position so that the shared player can tell
                        // which row was tapped; the seek bar and button listeners are attached on
                        // every bind.
                        playLuYin(holder, genJinTabBean.getLuyin(), keysBean.getDuration(), position);
                    } else {
                        holder.itemFollowLlRecord.setVisibility(View.GONE);
                    }
                    if (genJinTabBean != null && genJinTabBean.getTonghuajietu() != null && genJinTabBean.getTonghuajietu().size() > 0) {
                        holder.itemFollowRlPicture.setVisibility(View.VISIBLE);
                        showImage(holder, genJinTabBean.getTonghuajietu());
                    } else {
                        holder.itemFollowRlPicture.setVisibility(View.GONE);
                    }
                    // Thumbnail taps open ShowPhotoViewActivity on the full screenshot list at
                    // index 0, 1 or 2; the bean is held in a final local so that the listeners can
                    // capture it.
                    final GenJinBean finalBean = genJinTabBean;
                    holder.itemFollowImgOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowPhotoViewActivity.startActivity(getActivity(), finalBean.getTonghuajietu(), 0);
                        }
                    });
                    holder.itemFollowImgTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowPhotoViewActivity.startActivity(getActivity(), finalBean.getTonghuajietu(), 1);
                        }
                    });
                    holder.itemFollowImgThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowPhotoViewActivity.startActivity(getActivity(), finalBean.getTonghuajietu(), 2);
                        }
                    });
                }
            }

        }

        /**
         * 以position作为item的id
         */
        @Override
        public long getItemId(int position) {
            // The position is the stable id that configViews turns on, so an id belongs to a slot
            // in the list and not to a record.
            return position;
        }

        /**
         * Looks up each row view once in the constructor, so that onBind only changes visibility
         * and content.
         */
        class HomeView extends RecyclerView.ViewHolder {
            ImageView     tvTitleLevel;//意向等级
            TextView      tvTitleTime;//跟进完成时间
            LinearLayout  itemFollowLlContains;//展示标签
            TextView      itemFollowLlContent;//跟进内容
            LinearLayout  itemFollowLlRecord;//录音的容器
            SeekBar       itemFollowSbRecord;//录音的bar
            TextView      itemFollowTvStartTime;//录音的当前时间
            TextView      itemFollowTvEndTime;//录音的总时长
            ImageView     itemFollowImgPause;//录音的本地播放的图标

            RelativeLayout itemFollowRlPicture;//图片的容器
            ImageView      itemFollowImgOne;//照片显示1
            ImageView      itemFollowImgTwo;//照片显示2
            ImageView      itemFollowImgThree;//照片显示3
            View           firstLine;
            View           secondLine;
            View           viewSoft;
            LinearLayout   llContains;
            LinearLayout   llReviewIdea;//审核意见
            LinearLayout   llDefeat;//战败信息
            TextView       tvReviewIdea;//审核意见
            TextView       tvDefeatType;//战败类型
            TextView       tvDefeatReason;//战败原因

            public HomeView(View view) {
                super(view);
                tvTitleTime = view.findViewById(R.id.item_follow_tv_title_time);
                tvTitleLevel = view.findViewById(R.id.item_follow_tv_title_level);
                itemFollowLlContains = view.findViewById(R.id.item_follow_ll_contains);
                itemFollowLlContent = view.findViewById(R.id.item_follow_ll_content);
                itemFollowLlRecord = view.findViewById(R.id.item_follow_ll_record);
                itemFollowSbRecord = view.findViewById(R.id.item_follow_sb_record);
                itemFollowTvStartTime = view.findViewById(R.id.item_follow_tv_start_time);
                itemFollowTvEndTime = view.findViewById(R.id.item_follow_tv_end_time);
                itemFollowImgPause = view.findViewById(R.id.item_follow_img_pause);
                itemFollowRlPicture = view.findViewById(R.id.item_follow_rl_picture);
                itemFollowImgOne = view.findViewById(R.id.item_follow_img_one);
                itemFollowImgTwo = view.findViewById(R.id.item_follow_img_two);
                itemFollowImgThree = view.findViewById(R.id.item_follow_img_three);

                // firstLine and secondLine are the connector lines that onBind sets by position,
                // viewSoft is shown only together with the level, and llContains carries the
                // review-status background.
                firstLine = view.findViewById(R.id.fist_line);
                secondLine = view.findViewById(R.id.second_line);
                viewSoft = view.findViewById(R.id.view_soft);

                llContains=view.findViewById(R.id.ll_contains);
                llReviewIdea = view.findViewById(R.id.item_follow_review_idea);
                llDefeat = view.findViewById(R.id.ll_defeat);
                tvReviewIdea = view.findViewById(R.id.tv_review_idea);
                tvDefeatType = view.findViewById(R.id.tv_defeat_type);
                tvDefeatReason = view.findViewById(R.id.tv_defeat_reason);

            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the shared player if it is playing, then releases it before the fragment is torn
        // down.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only pauses the player; currentPosition and the row controls are left as they are.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        isRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the range currently held in startDate and endData, but only once the
        // fragment has been paused before.
        if (isRefresh) {
            followUpRecordsController.getFollowList(id, startDate, endData);
        }
    }
}
