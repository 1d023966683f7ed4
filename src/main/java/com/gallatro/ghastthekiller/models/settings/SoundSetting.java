package com.gallatro.ghastthekiller.models.settings;

/**
 * One configured sound. The sound id is stored as a plain string and is not checked here. Volume
 * and pitch are boxed Doubles and may be null.
 */
public class SoundSetting {

    private String soundID;
    private Double volume;
    private Double pitch;

    /**
     * Creates a new instance of a sound setting
     * @param soundID the sound id to be stored and used
     * @param volume the volume of the sound id
     * @param pitch the pitch of the sound id
     */
    public SoundSetting(String soundID, Double volume, Double pitch){
        this.soundID = soundID;
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * Sets the sound ID
     * @param soundID new value
     */
    public void setSoundID(String soundID) {
        this.soundID = soundID;
    }

    /**
     * Gets the sound ID
     * @return stored value
     */
    public String getSoundID() {
        return soundID;
    }

    /**
     * Sets the volume of the selected sound id
     * @param volume new value
     */
    public void setVolume(Double volume) {
        this.volume = volume;
    }

    /**
     * Gets the volume of the selected sound id
     * @return stored value
     */
    public Double getVolume() {
        return volume;
    }

    /**
     * Sets the pitch of the selected sound id
     * @param pitch new value
     */
    public void setPitch(Double pitch) {
        this.pitch = pitch;
    }

    /**
     * Gets the pitch of the selected sound id
     * @return stored value
     */
    public Double getPitch() {
        return pitch;
    }
}
