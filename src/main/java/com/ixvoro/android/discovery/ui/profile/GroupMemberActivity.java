/*
 * Shows every member of one group in an alphabetical list with a side letter bar that jumps to the
 * first member of each letter. onCreate reads the group id, shows a loading dialog and asks the IM
 * SDK for the members, with this activity as the callback. onSuccess passes them to showMembers,
 * which wraps each one in a GroupMemberProfile, asks StrangerProfileInfo for the profiles of
 * non-friends, and builds the letter index. When StrangerProfileInfo notifies, update re-reads
 * each member's info and rebuilds the index. The observer added in onCreate is removed in
 * onDestroy.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.AppResources.LayoutResources;
import com.ixvoro.android.discovery.model.FriendshipInfo;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.StrangerProfileInfo;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.util.LoadingUtil;
import com.ixvoro.android.discovery.widget.ContactTouchListener;
import com.ixvoro.android.discovery.widget.decoration.SectionDecoration;
import com.ixvoro.android.discovery.widget.quickSideBar.QuickSideBarTipsView;
import com.ixvoro.android.discovery.widget.quickSideBar.QuickSideBarView;
import com.ixvoro.android.discovery.widget.quickSideBar.listener.QuickSideBarTouchListener;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GroupMemberActivity extends BaseActivity implements QuickSideBarTouchListener, TIMValueCallBack, Observer {
    RecyclerView recyclerView;

    QuickSideBarView sideBar;

    QuickSideBarTipsView tipsView;

    MemberAdapter adapter;

    /**
     * The adapter holds this same list, so it is changed in place (cleared, filled, sorted) and
     * then the adapter is notified instead of being given a new list.
     */
    List<GroupMemberProfile> members = new ArrayList<>();

    String groupId;
    String groupType;

    /**
     * Maps a first letter to the adapter position of the first member whose sort key starts with
     * it; every key that does not start with a letter shares the single "#" entry.
     */
    HashMap<String, Integer> letterIndex = new HashMap<>();

    /**
     * The side bar always shows A to Z plus "#", even for letters no member has; onLetterChanged
     * skips those because they have no entry in letterIndex.
     */
    List<String> letters = Arrays.asList("A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" "));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_group_member);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        groupId = getIntent().getStringExtra("id");
        groupType = getIntent().getStringExtra("type");

        recyclerView = (RecyclerView) findViewById(IdResources.activity_group_member_rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new MemberAdapter(members);
        recyclerView.setAdapter(adapter);

        LoadingUtil.show(this, "加载中...");
        // The result comes back asynchronously through onSuccess or onError, and both dismiss the
        // loading dialog shown just above.
        TIMGroupManager.getInstance().getGroupMembers(groupId, this);

        sideBar = (QuickSideBarView) findViewById(IdResources.quickSideBarView);
        tipsView = (QuickSideBarTipsView) findViewById(IdResources.quickSideBarTipsView);
        sideBar.setOnQuickSideBarTouchListener(this);

        // Registered so update runs when stranger profiles arrive; without the removal in
        // onDestroy the singleton would keep a reference to this finished activity.
        StrangerProfileInfo.getInstance().addObserver(this);
    }

    @Override
    public void onSuccess(Object o) {
        // Unchecked cast: this callback is only registered for getGroupMembers, whose result is
        // taken to be a list of member infos.
        List<TIMGroupMemberInfo> infos = (List<TIMGroupMemberInfo>) o;
        showMembers(infos);
    }

    @Override
    public void onError(int i, String s) {
        LoadingUtil.dismiss();
    }

    public void showMembers(List<TIMGroupMemberInfo> infos) {
        LoadingUtil.dismiss();
        // Clearing first keeps a repeated callback from adding the members twice.
        members.clear();

        List<String> strangerMemberIds = new ArrayList<>();

        if (infos != null) {
            for (TIMGroupMemberInfo info : infos) {
                members.add(new GroupMemberProfile(info));

                // Friends are skipped, so only non-friends' profiles are requested here.
                if (!FriendshipInfo.getInstance().isFriend(info.getUser())) {
                    strangerMemberIds.add(info.getUser());
                }
            }

            // The fetch is asynchronous; its results reach this screen later through update.
            StrangerProfileInfo.getInstance().getStrangerProfiles(strangerMemberIds);

            SectionDecoration sectionDecoration = new SectionDecoration(adapter);
            recyclerView.addItemDecoration(sectionDecoration);
            recyclerView.addOnItemTouchListener(new ContactTouchListener(this));

            buildLetterIndex();
        }
    }

    void buildLetterIndex() {
        // Sorting must come before indexing so that the stored positions match the rows the
        // adapter shows; it relies on GroupMemberProfile being Comparable.
        Collections.sort(members);
        letterIndex.clear();

        int index = 0;
        for (GroupMemberProfile member : members) {
            String letter = member.getSortKey().charAt(0) + "";
            // Only the first position per letter is kept. For example, with sorted keys starting
            // A, A, B, 1, 2 the map becomes A→0, B→2, #→3; position 4 is skipped because "#"
            // already exists.
            if (!letterIndex.containsKey(letter) && BitmapUtils.isLetter(letter)) {
                letterIndex.put(letter, index);
            }
            else if (!letterIndex.containsKey("#") && !BitmapUtils.isLetter(letter)) {
                letterIndex.put("#", index);
            }

            index ++;
        }

        sideBar.setLetters(letters);

        if (adapter != null) {
            // Needed because the sort reorders the list the adapter is reading.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (members != null && !members.isEmpty()) {
            for (GroupMemberProfile member : members) {
                // Each profile is refreshed, then buildLetterIndex re-sorts, because sort keys
                // read from the profiles can change once stranger data arrives.
                member.getPersonalInfo();
            }

            buildLetterIndex();
        }
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        tipsView.setText(letter, position, y);

        // An offset of 0 puts the first member of that letter at the top of the list.
        if (letterIndex.containsKey(letter)) {
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(letterIndex.get(letter), 0);
        }
    }

    @Override
    public void onLetterTouching(boolean show) {
        // The large letter tip is visible only while the bar is being touched.
        tipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        members.clear();
        StrangerProfileInfo.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
