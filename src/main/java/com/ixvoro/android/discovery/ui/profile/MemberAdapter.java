/*
 * Binds group members to rows and gives SectionDecoration each row's header letter. A row shows
 * the name and either the avatar resource or the avatar URL loaded with Glide, with that resource
 * as placeholder. A tap calls the member's own onClick.
 */
package com.ixvoro.android.discovery.ui.profile;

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
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.widget.decoration.SectionDecoration;

import java.util.List;

/**
 * Rows of the group member list: avatar and name, in sections by initial letter ("#" for
 * others); a tap opens the member's profile.
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Holder> implements SectionDecoration.SectionAdapter {
    /**
     * Kept as passed and required to be non-null, since getItemCount reads its size without a
     * check.
     */
    private final List<GroupMemberProfile> members;

    public MemberAdapter(List<GroupMemberProfile> members) {
        this.members = members;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResources.item_profile_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GroupMemberProfile member = members.get(position);
        holder.name.setText(member.getName());
        // Without a URL the resource is shown directly, which also replaces any image left on a
        // recycled row.
        if (TextUtils.isEmpty(member.getAvatarUrl())) {
            holder.avatar.setImageResource(member.getAvatarRes());
        } else {
            Glide.with(holder.avatar).load(member.getAvatarUrl()).placeholder(member.getAvatarRes()).into(holder.avatar);
        }
        // The listener is replaced on each bind so a recycled row opens the member it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                member.onClick(v.getContext());
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * The first character is returned exactly as it appears in the key, with no case change. An
     * empty key, or a character BitmapUtils.isLetter rejects, gives "#".
     */
    @Override
    public String getSection(int position) {
        String key = members.get(position).getSortKey();
        String letter = TextUtils.isEmpty(key) ? "#" : key.substring(0, 1);
        return BitmapUtils.isLetter(letter) ? letter : "#";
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
