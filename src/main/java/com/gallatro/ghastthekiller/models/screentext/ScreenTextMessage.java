/*
 * Carries one on-screen title message for a player: a title and a subtitle component, a duration
 * and the Unix timestamp at which the object was built. It follows the same shape as
 * ActionBarMessage and adds a subtitle. The timestamp comes from TimeHelper at construction rather
 * than from the caller.
 */
package com.gallatro.ghastthekiller.models.screentext;

import com.gallatro.ghastthekiller.helpers.TimeHelper;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public class ScreenTextMessage {
    private Player player;
    /**
     * Title and subtitle are set independently, so changing one leaves the other as it was.
     */
    private Component title;
    private Component subtitle;
    private Integer duration;
    private Integer unixTimestamp;

    public ScreenTextMessage(Player player, Component title, Component subtitle, Integer duration){
        this.player = player;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;

        // This is taken after the other fields are stored, as the creation time. setUnixTimestamp
        // can overwrite it later to restart any timing based on it.
        this.unixTimestamp = TimeHelper.getUnixTimestamp();
    }

    public void setTitle(Component title){
        this.title = title;
    }

    public Component getTitle(){
        return this.title;
    }

    public void setSubtitle(Component subtitle){
        this.subtitle = subtitle;
    }

    public Component getSubtitle(){
        return this.subtitle;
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
