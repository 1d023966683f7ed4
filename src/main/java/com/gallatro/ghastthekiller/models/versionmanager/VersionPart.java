/*
 * Parses a version such as 1.2.3-beta into its numeric part and a pre-release tag, and orders two
 * versions. isHigherThan compares the dotted numbers first and falls back to the tag weights only
 * on a tie.
 */
package com.gallatro.ghastthekiller.models.versionmanager;

public class VersionPart {
    private String version;
    private String preReleaseIdentifier;

    public VersionPart(String version) {
        String[] parts = splitVersionPart(version);
        this.version = parts[0];
        // The tag is only the text between the first hyphen and any second one, and a version with
        // no hyphen is tagged stable.
        this.preReleaseIdentifier = getPRI(parts);
    }

    public String getVersion() {
        return this.version;
    }

    public String getPreReleaseIdentifier(){
        return this.preReleaseIdentifier;
    }

    public boolean isHigherThan(String version){
        VersionPart currentVersion = new VersionPart(this.version);
        VersionPart compareVersion = new VersionPart(version);

        String[] currentParts = currentVersion.getVersion().split("\\.");
        String[] compareParts = compareVersion.getVersion().split("\\.");
        for (int i = 0; i < Math.max(currentParts.length, compareParts.length); i++) {
            // Parts are compared as integers and missing ones count as zero, while a non-numeric
            // part makes parseInt throw NumberFormatException.
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
            int comparePart = i < compareParts.length ? Integer.parseInt(compareParts[i]) : 0;
            if (currentPart != comparePart) {
                return currentPart > comparePart;
            }
        }

        Double currentWeight = calcWeightOfPRI(this.preReleaseIdentifier);
        Double compareWeight = calcWeightOfPRI(compareVersion.getPreReleaseIdentifier());

        return currentWeight > compareWeight;
    }

    private Double calcWeightOfPRI(String pri){
        switch (pri.toLowerCase()) {
            case "alpha":
                return 0.1;
            case "beta":
                return 0.2;
            case "rc":
                return 0.3;
            case "stable":
                return 0.4;
            default:
                // An unknown tag weighs the same as stable, so neither 1.0-foo nor 1.0 is higher
                // than the other.
                return 0.4;
        }
    }

    private String[] splitVersionPart(String version){
        return version.split("-");
    }

    private String getPRI(String[] version)
    {
        if(version.length == 1){
            return "stable";
        }

        return version[1];
    }

}
