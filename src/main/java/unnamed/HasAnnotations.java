/*
 * Interface with one method that returns a list of annotations.
 */
package unnamed;

import java.util.List;

public interface HasAnnotations {
   List getAnnotations();
}
