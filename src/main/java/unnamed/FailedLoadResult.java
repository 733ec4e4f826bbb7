/*
 * Records a failed load with its throwable, and passes the attempted version to the base result.
 */
package unnamed;

/** A read that failed, with its failure and the version it was tried at. */
public final class FailedLoadResult extends LoadResult {
    public final Throwable failure;

    public FailedLoadResult(Throwable failure, int version) {
        super(version);
        this.failure = failure;
    }
}
