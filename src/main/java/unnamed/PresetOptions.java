package unnamed;

public abstract class PresetOptions {
    public static final MultiTypeHolder defaultOptions = new MultiTypeHolder((TextDirectionAlgorithm) null, false);

    public static final MultiTypeHolder defaultOptionsWithFlag = new MultiTypeHolder((TextDirectionAlgorithm) null, true);

    public static final MultiTypeHolder sharedOptions = new MultiTypeHolder(TextDirectionAlgorithm.shared, false);

    public static final MultiTypeHolder sharedOptionsWithFlag = new MultiTypeHolder(TextDirectionAlgorithm.shared, true);
}
