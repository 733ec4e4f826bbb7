/*
 * A plain mutable holder of eight public fields, all zero or false until set. Windows and limits
 * are bare ints with no unit or range check here, and toString prints every field.
 */
package unnamed;

/** Outcome-attribution settings from the remote params. */
public class InfluenceParams {
    public int notificationAttributionWindow;
    public int notificationLimit;
    public int iamAttributionWindow;
    public int iamLimit;
    public boolean directEnabled;
    public boolean indirectEnabled;
    public boolean unattributedEnabled;
    public boolean outcomesV2Enabled;

    @Override
    public String toString() {
        return "InfluenceParams{notificationAttributionWindow=" + notificationAttributionWindow + ", notificationLimit=" + notificationLimit
                + ", iamAttributionWindow=" + iamAttributionWindow + ", iamLimit=" + iamLimit + ", directEnabled=" + directEnabled
                + ", indirectEnabled=" + indirectEnabled + ", unattributedEnabled=" + unattributedEnabled + ", outcomesV2Enabled=" + outcomesV2Enabled + "}";
    }
}
