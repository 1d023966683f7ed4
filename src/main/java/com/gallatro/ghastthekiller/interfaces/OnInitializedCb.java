/*
 * Callback that a manager invokes once its setup finishes, as BetterBypassManager.init does.
 */
package com.gallatro.ghastthekiller.interfaces;

public interface OnInitializedCb {
    public void onInitialized();
}
