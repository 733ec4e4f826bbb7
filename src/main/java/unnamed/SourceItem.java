package unnamed;

/** An item an ItemSource yields. */
public class SourceItem {
    public Object value;
}
