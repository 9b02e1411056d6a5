// The face SDK's settings fetched from its CDN.
package config;

public class CdnConfig {
}
