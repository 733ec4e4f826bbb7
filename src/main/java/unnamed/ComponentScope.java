package unnamed;

/** The scope components are asked for in. */
public class ComponentScope {
}
