/*
 * Holds a player's board figures: current and maximum counts for wins and for goals. It is a plain
 * mutable holder. Nothing ties a current value to its maximum, so a current count above its
 * maximum is stored unchanged.
 */
package com.gallatro.ghastthekiller.models.board;

import org.bukkit.entity.Player;

public class Board {
    private Player player;
    private Integer maxWin;
    private Integer maxGoal;
    private Integer currentWin;
    private Integer currentGoal;

    /**
     * The argument order is player, maxWin, maxGoal, currentWin, currentGoal. All four numbers are
     * Integer, so mixing up their order still compiles and gives no warning.
     */
    public Board(Player player, Integer maxWin, Integer maxGoal, Integer currentWin, Integer currentGoal) {
        this.player = player;
        this.maxWin = maxWin;
        this.maxGoal = maxGoal;
        this.currentWin = currentWin;
        this.currentGoal = currentGoal;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setMaxWin(Integer maxWin) {
        this.maxWin = maxWin;
    }

    public Integer getMaxWin() {
        return maxWin;
    }

    public void setMaxGoal(Integer maxGoal) {
        this.maxGoal = maxGoal;
    }

    public Integer getMaxGoal() {
        return this.maxGoal;
    }

    public void setCurrentWin(Integer currentWin) {
        this.currentWin = currentWin;
    }

    public Integer getCurrentWin() {
        return this.currentWin;
    }

    public void setCurrentGoal(Integer currentGoal) {
        this.currentGoal = currentGoal;
    }

    public Integer getCurrentGoal() {
        return this.currentGoal;
    }
}
