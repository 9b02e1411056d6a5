// The face SDK's settings fetched from its CDN.
package config;

/**
 * All thirteen settings are public String fields with no initial value, so each reads null until
 * it is assigned, and any use as a number needs a parse first.
 */
public class CdnConfig {
    public String lightScore;
    public String faceAreaMax;
    public String faceAreaMin;
    public String faceYawMax;
    public String faceYawMin;
    public String facePitchMax;
    public String facePitchMin;
    public String faceRollMax;
    public String faceRollMin;
    public String facePointsVis;
    public String facePointsPercent;
    public String faceEmulatorScore;
    public String faceLux;
}
