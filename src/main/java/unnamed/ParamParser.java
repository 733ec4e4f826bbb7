/*
 * Turns alternating key/value string arrays into a map while remembering one value as userAgent,
 * and joins maps back into a delimited string. decode reads only userAgent, so parse or the String
 * constructor must set it first. decode pulls a template, a radix, a count and a value list out of
 * userAgent with a decoded pattern. It then replaces each token in the template with the value at
 * the index that token spells in that radix. Any failure inside decode yields null rather than an
 * exception.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ParamParser
{
    /**
     * Shared instance, made lazily by getInstance with kind 0 and an empty userAgent; the method
     * is synchronized so concurrent first calls create only one.
     */
    public static ParamParser instance;
    public final int kind;
    public String userAgent;

    public ParamParser(int kind)
        {
            this.kind = kind;
        }

    public static synchronized ParamParser getInstance()
    {
        if (ParamParser.instance == null)
        {
            ParamParser parser = new ParamParser(0);
            parser.userAgent = "";
            ParamParser.instance = parser;
        }
        return ParamParser.instance;
    }

    public static String join(Map params)
    {
        String delim;
        if (params != null)
        {
            StringBuilder builder = new StringBuilder();
            // Each entry adds key, separator, value and delimiter; keys and values must be Strings
            // or the casts throw ClassCastException.
            Iterator iterator = params.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.append((String) entry.getKey());
                builder.append(Strings.decode(""));
                builder.append((String) entry.getValue());
                builder.append(Strings.decode(""));
            }
            delim = Strings.decode("");
            String result = builder.toString();
            // Trims the delimiter left after the last entry; lastIndexOf finds that final
            // occurrence because the text ends with it.
            if (result.endsWith(delim))
            {
                int idx = result.lastIndexOf(delim);
                result = result.substring(0, idx);
            }
            return result;
        }
        else
        {
            return "";
        }
    }

    public HashMap parse(String[] strings)
    {
        // Reset on every call, so a call with no matching key leaves userAgent empty.
        this.userAgent = "";
        HashMap parsed = new HashMap();
        if ((strings != null) && (strings.length >= 2))
        {
            int i;
            try
            {
                i = 0;
                // Walks pairs at i and i+1. With an odd length, a non-null last key reads past the
                // end, and the catch keeps the pairs already stored, so {"a","1","b"} gives {a=1}.
                while (i < strings.length)
                {
                    // Pairs with a null or empty key or value are skipped, and a repeated key
                    // overwrites the earlier value.
                    if ((strings[i] != null) && (strings[i + 1] != null) && (!strings[i].isEmpty()) && (!strings[i + 1].isEmpty()))
                    {
                        parsed.put(strings[i], strings[i + 1]);
                        // The key is lowercased before the containment check, and the last
                        // matching pair sets userAgent.
                        if (strings[i].toLowerCase().contains(Strings.decode("")))
                        {
                            this.userAgent = strings[i + 1];
                        }
                    }
                    i += 2;
                }
            }
            catch (Exception ignored)
            {
            }
        }
        return parsed;
    }

    public String decode()
    {
        String input = this.userAgent;
        String out = null;
        try
        {
            Matcher matcher = Pattern.compile(
                    Strings.decode(""),
                    Pattern.DOTALL
            ).matcher(input);

            // groupCount depends on the pattern, not the match, so this checks that the pattern
            // has exactly four groups.
            if (matcher.find() && (matcher.groupCount() == 4))
            {
                String template = matcher.group(1);
                String body = template.replace(
                        Strings.decode(""),
                        Strings.decode("")
                );
                // String.valueOf turns a non-participating group into "null", which fails parsing
                // and falls back to radix 36 or count 0.
                String radixText = String.valueOf(matcher.group(2));
                String countText = String.valueOf(matcher.group(3));
                String valuesText = matcher.group(4);
                String[] values = valuesText.split(Strings.decode(""));

                int radix;
                try
                {
                    radix = Integer.parseInt(radixText);
                }
                catch (Exception ignored)
                {
                    radix = 36;
                }
                int expected;
                try
                {
                    expected = Integer.parseInt(countText);
                }
                catch (Exception ignored)
                {
                    expected = 0;
                }
                // The value list must hold exactly the declared count; otherwise the thrown
                // exception lands in the outer catch and decode returns null.
                if (values.length == expected)
                {
                    Strings.decode("");
                    Strings.decode("");
                    String alphabet = null;
                    Map<String, Integer> lut = null;
                    // Radixes 37 to 61 and 63 to 94 use a prefix of a decoded alphabet, and 62 and
                    // 95 use a whole one. Above 95, alphabet stays null and the lookup loop
                    // throws, ending in null.
                    if (radix > 36)
                    {
                        if (radix < 62)
                        {
                            alphabet = Strings.decode("").substring(0, radix);
                        }
                        else
                        {
                            if ((radix > 62) && (radix < 95))
                            {
                                alphabet = Strings.decode("").substring(0, radix);
                            }
                            else
                            {
                                if (radix == 62)
                                {
                                    alphabet = Strings.decode("");
                                }
                                else
                                {
                                    if (radix == 95)
                                    {
                                        alphabet = Strings.decode("");
                                    }
                                }
                            }
                        }
                        // map each alphabet character to its digit value
                        lut = new HashMap<>(95);
                        for (int i = 0; i < alphabet.length(); i++)
                        {
                            lut.put(alphabet.substring(i, i + 1), i);
                        }
                    }
                    Matcher varMatcher = Pattern.compile(
                            Strings.decode("")
                    ).matcher(body);
                    // Edits go into a copy of body while the matcher keeps scanning the unchanged
                    // body, so offset holds the total length change so far. Replacing a
                    // one-character token with a three-character value adds 2, and a later match
                    // at body index 10 is edited at index 12.
                    StringBuilder sb = new StringBuilder(body);
                    int offset = 0;
                    while (varMatcher.find())
                    {
                        String token = varMatcher.group(0);

                        String replacement;

                        if (alphabet == null)
                        {
                            // radix of at most 36 is handled by Integer.parseInt
                            int index = Integer.parseInt(token, radix);
                            // An index past the value list, or an empty value, leaves the token in
                            // place.
                            if (index < values.length)
                            {
                                replacement = values[index];
                            }
                            else
                            {
                                replacement = null;
                            }
                        }
                        else
                        {
                            // Reverse the token, then sum each digit times radix raised to its position
                            String reversed = (new StringBuilder(token)).reverse().toString();
                            // With radix 62, if the last character is worth 5 and the one before
                            // it 1, the index is 5 + 1 × 62 = 67. A character missing from the
                            // lookup unboxes null and throws.
                            int index = 0;
                            for (int i = 0; i < reversed.length(); i++)
                            {
                                double multiplier = Math.pow(radix, i);
                                index = (int) (lut.get(reversed.substring(i, i + 1)) * multiplier + index);
                            }
                            if (index < values.length)
                            {
                                replacement = values[index];
                            }
                            else
                            {
                                replacement = null;
                            }
                        }
                        if ((replacement != null) && (!replacement.isEmpty()))
                        {
                            sb.replace(
                                    varMatcher.start() + offset,
                                    varMatcher.end() + offset,
                                    replacement
                            );
                            offset += replacement.length() - token.length();
                        }
                    }
                    out = sb.toString();
                }
                else
                {
                    throw new Exception(Strings.decode(""));
                }
            }
            else
            {
                out = null;
            }
        }
        catch (Exception e)
        {
            out = null;
        }
        return out;
    }

    @Override
    public String toString()
    {
        String ret;
        // Kind 2, as the String constructor sets, renders userAgent inside angle brackets; other
        // kinds use Object's default text.
        switch (kind)
        {
        case 2:
            StringBuilder sb = new StringBuilder();
            sb.append('<');
            sb.append(
                    this.userAgent
            );
            sb.append('>');
            ret = sb.toString();
            break;
        default:
            ret = super.toString();
            break;
        }
        return ret;
    }

    /**
     * Sets kind 2 and stores the given name as userAgent, so toString prints it in brackets and
     * decode reads it.
     */
    public ParamParser(String keyName)
    {
        this.kind = 2;
        this.userAgent = keyName;
    }
}
