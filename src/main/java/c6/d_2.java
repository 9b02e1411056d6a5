// The SDK's shaded http client: a call (x_2 is the one implementation).
package c6;

public interface d_2 {
}
