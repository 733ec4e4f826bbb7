package unnamed;

public abstract class PresetOptions {
    public static final MultiTypeHolder defaultOptions = new MultiTypeHolder((OptionsSource) null, false);

    public static final MultiTypeHolder defaultOptionsWithFlag = new MultiTypeHolder((OptionsSource) null, true);

    public static final MultiTypeHolder sharedOptions = new MultiTypeHolder(OptionsSource.shared, false);

    public static final MultiTypeHolder sharedOptionsWithFlag = new MultiTypeHolder(OptionsSource.shared, true);
}
