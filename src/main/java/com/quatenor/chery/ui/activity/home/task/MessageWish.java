/*
 * Lists greeting texts in a RecyclerView, starting with three sample lines. The right title button
 * opens MessageDetail with from set to 1 and waits for a result, and the returned content moves to
 * the front of the list. dateList is the source the adapter is refreshed from after each change.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.ui.activity.home.task.adapter.MessageWishAdapter;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;

public class MessageWish extends PageBaseActivity {
  @BindView(R.id.rv)                   RecyclerView         rv;
  @BindView(R.id.srl)                  SwipeRefreshLayout   srl;
  MessageWishAdapter adapter;
  ArrayList<String>  dateList = new ArrayList<>();
  int                page     = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_wish);
    ButterKnife.bind(this);
    srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        page = 1;
        srl.setRefreshing(false);
      }
    });

    dateList.add("过路的行人放慢了脚步，或者干脆停下来，看着这幼小的队伍。他们的眼睛也是蓝的。");
    dateList.add("悠悠的云里有淡淡的诗，淡淡的诗里有绵绵的喜悦，绵绵的喜悦里有我轻轻的祝福，生日快乐！");
    dateList.add("祈望你心灵深处芳草永绿，青春常驻，笑口常开。");

    // Rows are separated by a divider of 10 dp, converted to pixels, in the bgColor colour.
    rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    rv.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
        1, Tools.dip2px(getApplicationContext(), 10.0F), getResources()
        .getColor(R.color.bgColor)));
    rv.setHasFixedSize(false);
    adapter = new MessageWishAdapter(getApplicationContext(), this);
    adapter.setDatas(dateList);
    rv.setAdapter(adapter);
    adapter.setOnLoadMoreListener(new OnLoadMore() {
      @Override
      public void onLoadMore(int selectType) {
        adapter.setLoadingMore(false);
        page++;
      }
    });
  }

  @OnClick({R.id.lay_right})
  public void onClick() {
    //发送祝福
    Intent intent = new Intent(getApplicationContext(), MessageDetail.class);
    intent.putExtra("from", 1);
    // Request code 1 is the one onActivityResult checks before it uses the returned text.
    startActivityForResult(intent, 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The greeting picked (and edited) goes to the top, the one marked as chosen.
    if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
      String content = data.getStringExtra("content");
      // Removing first keeps a greeting from appearing twice. With A, B, C and B returned, the
      // list becomes B, A, C. A new text D gives D, A, B, C.
      dateList.remove(content);
      dateList.add(0, content);
      // The reordered list is handed to the adapter again before the full redraw.
      adapter.setDatas(dateList);
      adapter.notifyDataSetChanged();
    }
  }
}
