// Stand-in for DivKit's built-in parser component and parsing context (BuiltInParserKt).
package com.yandex.div.serialization

import unnamed.DivComponents

/** The shared component whose lazies hold the serializers of the entities and templates. */
val builtInParserComponent: DivComponents by lazy { DivComponents() }

/** A context without named templates, where properties may be overridden. */
val builtInParsingContext: ParsingContext by lazy { ParsingContext(emptyMap(), true) }
