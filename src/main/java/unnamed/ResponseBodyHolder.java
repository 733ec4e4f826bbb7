/*
 * Pairs a body with an encoding name, both fixed at construction.
 */
package unnamed;

/** Content sent compressed: the original content and the encoding's name. */
public final class ResponseBodyHolder {
    public final ResponseBody body;
    public final String encoding;

    public ResponseBodyHolder(ResponseBody body, String encoding) {
        this.body = body;
        this.encoding = encoding;
    }
}
