/*
 * Wraps another exception with an int type code, adding nothing to WrappedException.
 */
package unnamed;

public final class RendererWrapperException extends WrappedException {
    public RendererWrapperException(Exception error, int type) {
        super(error, type);
    }
}
