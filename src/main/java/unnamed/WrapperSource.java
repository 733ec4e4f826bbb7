/*
 * Wrapper subclass whose only added state is the Result given at construction.
 */
package unnamed;

public final class WrapperSource extends Wrapper {
    public final Result result;
    
    public WrapperSource(Result result) {
        super();
        this.result = result;
        return;
    }
}
