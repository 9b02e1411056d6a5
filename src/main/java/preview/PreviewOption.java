package preview;

/**
 * A preview size the face camera can be set to.
 */
public interface PreviewOption {
}
