package com.yandex.div.serialization;

import com.yandex.div.data.EntityTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DivKit's ParsingContext: the named templates a JSON may refer to by its "type",
 * whether a template's properties may be overridden, and the errors of optional values that were
 * skipped.
 */
public class ParsingContext {
    private final Map<String, EntityTemplate> templates;
    private final boolean allowPropertyOverride;
    public final List<Exception> errors;

    public ParsingContext(Map<String, EntityTemplate> templates, boolean allowPropertyOverride) {
        this(templates, allowPropertyOverride, new ArrayList<>());
    }

    ParsingContext(Map<String, EntityTemplate> templates, boolean allowPropertyOverride, List<Exception> errors) {
        this.templates = templates;
        this.allowPropertyOverride = allowPropertyOverride;
        this.errors = errors;
    }

    public Map<String, EntityTemplate> getTemplates() {
        return templates;
    }

    public boolean getAllowPropertyOverride() {
        return allowPropertyOverride;
    }

    public void logError(Exception e) {
        errors.add(e);
    }
}
