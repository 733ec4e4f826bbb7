/*
 * A checked exception whose message embeds the code: -9 gives "Install Error(-9)". The code also
 * stays readable as errorCode.
 */
package unnamed;

/** An in-app update error with its code (-9: the update API is not available). */
public final class InstallException extends Exception {
    public final int errorCode;

    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
