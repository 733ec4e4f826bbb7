package unnamed;

/** An expression of a pipeline query. */
public abstract class PipelineExpression {
}
