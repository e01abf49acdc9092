/*
 * Shows friends and groups merged into one sorted, searchable list. initViews sets up the
 * RecyclerView, its section decoration, the touch listener and the search box, and registers the
 * activity as an observer of the FriendshipInfo and GroupInfo singletons; onDestroy removes both
 * registrations. refreshSummaries rebuilds the shared summaries list on each resume and on each
 * observer update, and filterSummaries narrows that list as the search text changes.
 */
package com.ixvoro.android.discovery.ui.contact;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.FriendshipInfo;
import com.ixvoro.android.discovery.model.GroupInfo;
import com.ixvoro.android.discovery.model.GroupProfile;
import com.ixvoro.android.discovery.model.ProfileSummary;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.ixvoro.android.discovery.widget.ContactTouchListener;
import com.ixvoro.android.discovery.widget.decoration.SectionDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ContactActivity extends BaseActivity implements View.OnClickListener, Observer {
    ContactAdapter adapter;
    EditText etSearch;
    TextView tvCancel;
    RecyclerView rvData;
    TextView tvResult;
    /**
     * Full merged list of friends and groups. refreshSummaries clears and refills it and hands it
     * to the adapter, while filterSummaries builds separate result lists from it.
     */
    List<ProfileSummary> summaries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResources.activity_contact);
        initViews();
    }

    void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        etSearch = (EditText) findViewById(AppResources.IdResources.activity_contact_etSearch);
        tvCancel = (TextView) findViewById(AppResources.IdResources.activity_contact_tvCancel);
        rvData = (RecyclerView) findViewById(AppResources.IdResources.activity_contact_rvData);
        tvResult = (TextView) findViewById(AppResources.IdResources.activity_contact_tvResult);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        rvData.setLayoutManager(manager);
        adapter = new ContactAdapter();
        rvData.setAdapter(adapter);
        SectionDecoration decoration = new SectionDecoration(adapter);
        rvData.addItemDecoration(decoration);
        rvData.addOnItemTouchListener(new ContactTouchListener(this));
        // java.util.Observable keeps a reference to each registered observer, so these two calls
        // must stay paired with the deleteObserver calls in onDestroy.
        FriendshipInfo.getInstance().addObserver(this);
        GroupInfo.getInstance().addObserver(this);
        tvCancel.setOnClickListener(this);
        // Keeps the keyboard hidden on entry, so the list stays visible until the user taps the
        // search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cancel button shows only while there is query text. An empty query makes
                // filterSummaries restore the full list.
                tvCancel.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                filterSummaries(editable.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on each resume shows the current friend and group lists even if no observer
        // update arrived.
        refreshSummaries();
    }

    void refreshSummaries() {
        List<FriendProfile> friends = FriendshipInfo.getInstance().getFriendProfiles();
        List<GroupProfile> groups = GroupInfo.getInstance().getGroupList();
        // Clears and refills the same list object the adapter was given, rather than making a new
        // one.
        summaries.clear();
        if (!friends.isEmpty()) {
            summaries.addAll(friends);
        }
        if (!groups.isEmpty()) {
            summaries.addAll(groups);
        }
        // Orders by type first: a 发现号 entry comes before any other type, and a 群 comes before a
        // 联系人. Entries of the same type compare by sort key ignoring case, so "alice" and "Bob"
        // give alice then Bob.
        Collections.sort(summaries, new Comparator<ProfileSummary>() {
            @Override
            public int compare(ProfileSummary profileSummary, ProfileSummary profileSummary2) {
                if (profileSummary.getType() == profileSummary2.getType()) {
                    return profileSummary.getSortKey().compareToIgnoreCase(profileSummary2.getSortKey());
                } else if (profileSummary.getType() == FriendProfile.UserType.发现号) {
                    return -1;
                } else {
                    if (profileSummary.getType() == FriendProfile.UserType.群 && profileSummary2.getType() == FriendProfile.UserType.联系人) {
                        return -1;
                    }
                }
                // Reached when the first entry is neither 发现号 nor a 群 facing a 联系人; it is then
                // placed after the second.
                return 1;
            }
        });
        // Sets the full list without looking at the search box, so text still typed there does not
        // narrow a list refreshed here.
        adapter.setData(summaries);
    }

    @Override
    public void update(Observable observable, Object o) {
        // A change from either source rebuilds the whole merged list; the update argument is not
        // used.
        if (observable instanceof FriendshipInfo) {
            refreshSummaries();
        } else if (observable instanceof GroupInfo) {
            refreshSummaries();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.IdResources.activity_contact_tvCancel) {
            tvCancel.setVisibility(View.GONE);
            // Setting null text fires afterTextChanged with an empty Editable, which runs
            // filterSummaries and restores the full list.
            etSearch.setText(null);
        }
    }

    void filterSummaries(String key) {
        if (TextUtils.isEmpty(key)) {
            rvData.setVisibility(View.VISIBLE);
            tvResult.setVisibility(View.GONE);
            adapter.setData(summaries);
            adapter.notifyDataSetChanged();
        } else {
            List<ProfileSummary> filters = new ArrayList<ProfileSummary>();
            // The query goes through PinyinUtil before matching. The match is a plain,
            // case-sensitive substring test against each sort key, unlike the case-insensitive
            // sort, and entries whose sort key is null never match.
            String pinyinKey = PinyinUtil.toPinyin(key);
            for (ProfileSummary s : summaries) {
                if (s.getSortKey() != null && s.getSortKey().contains(pinyinKey)) {
                    filters.add(s);
                }
            }
            // With no matches the list is hidden and tvResult is shown instead; the adapter data
            // is left as it was.
            if (filters.isEmpty()) {
                tvResult.setVisibility(View.VISIBLE);
                rvData.setVisibility(View.GONE);
            } else {
                tvResult.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
                adapter.setData(filters);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both singletons before the activity goes away, matching the two
        // addObserver calls in initViews.
        FriendshipInfo.getInstance().deleteObserver(this);
        GroupInfo.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
