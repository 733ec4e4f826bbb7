package unnamed;

/** The declaration a type constructor stands for. */
public interface ClassifierInfo {
}
