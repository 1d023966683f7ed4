/*
 * Carries one action-bar message for a player: an Adventure text component, a duration and the
 * Unix timestamp at which the object was built. The timestamp comes from TimeHelper at
 * construction rather than from the caller. setUnixTimestamp can overwrite it later, for example
 * to restart timing based on it.
 */
package com.gallatro.ghastthekiller.models.actionbar;

import com.gallatro.ghastthekiller.helpers.TimeHelper;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public class ActionBarMessage {
    private Player player;
    private Component message;
    private Integer duration;
    private Integer unixTimestamp;

    public ActionBarMessage(Player player, Component message, Integer duration){
        this.player = player;
        this.message = message;
        this.duration = duration;

        // This is set last, and the TimeHelper value is assigned straight to an Integer field, so
        // it records the creation moment.
        this.unixTimestamp = TimeHelper.getUnixTimestamp();
    }

    public void setMessage(Component message){
        this.message = message;
    }

    public Component getMessage(){
        return this.message;
    }

    public void setDuration(Integer duration){
        this.duration = duration;
    }

    public Integer getDuration(){
        return this.duration;
    }

    public void setUnixTimestamp(Integer unixTimestamp){
        this.unixTimestamp = unixTimestamp;
    }

    public Integer getUnixTimestamp(){
        return this.unixTimestamp;
    }

    public Player getPlayer(){
        return this.player;
    }

    public void setPlayer(Player player){
        this.player = player;
    }
}
