package unnamed;

/** What a pipeline stage may consult while it filters documents. */
public class EvaluationContext {
}
