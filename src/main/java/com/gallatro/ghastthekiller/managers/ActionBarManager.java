/*
 * Queues action-bar messages and shows them one at a time. Each call of action() does one of three
 * things: promotes the next queued message, resends the current one, or drops it once its duration
 * in seconds has passed. A message's start time is stamped only when it becomes current, so time
 * spent waiting in the queue does not count against its duration.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.helpers.TimeHelper;
import com.gallatro.ghastthekiller.models.actionbar.ActionBarMessage;

import java.util.ArrayDeque;
import java.util.Deque;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public class ActionBarManager {
    private ArrayDeque<ActionBarMessage> pendingMessages;
    /**
     * Null means no message is active, and the next action() call will take one from the queue.
     */
    private ActionBarMessage currentMessage;

    public ActionBarManager() {
        this.pendingMessages = new ArrayDeque<>();
        this.currentMessage = null;
    }

    public ActionBarManager(ArrayDeque<ActionBarMessage> pendingMessages, ActionBarMessage currentMessage) {
        this.pendingMessages = pendingMessages;
        this.currentMessage = currentMessage;
    }
    public Deque<ActionBarMessage> getPendingMessages() {
        return pendingMessages;
    }
    public void addMessage(Player player, Component message, Integer duration) {
        ActionBarMessage actionBarMessage = new ActionBarMessage(player, message, duration);
        pendingMessages.add(actionBarMessage);
    }

    public ActionBarMessage pollMessage() {
        return pendingMessages.poll();
    }

    public void clearPendingMessages() {
        pendingMessages.clear();
    }

    public void clearCurrentMessage() {
        currentMessage = null;
    }

    public Integer getPendingMessagesSize() {
        return pendingMessages.size();
    }

    public void clearAll() {
        clearPendingMessages();
        clearCurrentMessage();
    }

    public void action() {
        if (currentMessage == null) {
            if (getPendingMessagesSize() > 0) {
                ActionBarMessage actionBarMessage = pollMessage();
                currentMessage = actionBarMessage;
                // The call that promotes a message sends nothing. The first send happens on the
                // next call.
                currentMessage.setUnixTimestamp(TimeHelper.getUnixTimestamp());
            }
        } else {
            Integer duration = currentMessage.getDuration();
            Integer unixTimestamp = currentMessage.getUnixTimestamp();
            Integer currentUnixTimestamp = TimeHelper.getUnixTimestamp();
            // Timestamps are in whole seconds. For example, a message stamped at 100 with duration
            // 3 is resent on calls at 100 to 102 and cleared on the first call at 103.
            if (currentUnixTimestamp - unixTimestamp >= duration) {
                currentMessage = null;
            } else {
                Player player = currentMessage.getPlayer();
                Component message = currentMessage.getMessage();
                // The current message is sent again on every call until its duration runs out.
                player.sendActionBar(message);
            }
        }
    }
}
