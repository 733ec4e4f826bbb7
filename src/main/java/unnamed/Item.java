package unnamed;

/** An in-app message whose prompts wait on a confirm dialog. */
public class Item {
}
