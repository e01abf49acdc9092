/*
 * Binds ProfileSummary entries to contact rows and supplies the section header text for each
 * position to SectionDecoration. A row shows the entry's name and either its avatar resource or
 * its avatar URL loaded through Glide. A tap hands the row's context to the entry's own onClick.
 */
package com.ixvoro.android.discovery.ui.contact;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.ProfileSummary;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.widget.decoration.SectionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the contact list: avatar and name; a tap opens the entry. Sections: 发现号, 群聊, then
 * the contacts' initial letters ("#" for others).
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> implements SectionDecoration.SectionAdapter {
    /**
     * Starts empty, so the list shows no rows until setData is called. getItemCount also tolerates
     * a null list.
     */
    private List<ProfileSummary> data = new ArrayList<>();

    /** Shows the given entries (the list is kept, not copied). */
    public void setData(List<ProfileSummary> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResources.item_profile_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ProfileSummary summary = data.get(position);
        holder.name.setText(summary.getName());
        // Without a URL the avatar resource is shown directly; with one, that resource is the
        // placeholder while Glide loads.
        if (TextUtils.isEmpty(summary.getAvatarUrl())) {
            holder.avatar.setImageResource(summary.getAvatarRes());
        } else {
            Glide.with(holder.avatar).load(summary.getAvatarUrl()).placeholder(summary.getAvatarRes()).into(holder.avatar);
        }
        // The click listener is set again on each bind, so a recycled row opens the entry it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                summary.onClick(v.getContext());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getSection(int position) {
        ProfileSummary summary = data.get(position);
        if (summary.getType() == FriendProfile.UserType.发现号) {
            return "发现号";
        }
        if (summary.getType() == FriendProfile.UserType.群) {
            return "群聊";
        }
        String key = summary.getSortKey();
        String letter = TextUtils.isEmpty(key) ? "#" : key.substring(0, 1);
        return BitmapUtils.isLetter(letter) ? letter.toUpperCase() : "#";
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(AppResources.IdResources.avatar);
            name = (TextView) itemView.findViewById(AppResources.IdResources.name);
        }
    }
}
