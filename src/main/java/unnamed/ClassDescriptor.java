package unnamed;

/** The descriptor of a class: its fully qualified name and whether it is final. */
public interface ClassDescriptor extends ClassifierInfo {
    String getFqName();

    boolean isFinal();
}
