/*
 * Declares a single method that supplies the default CreationExtras used when creating view
 * models.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface CreationExtrasOwner {
    CreationExtras getDefaultViewModelCreationExtras();
}
