/*
 * Runs one of four deferred calls, chosen by variant, as a Callable. The three untyped slots are
 * cast to the types that the chosen call needs, so slots that do not match the variant fail with
 * ClassCastException when call runs.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

import androidx.work.impl.WorkDatabase;

import com.inmobi.media.F5;
import com.inmobi.media.Rf;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    // selects which deferred call this instance runs
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallable(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                WorkExecutor workExecutor = (WorkExecutor) this.first;
                Callable callable = (Callable) this.second;
                ResultCompleter taskResult = (ResultCompleter) this.third;
                // The callable and its completer are wrapped in an ExecutorTask of kind 4, and the
                // result of submit is returned rather than the callable's own value.
                return workExecutor.executor.submit(new ExecutorTask(4, callable, taskResult));
            case 1:
                WorkProcessor processor = (WorkProcessor) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                String str = (String) this.third;
                WorkDatabase workDatabase = processor.workDatabase;
                // The tags are appended to the caller's list as a side effect, so the caller gets
                // them alongside the work spec that is returned.
                arrayList.addAll(workDatabase.workTagDao().getTagsForWorkSpecId(str));
                return workDatabase.workSpecDao().getWorkSpec(str);
            case 2:
                // The three slots are passed through unchanged.
                return Rf.a((Rf) this.first, (String) this.second, (F5) this.third);
            default:
                // This default branch covers variant 3 and any other value.
                return yads.us2.a((Display) this.first, (Point) this.second, (yads.us2) this.third);
        }
    }
}
