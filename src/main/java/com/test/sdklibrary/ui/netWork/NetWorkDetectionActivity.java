/*
 * Lets the user measure each configured server and switch the active one. detectServers starts one
 * thread per server, and each runs measureServer. measureServer times an HTTP request, labels the
 * server and waits on a CyclicBarrier sized to the server count. The barrier's action sorts the
 * servers by time and posts them to the adapter on the UI thread. Tapping a row's switch label
 * updates ServerConfig and the AccountRepository base URL, then closes the screen.
 */
package com.test.sdklibrary.ui.netWork;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.sdklibrary.R;
import com.test.sdklibrary.databinding.ActivityUcNetworkDetectionBinding;
import com.test.sdklibrary.net.AccountRepository;
import com.test.sdklibrary.net.NetworkManager;
import com.test.sdklibrary.net.ServerConfig;
import com.test.sdklibrary.net.model.ServerInfo;
import com.test.sdklibrary.ui.widget.WaitingView;
import com.test.sdklibrary.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

import okhttp3.Request;
import okhttp3.Response;

public class NetWorkDetectionActivity extends AppCompatActivity {
    private ActivityUcNetworkDetectionBinding binding;
    NetWorkDetectionAdapter adapter;
    private WaitingView waitingView;
    List<ServerInfo> serverList;
    /**
     * Set in onDestroy and checked on the UI thread before results are shown, because measuring
     * threads can finish after the screen is gone.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uc_network_detection);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        waitingView = new WaitingView(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NetWorkDetectionAdapter(this);
        serverList = new ArrayList<>();
        // The empty list created just above is replaced by the configured servers, and both the
        // adapter and the click handler read this field.
        serverList = ServerConfig.getServers();
        binding.recyclerView.setAdapter(adapter);
        for (ServerInfo server : serverList) {
            // A server is marked in use when its URL equals the current base URL plus uc/healthy,
            // so a base of X/ matches a server URL of X/uc/healthy.
            if (!TextUtils.isEmpty(ServerConfig.getCurrentServerUrl()) && (ServerConfig.getCurrentServerUrl() + "uc/healthy").equals(server.serverUrl)) {
                server.isNowUse = true;
            }
        }
        adapter.setServers(serverList);
        adapter.setOnItemClickListener(new NetWorkDetectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                ServerInfo serverItem = (ServerInfo) item;
                // The tapped server is found by URL in the current list, and its name drives both
                // the config switch and the new repository base URL.
                for (ServerInfo server : serverList) {
                    if (serverItem.serverUrl.equals(server.serverUrl)) {
                        //切换服务器
                        ServerConfig.switchServer(server.serverName);
                        //修改使用地址
                        AccountRepository.setBaseUrl(ServerConfig.getServerUrl(server.serverName));
                        Toast.makeText(NetWorkDetectionActivity.this, "切换服务器成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    }
                }

            }
        });
        startDetection();
        binding.tvRefresh.setOnClickListener(this::onRefreshClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onRefreshClick(View view) {
        detectServers();
    }


    private void showWaiting() {
        waitingView.show();
    }

    private void hideWaiting() {
        waitingView.dismiss();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void startDetection() {
        //开启检测服务器连接速度
        detectServers();
    }

    /**
     * 服务器检测
     */
    private void detectServers() {
        // Without a connection nothing is measured and the waiting view is never shown.
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(this, "请检查你的网络", Toast.LENGTH_SHORT).show();
            return;
        }
        showWaiting();
        serverList = ServerConfig.getServers();
        // Every server thread must call await once; the last one to arrive runs sortAndShowResults
        // on its own thread, not the UI thread.
        final CyclicBarrier cyclicBarrier = new CyclicBarrier(serverList.size(), new Runnable() {
            @Override
            public void run() {
                sortAndShowResults(serverList);
            }
        });
        for (final ServerInfo server : serverList) {
            // Each round starts from a parseable time of -1 and a blank state, so the comparator
            // can read every entry.
            server.useTime = "-1";
            server.serverState = ServerInfo.STATE_NULL;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    measureServer(server, cyclicBarrier);
                }
            }).start();
        }
    }

    private void sortAndShowResults(List<ServerInfo> servers) {
        // Sorts ascending by measured milliseconds, so 300 comes ahead of 1500; abnormal servers
        // still carry their elapsed time and are sorted by it.
        Collections.sort(servers, new Comparator() {
            @Override
            public int compare(Object arg0, Object arg1) {
                ServerInfo server1 = ((ServerInfo) arg0);
                ServerInfo server2 = ((ServerInfo) arg1);

                return compareByUseTime(server1, server2);
            }

            public int compareByUseTime(ServerInfo o1,
                                        ServerInfo o2) {
                int result = 0;
                long o1UseTime = Long.parseLong(o1.useTime);
                long o2UseTime = Long.parseLong(o2.useTime);
                if (o1UseTime > o2UseTime) {
                    result = 1;
                } else if (o1UseTime < o2UseTime) {
                    result = -1;
                }
                return result;
            }

        });
        // Sorting runs on the barrier thread, while the toast, hiding the waiting view and the
        // adapter update are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    Toast.makeText(NetWorkDetectionActivity.this, "检测完毕", Toast.LENGTH_SHORT).show();
                    hideWaiting();
                    for (ServerInfo server : servers) {
                        // The in-use match is repeated on the measured list, using the same
                        // uc/healthy rule as onCreate.
                        if (!TextUtils.isEmpty(ServerConfig.getCurrentServerUrl()) && (ServerConfig.getCurrentServerUrl() + "uc/healthy").equals(server.serverUrl)) {
                            server.isNowUse = true;
                        }
                    }
                    adapter.setServers(servers);
                }
            }
        });
    }

    private void measureServer(ServerInfo server, CyclicBarrier cyclicBarrier) {
        // Elapsed time is wall-clock milliseconds up to the reply or the failure, stored as a
        // string that the comparator parses.
        Date date = new Date(System.currentTimeMillis());
        long firstTime = date.getTime();
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(server.serverUrl);
            Response response = NetworkManager.executeCall(builder.build());
            Date date2 = new Date(System.currentTimeMillis());
            long secondTime = date2.getTime();
            long useTime = secondTime - firstTime;
            server.useTime = String.valueOf(useTime);
            // The body is never read; after closing, only the status code decides the state.
            response.close();
            if (!response.isSuccessful()) {
                //地址异常
                server.serverState = "异常";
                cyclicBarrier.await();
                return;
            }
            // Thresholds in milliseconds: up to 1000 is fast, up to 2000 is medium, anything more
            // is slow, so a 1500 ms reply is labelled medium.
            if (useTime <= 1000) {
                //良好
                server.serverState = "快";
            } else if (useTime <= 2000) {
                //中
                server.serverState = "中";
            } else {
                //慢
                server.serverState = "慢";
            }
            cyclicBarrier.await();
        } catch (Exception e) {
            // Any failure still records the elapsed time, marks the server abnormal and awaits, so
            // the barrier can trip for the other threads; the nested try keeps a failing await
            // inside this thread.
            Log.e("timeSync Error", String.valueOf(e.getMessage()));
            Date date3 = new Date(System.currentTimeMillis());
            long thirdTime = date3.getTime();
            long useTime2 = thirdTime - firstTime;
            server.useTime = String.valueOf(useTime2);
            server.serverState = "异常";
            try {
                cyclicBarrier.await();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }
}
