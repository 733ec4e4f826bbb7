package unnamed;

/** The kind of element an instance-filtered sequence yields. */
public interface TargetElement extends Element {
}
