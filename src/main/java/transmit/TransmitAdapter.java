// What ImageUtils.createAdapterForType hands out (ZipCodec for type 1, checks.ArgChecker for 2).
package transmit;

public interface TransmitAdapter {
}
