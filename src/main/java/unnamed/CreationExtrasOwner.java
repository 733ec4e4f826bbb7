package unnamed;

/**
 * Supplies the default extras used when creating view models.
 */
public interface CreationExtrasOwner {
    ViewModelExtras getDefaultViewModelCreationExtras();
}
