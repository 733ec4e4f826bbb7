/*
 * Runs one of two static Uf methods on the stored target: action 0 selects f, and any other value
 * selects j.
 */
package unnamed;

import com.ironsource.Uf;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Uf target;

    public DispatchRunnable(Uf target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Uf.f(this.target);
                break;
            default:
                Uf.j(this.target);
                break;
        }
    }
}
