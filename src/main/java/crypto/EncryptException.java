// Thrown when the face SDK's user data cannot be encrypted.
package crypto;

public class EncryptException extends Exception {
}
