/*
 * Wraps one ClassLiteral; being a data class, two refs are equal when their literals are.
 */
package unnamed

data class ClassLiteralRef(@JvmField val literal: ClassLiteral)
