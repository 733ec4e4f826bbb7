package unnamed;

public final class AitInfo implements MetadataItem {
    public final int controlCode;
    public final String url;
    
    public AitInfo(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
    
    @Override
    public final String toString() {
        return StringHelper.build(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
