package unnamed;

import com.google.android.ump.ConsentRequestParameters;

/** The app's consent request: no test devices, no age flag. */
public final class ConsentParams extends ConsentRequestParameters {
}
