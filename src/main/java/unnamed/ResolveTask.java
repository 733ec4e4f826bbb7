package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Work handed to the main thread or a worker, picked by its kind. */
public final class ResolveTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ResolveTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                Toast.makeText((Context) target, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}
