/*
 * Lists the configured servers, measures each one and lets the user switch to another. Each check
 * runs on its own thread, times a request to the server URL, parses the reply as a DateTime and
 * labels the server by speed or as failed. A CyclicBarrier sized to the server count waits for
 * every thread and then runs onAllChecked, which sorts by measured time and refreshes the list on
 * the UI thread. The row whose URL equals the base URL plus the time-sync path is marked in use,
 * and tapping a row makes that server HttpService's base URL and closes the screen.
 */
package com.ixvoro.android.zcjb.view.login.netWork;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.netstate.NetStateUtil;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.ServerConfig;
import com.ixvoro.android.zcjb.model.bean.ServerInfo;
import com.ixvoro.android.zcjb.service.HttpService;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

import okhttp3.Request;

import org.joda.time.DateTime;

@Deprecated
public class NetWorkDetectionActivity extends BaseActivity {
    @BindView(R.id.activity_problem_chart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_network_refreshTv)
    TextView refreshTv;
    @BindView(R.id.activity_network_recycleView)
    RecyclerView recyclerView;
    NetWorkDetectionAdapter adapter;
    List<ServerInfo> serverList;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_detection);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NetWorkDetectionAdapter(this);
        serverList = new ArrayList<>();
        serverList = ServerConfig.getServerList();
        recyclerView.setAdapter(adapter);
        for (ServerInfo info : serverList) {
            if (!StringUtils.isEmpty(ServerConfig.getBaseUrl())) {
                // The in-use row is found by rebuilding the sync-time URL from the current base
                // URL; rows are only ever marked here, never unmarked.
                if ((ServerConfig.getBaseUrl() + "v1/ServerTimeService/SyncTime").equals(info.serverUrl)) {
                    info.isNowUse = true;
                }
            }
        }
        adapter.setData(serverList);
        adapter.setListener(new NetWorkDetectionAdapter.OnServerClickListener() {
            @Override
            public void onServerClick(int position, Object params) {
                ServerInfo serverInfo = (ServerInfo) params;
                // Rows are matched by serverUrl, and the URL given to HttpService is looked up
                // again by name from ServerConfig rather than taken from the row.
                for (ServerInfo info : serverList) {
                    if (serverInfo.serverUrl.equals(info.serverUrl)) {
                        ServerConfig.setServerName(info.serverName);
                        HttpService.setBaseUrl(ServerConfig.getServerUrl(info.serverName));
                        ToastUtil.show("切换服务器成功");
                        finish();
                    }
                }
            }
        });
        startDetection();
    }

    /**
     * 是否结束了
     */
    private boolean destroyed;

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void startDetection() {
        checkServers();
    }

    private void checkServers() {
        if (!NetStateUtil.isConnected()) {
            ToastUtil.show("请检查你的网络");
            return;
        }
        showWaiting();
        // Reloaded from ServerConfig at each run; the list must hold at least one server, since
        // CyclicBarrier rejects zero parties with IllegalArgumentException.
        serverList = ServerConfig.getServerList();
        // the barrier action runs once every server check has finished
        final CyclicBarrier barrier = new CyclicBarrier(serverList.size(), new Runnable() {
            @Override
            public void run() {
                // The action runs on whichever check thread arrives last, not on the UI thread,
                // which is why onAllChecked posts its view work.
                onAllChecked(serverList);
            }
        });


        for (final ServerInfo server : serverList) {
            // Reset before the threads start, so every entry holds a parseable time and a neutral
            // state while its check is still running.
            server.useTime = "-1";
            server.serverState = ServerInfo.STATE_NULL;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    checkServer(server, barrier);
                }
            }).start();
        }
    }

    @OnClick({R.id.activity_network_refreshTv})
    public void onClick(View view) {
        if (view.getId() == R.id.activity_network_refreshTv) {
           checkServers();
        }
    }


    private void onAllChecked(final List<ServerInfo> serverInfoList) {
        // Sorts ascending by measured milliseconds, for example 350 before 1200; every check
        // stores useTime before awaiting, so parseLong sees numbers.
        Collections.sort(serverInfoList, new Comparator<ServerInfo>() {
            @Override
            public int compare(ServerInfo server1, ServerInfo server2) {

                long startTime1 = Long.parseLong(server1.useTime);
                long startTime2 = Long.parseLong(server2.useTime);
                if (startTime1 > startTime2) {
                    return 1;
                }
                if (startTime1 < startTime2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    ToastUtil.show("检测完毕");
                    hideWaiting();
                    for (ServerInfo info : serverInfoList) {
                        if (!StringUtils.isEmpty(ServerConfig.getBaseUrl())) {
                            if ((ServerConfig.getBaseUrl() + "v1/ServerTimeService/SyncTime").equals(info.serverUrl)) {
                                info.isNowUse = true;
                            }
                        }
                    }
                    adapter.setData(serverInfoList);
                }
            }
        });
    }


    private void checkServer(ServerInfo currentItem, CyclicBarrier barrier) {
        // Timing starts before the request is built, so a failure also gets a duration in the
        // catch block below.
        long start = new Date(System.currentTimeMillis()).getTime();
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(currentItem.serverUrl);
            okhttp3.Response response = HttpService.execute(requestBuilder.build());
            long end = new Date(System.currentTimeMillis()).getTime();
            // The duration covers only the execute call, not reading the body below.
            long ms = end - start;
            currentItem.useTime = String.valueOf(ms);
            final String json = response.body().string();
            Log.e("checkServer", json);
            if (!response.isSuccessful()) {
                currentItem.serverState = "异常";
                // Every path, the catch included, awaits exactly once; a thread that skipped it
                // would leave the barrier short and onAllChecked would never run.
                barrier.await();
                return;
            }

            DateTime result = JsonUtils.fromJson(json, new TypeReference<DateTime>() {
            });
            if (result == null) {
                currentItem.serverState = "无响应";
                barrier.await();
                return;
            }
            currentItem.details = result.toString();
            // Example: 1500 ms is over 1000 but within 2000, so the middle label is stored; 2001
            // ms or more gets the slow label.
            if (ms <= 1000) {
                currentItem.serverState = "快";
            } else if (ms <= 2000) {
                currentItem.serverState = "中";
            } else {
                currentItem.serverState = "慢";
            }
            barrier.await();
        } catch (Exception e) {
            Log.e("timeSync Error", String.valueOf(e.getMessage()));
            currentItem.useTime = String.valueOf(new Date(System.currentTimeMillis()).getTime() - start);
            currentItem.serverState = "异常";
            // await itself can throw, for instance when the barrier is broken or the thread
            // interrupted, so it is wrapped again here.
            try {
                barrier.await();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
