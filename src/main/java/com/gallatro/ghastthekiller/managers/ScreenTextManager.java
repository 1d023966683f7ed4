/*
 * Shows queued titles to players one at a time. addMessage appends to a first-in, first-out queue
 * of pending messages. Each action call either promotes the oldest pending message to current and
 * stamps its start time, or re-sends the current title with the time it has left, dropping it once
 * its duration in seconds has elapsed.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.helpers.TimeHelper;
import com.gallatro.ghastthekiller.models.screentext.ScreenTextMessage;

import java.time.Duration;
import java.util.ArrayDeque;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.entity.Player;

public class ScreenTextManager {

    /**
     * Messages wait here in insertion order; getPendingMessages hands out this live deque.
     */
    private ArrayDeque<ScreenTextMessage> pendingMessages;
    private ScreenTextMessage currentMessage;

    public ScreenTextManager() {
        this.pendingMessages = new ArrayDeque<>();
        this.currentMessage = null;
    }

    /**
     * Restores a previously saved queue and current message as given, without copying either.
     */
    public ScreenTextManager(ArrayDeque<ScreenTextMessage> pendingMessages, ScreenTextMessage currentMessage) {
        this.pendingMessages = pendingMessages;
        this.currentMessage = currentMessage;
    }

    public ArrayDeque<ScreenTextMessage> getPendingMessages() {
        return this.pendingMessages;
    }

    public void addMessage(Player player, Component title, Component subtitle, Integer duration) {
        ScreenTextMessage screenTextMessage = new ScreenTextMessage(player, title, subtitle, duration);
        this.pendingMessages.add(screenTextMessage);
    }

    public ScreenTextMessage pollMessage() {
        return this.pendingMessages.poll();
    }

    public void clearPendingMessages() {
        this.pendingMessages.clear();
    }

    public void clearCurrentMessage() {
        this.currentMessage = null;
    }

    public Integer getPendingMessagesSize() {
        return this.pendingMessages.size();
    }

    public void clearAll() {
        this.clearPendingMessages();
        this.clearCurrentMessage();
    }

    public void action() {
        // Promoting a message does not show it yet: its title first appears on the next call.
        // After a message expires, the next one is promoted only on the following call.
        if (this.currentMessage == null) {
            if (this.getPendingMessagesSize() > 0) {
                ScreenTextMessage screenTextMessage = this.pollMessage();
                this.currentMessage = screenTextMessage;
                this.currentMessage.setUnixTimestamp(TimeHelper.getUnixTimestamp());
            }
        } else {
            // keep showing the current title until its duration has passed
            Integer duration = this.currentMessage.getDuration();
            Integer unixTimestamp = this.currentMessage.getUnixTimestamp();
            Integer currentUnixTimestamp = TimeHelper.getUnixTimestamp();
            if (currentUnixTimestamp - unixTimestamp >= duration) {
                this.currentMessage = null;
            } else {
                Player player = this.currentMessage.getPlayer();
                // The stay time is the remaining seconds, with no fade in or out. A 5-second
                // message started at time 100 and seen at 103 is shown for 2 more seconds, and at
                // 105 it is cleared.
                final Title.Times times = Title.Times.times(Duration.ZERO, Duration.ofSeconds(duration - (currentUnixTimestamp - unixTimestamp)), Duration.ZERO);
                final Title title = Title.title(this.currentMessage.getTitle(), this.currentMessage.getSubtitle(), times);
                player.showTitle(title);
            }
        }
    }
}
