/*
 * A single-method contract that returns an integer score for one decoder.
 */
package unnamed;

/** Scores a decoder for a format: higher is better, 0 is unusable. */
public interface CodecScorer {
    int score(Object decoder);
}
