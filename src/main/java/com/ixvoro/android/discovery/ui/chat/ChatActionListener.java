package com.ixvoro.android.discovery.ui.chat;

import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.Message;

/**
 * What the message rows of a chat ask of the chat screen.
 */
public interface ChatActionListener {
    /** Delete the message (after asking). */
    void delete(Message message);

    /** Enter the multiple-selection mode, starting from the message. */
    void more(Message message);

    /** A row's selection box changed. */
    void onSelectionChanged();

    /** Send a failed message again. */
    void resendMessage(Message message);

    /** The other person of a one-to-one chat; null when unknown or in a group. */
    FriendProfile getPeerProfile();
}
