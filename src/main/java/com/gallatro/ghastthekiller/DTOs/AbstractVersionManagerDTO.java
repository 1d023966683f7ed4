/*
 * Base type for version-info objects that parse themselves from a string.
 */
package com.gallatro.ghastthekiller.DTOs;

public abstract class AbstractVersionManagerDTO {
    public abstract <T extends AbstractVersionManagerDTO> T bind(String data);
}
