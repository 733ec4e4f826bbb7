package unnamed

/** A server module: its loader is called with the application and class loader. */
class ApplicationModule(@JvmField val loader: TernaryCallable)
