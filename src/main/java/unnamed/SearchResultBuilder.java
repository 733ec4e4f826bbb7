/*
 * Turns the parsed document into lists of HashMap rows. mode picks one of two branches in
 * collectResults, collectPage and buildDefaultResults: 0 or any other value. document and source
 * must be set before these calls. The methods fall back along a chain: collectOrFallback and
 * collectPage in mode 0 call collectResults, and collectResults calls buildDefaultResults when it
 * finds nothing. collectPage also sets nextUrl. Every selector, attribute name and map key comes
 * from Strings.decipher. Exceptions are mostly swallowed, and the method then returns whatever it
 * has built so far.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;

public final class SearchResultBuilder {
    public final int mode;
    public DocumentSource document;
    /**
     * Query parameters and the origin are derived from this string. buildDefaultResults in the
     * non-zero mode may extend it and re-parse document from it.
     */
    public String source = "";
    public HashMap cache = new HashMap();
    public final ArrayList items = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ResultListener listener;
    /**
     * Written only by collectPage when it finds a following page; otherwise it keeps its earlier
     * value.
     */
    public String nextUrl = "";

    public SearchResultBuilder(int mode) {
        this.mode = mode;
    }

    /**
     * Finds the marker, splits the rest into entries, and splits each entry at its first
     * separator. Keys are lowercased, so a later entry whose key differs only in case overwrites
     * an earlier one. Returns an empty map when the marker is absent.
     */
    public static HashMap parseKeyValues(String raw) {
        HashMap out = new HashMap();
        String marker = Strings.decipher("");
        int idx = raw.indexOf(marker);
        if (idx != -1) {
            // the entries begin ten characters after the marker position
            int start = idx + 10;
            // raw must extend at least ten characters past the marker's start, or substring throws
            // StringIndexOutOfBoundsException.
            String[] entries = raw.substring(start).split(Strings.decipher(""));
            for (String entry : entries) {
                int sep = entry.indexOf(Strings.decipher(""));
                if (sep != -1) {
                    String key = entry.substring(0, sep).toLowerCase();
                    // Only the first separator splits the entry, so any later separators stay
                    // inside the value. Entries with no separator are dropped.
                    String value = entry.substring(sep + 1);
                    out.put(key, value);
                }
            }
        }
        return out;
    }

    /**
     * Same parsing as parseKeyValues, but the entries start right after the marker itself. When
     * nothing follows the marker, the guard returns an empty map instead.
     */
    public static HashMap parseKeyValuesAfterPrefix(String raw) {
        HashMap out = new HashMap();
        String marker = Strings.decipher("");
        int idx = raw.indexOf(marker);
        if (idx != -1) {
            int start = idx + marker.length();
            if (start < raw.length()) {
                String[] entries = raw.substring(start).split(Strings.decipher(""));
                for (String entry : entries) {
                    int sep = entry.indexOf(Strings.decipher(""));
                    if (sep != -1) {
                        String key = entry.substring(0, sep).toLowerCase();
                        String value = entry.substring(sep + 1);
                        out.put(key, value);
                    }
                }
            }
        }
        return out;
    }

    /**
     * rawItem is the fallback thumbnail and is carried across items. If no rows are built,
     * collectResults is called with the original rawItem, since the loop never ran. An exception
     * returns the rows built so far, with no fallback.
     */
    public ArrayList collectOrFallback(String rawItem) {
        ArrayList results = new ArrayList();
        try {
            DomNode doc = this.document;
            if (doc != null) {
                AbstractCollection items = doc.select(Strings.decipher(""));
                for (DomNode item : (AbstractCollection<DomNode>) items) {
                    HashMap map = new HashMap();
                    String title = item.attr(Strings.decipher(""));

                    // a non-blank thumbnail replaces the one carried over from earlier items
                    ElementRef thumbEl = item.selectFirst(Strings.decipher(""));
                    if (thumbEl != null) {
                        String t = AppUtils.toJsonString(thumbEl.getAttribute(Strings.decipher("")));
                        boolean found = false;
                        // Scans by code point with Character.isWhitespace, so a thumbnail made
                        // only of whitespace, including supplementary characters, keeps the
                        // previous value.
                        for (int i = 0; i < t.length(); ) {
                            int cp = t.codePointAt(i);
                            if (!Character.isWhitespace(cp)) { found = true; break; }
                            i += Character.charCount(cp);
                        }
                        if (found) rawItem = AppUtils.toJsonString(thumbEl.getAttribute(Strings.decipher("")));
                    }

                    // The description is the trimmed text of the matched children, with four
                    // deciphered substrings removed from it.
                    String desc = AppUtils.removeSubstrings(AppUtils.toJsonString(item.select(Strings.decipher("")).text()).trim(), Strings.decipher(""), Strings.decipher(""), Strings.decipher(""), Strings.decipher(""));

                    map.put(Strings.decipher(""), desc);
                    // The combined value joins the title, description and thumbnail with
                    // deciphered separators and ends with the shared searchSuffix.
                    map.put(Strings.decipher(""), title + Strings.decipher("") + desc + Strings.decipher("") + rawItem + Strings.decipher("") + TemplateStrings.searchSuffix);
                    map.put(Strings.decipher(""), rawItem);
                    results.add(map);
                }
            }
            if (results.isEmpty()) results = collectResults(rawItem);
        } catch (Throwable ignored) {}
        return results;
    }

    public final ArrayList collectResults(String rawItem) {
        // Mode 0 uses rawItem only for items that lack a thumbnail element, so one item's
        // thumbnail never passes to the next. The other mode carries a non-blank thumbnail
        // forward, as collectOrFallback does.
        switch (this.mode) {
            case 0: {
                ArrayList res = new ArrayList();
                try {
                    DomNode doc = this.document;
                    if (doc != null) {
                        AbstractCollection items = doc.select(Strings.decipher(""));
                        for (DomNode it : (AbstractCollection<DomNode>) items) {
                            HashMap map = new HashMap();
                            String title = it.attr(Strings.decipher(""));
                            String href = AppUtils.toJsonString(it.select(Strings.decipher("")).text());
                            String thumbnail = rawItem;
                            ElementRef thumbEl = it.selectFirst(Strings.decipher(""));
                            if (thumbEl != null) thumbnail = AppUtils.toJsonString(thumbEl.getAttribute(Strings.decipher("")));

                            map.put(Strings.decipher(""), href.trim());
                            map.put(Strings.decipher(""), title + Strings.decipher("") + thumbnail + Strings.decipher("") + TemplateStrings.resultSuffix);
                            map.put(Strings.decipher(""), thumbnail);
                            res.add(map);
                        }
                    }
                    // Mode 0 calls buildDefaultResults both on an empty result and on an
                    // exception. The other mode calls it only on an empty result.
                    if (res.isEmpty()) res = buildDefaultResults();
                } catch (Throwable ignore) {
                    res = buildDefaultResults();
                }
                return res;
            }
            default: {
                ArrayList r = new ArrayList();
                try {
                    DomNode doc = this.document;
                    if (doc != null) {
                        AbstractCollection items = doc.select(Strings.decipher(""));
                        for (DomNode it : (AbstractCollection<DomNode>) items) {
                            HashMap map = new HashMap();
                            String title = it.attr(Strings.decipher(""));

                            boolean nonSpace = false;
                            for (int i = 0; i < title.length(); ) {
                                int cp = title.codePointAt(i);
                                if (!Character.isWhitespace(cp)) { nonSpace = true; break; }
                                i += Character.charCount(cp);
                            }
                            // A non-blank title gets a deciphered separator appended unless it
                            // already ends with one, and then a further deciphered suffix. A blank
                            // title stays as it is.
                            if (nonSpace) title = title + (!title.endsWith(Strings.decipher("")) ? Strings.decipher("") : "") + Strings.decipher("");

                            // a non-blank thumbnail replaces the one carried over from earlier items
                            ElementRef thumbEl = it.selectFirst(Strings.decipher(""));
                            if (thumbEl != null) {
                                String t = AppUtils.toJsonString(thumbEl.getAttribute(Strings.decipher("")));
                                boolean nz = false;
                                for (int i = 0; i < t.length(); ) {
                                    int cp = t.codePointAt(i);
                                    if (!Character.isWhitespace(cp)) { nz = true; break; }
                                    i += Character.charCount(cp);
                                }
                                if (nz) rawItem = AppUtils.toJsonString(thumbEl.getAttribute(Strings.decipher("")));
                            }

                            String href = AppUtils.toJsonString(it.select(Strings.decipher("")).text()).trim();
                            map.put(Strings.decipher(""), href);
                            map.put(Strings.decipher(""), title + Strings.decipher("") + rawItem + Strings.decipher("") + TemplateStrings.resultSuffix);
                            map.put(Strings.decipher(""), rawItem);
                            r.add(map);
                        }
                    }
                    // In this mode buildDefaultResults may rewrite source and document as a side
                    // effect.
                    if (r.isEmpty()) r = buildDefaultResults();
                } catch (Throwable ignore) {}
                return r;
            }
        }
    }

    public final ArrayList collectPage() {
        switch (this.mode) {
            case 0: {
                ArrayList results = new ArrayList();
                try {
                    DomNode doc = this.document;
                    if (doc != null) {
                        AbstractCollection items = doc.select(Strings.decipher(""));
                        // The pagination element is looked up once per call, before the items are
                        // read.
                        ElementRef pageEl = this.document.selectFirst(Strings.decipher(""));
                        for (DomNode it : (AbstractCollection<DomNode>) items) {
                            HashMap map = new HashMap();
                            String title = AppUtils.toJsonString(it.attr(Strings.decipher("")));
                            String thumbnail = "";
                            ElementRef thumbEl = it.selectFirst(Strings.decipher(""));
                            if (thumbEl != null) thumbnail = AppUtils.toJsonString(thumbEl.getAttribute(Strings.decipher("")));
                            String href = AppUtils.toJsonString(it.attr(Strings.decipher("")));
                            map.put(Strings.decipher(""), href);
                            map.put(Strings.decipher(""), title + Strings.decipher("") + href + Strings.decipher("") + thumbnail + Strings.decipher("") + TemplateStrings.pageSuffix);
                            map.put(Strings.decipher(""), thumbnail);
                            results.add(map);
                        }

                        // Both attributes are parsed as page numbers, and a value that fails to
                        // parse stays -1. With current 2 and last 5, nextUrl becomes source with
                        // the marker and "3" appended, plus a suffix. With 5 and 5, or with a last
                        // page of -1, nextUrl is left unchanged.
                        if (pageEl != null) {
                            String elText = pageEl.getAttribute(Strings.decipher(""));
                            int cur = -1, last = -1;
                            try { cur = Integer.parseInt(elText); } catch (Exception ignore) {}
                            String text = pageEl.getAttribute(Strings.decipher(""));
                            try { last = Integer.parseInt(text); } catch (Exception ignore) {}
                            if (cur < last && last > 0) nextUrl = UrlBuilder.append(this.source, Strings.decipher("") + (cur + 1)) + Strings.decipher("");
                        }
                    }
                    // Falls back to collectResults with an empty default thumbnail, both when no
                    // rows were built and after an exception.
                    if (results.isEmpty()) results = collectResults("");
                } catch (Throwable ignore) {
                    results = collectResults("");
                }
                return results;
            }
            default: {
                ArrayList r = new ArrayList();
                try {
                    DomNode doc = this.document;
                    if (doc != null) {
                        AbstractCollection items = doc.select(Strings.decipher(""));
                        ElementRef pageEl = this.document.selectFirst(Strings.decipher(""));
                        for (DomNode it : (AbstractCollection<DomNode>) items) {
                            HashMap map = new HashMap();
                            String title = it.attr(Strings.decipher(""));
                            String thumbnail = "";
                            ElementRef thumbEl = it.selectFirst(Strings.decipher(""));
                            if (thumbEl != null) thumbnail = AppUtils.toJsonString(thumbEl.getAttribute(Strings.decipher("")));

                            String href = AppUtils.toJsonString(it.attr(Strings.decipher("")));
                            // The href is trimmed, and four deciphered substrings are removed from
                            // it before it is stored.
                            href = AppUtils.removeSubstrings(href.trim(), Strings.decipher(""), Strings.decipher(""), Strings.decipher(""), Strings.decipher(""));

                            map.put(Strings.decipher(""), href);
                            map.put(Strings.decipher(""), title + Strings.decipher("") + href + Strings.decipher("") + thumbnail + Strings.decipher("") + TemplateStrings.pageSuffix);
                            map.put(Strings.decipher(""), thumbnail);
                            r.add(map);
                        }

                        if (pageEl != null) {
                            // The next page link is read from the sibling that follows the
                            // pagination element: its first matching child's attribute is used if
                            // it is non-empty.
                            DomNode next = pageEl.nextSibling();
                            if (next != null) {
                                ElementRef hrefEl = next.selectFirst(Strings.decipher(""));
                                if (hrefEl != null && !AppUtils.toJsonString(hrefEl.getAttribute(Strings.decipher(""))).isEmpty()) {
                                    nextUrl = AppUtils.toJsonString(hrefEl.getAttribute(Strings.decipher(""))) + Strings.decipher("");
                                }
                            }
                        }
                    }
                } catch (Throwable ignore) {}
                // Unlike mode 0, this branch has no fallback, so an empty list is returned as it
                // is.
                return r;
            }
        }
    }

    public final ArrayList buildDefaultResults() {
        switch (this.mode) {
            case 0: {
                ArrayList list = new ArrayList();
                ArrayList out = new ArrayList();
                try {
                    if (this.document != null) {
                        // Pattern matches in the page HTML are replaced with spaces before one
                        // group is extracted from it.
                        String tpl = this.document.html().replaceAll(Strings.decipher(""), " ");
                        String link = AppUtils.toJsonString(AppUtils.extractGroup(Strings.decipher(""), tpl));
                        if (!link.isEmpty()) {
                            // Appending the current time in milliseconds gives each call's title a
                            // distinct value.
                            String title = link + Strings.decipher("") + System.currentTimeMillis();
                            HashMap item = new HashMap();
                            item.put(Strings.decipher(""), Strings.decipher(""));
                            item.put(Strings.decipher(""), Strings.decipher(""));
                            item.put(Strings.decipher(""), ParamParser.getInstance().join(AppUtils.parseQueryParams(this.source)));
                            item.put(Strings.decipher(""), AppUtils.normalizeUrl(title).trim());
                            list.add(item);

                            HashMap wrapper = new HashMap();
                            // The whole item list is serialized into a single wrapper row, so out
                            // holds at most one entry. It stays empty when no link is found or an
                            // exception occurs.
                            wrapper.put(Strings.decipher(""), AppUtils.toJsonString(list));
                            out.add(wrapper);
                        }
                    }
                } catch (Throwable ignored) {}
                return out;
            }
            default: {
                ArrayList items = new ArrayList();
                ArrayList out = new ArrayList();
                try {
                    String s = this.source;
                    boolean hasNonSpace = false;
                    for (int i = 0; i < s.length(); ) {
                        int cp = s.codePointAt(i);
                        if (!Character.isWhitespace(cp)) { hasNonSpace = true; break; }
                        i += Character.charCount(cp);
                    }
                    // When source has non-whitespace content and lacks the marker ending,
                    // deciphered pieces are appended to it. Both source and document are then
                    // replaced by re-parsing the new source against its origin.
                    if (hasNonSpace && !this.source.endsWith(Strings.decipher(""))) {
                        String s2 = this.source + (this.source.endsWith(Strings.decipher("")) ? "" : Strings.decipher("")) + Strings.decipher("");
                        this.source = s2;
                        this.document = DocumentParser.parse(TaggedHolder.extractText(s2, AppUtils.parseQueryParams(s2)).trim(), AppUtils.getOrigin(this.source));
                    }
                    DomNode doc = this.document;
                    if (doc != null) {
                        AbstractCollection els = doc.select(Strings.decipher(""));
                        // A template is extracted from the page HTML. Without it, no rows are
                        // built.
                        String tpl = AppUtils.extractGroup(Strings.decipher(""), this.document.html());
                        if (!tpl.isEmpty()) {
                            String tpl2 = tpl + Strings.decipher("");
                            for (DomNode el : (AbstractCollection<DomNode>) els) {
                                String image = AppUtils.toJsonString(el.textContent());
                                HashMap ctx = new HashMap();
                                ctx.put(Strings.decipher(""), el.attr(Strings.decipher("")));
                                ctx.put(Strings.decipher(""), el.attr(Strings.decipher("")));
                                HashMap q = AppUtils.parseQueryParams(this.source);
                                q.put(Strings.decipher(""), Strings.decipher(""));
                                PageFetch engine;
                                // PageFetch is constructed under a lock on its class, and its
                                // params must be assigned before render is called.
                                synchronized (PageFetch.class) {
                                    engine = new PageFetch(tpl2, null);
                                }
                                engine.params = q;
                                String expandedTpl = engine.render(ctx);
                                String g2 = AppUtils.extractGroup(Strings.decipher(""), expandedTpl);
                                String rowText = TaggedHolder.extractText(g2, AppUtils.parseQueryParams(this.source)).trim().replaceAll(Strings.decipher(""), " ");

                                // Passing items.size() as the start index lets numbering continue
                                // from the rows built for earlier elements.
                                ArrayList built = new TextChunker().buildItems(rowText, image, Strings.decipher(""), items.size(), AppUtils.parseQueryParams(g2));
                                if (!built.isEmpty()) items.addAll(built);
                            }
                        }
                        if (!items.isEmpty()) {
                            HashMap wrap = new HashMap();
                            // All built items are serialized into one wrapper row, so out holds at
                            // most one entry.
                            wrap.put(Strings.decipher(""), AppUtils.toJsonString(items));
                            out.add(wrap);
                        }
                    }
                } catch (Throwable ignore) {}
                return out;
            }
        }
    }
}
