package com.telvirel.sports080235.parser;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.json.JSONException;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;

/**
 * Parser test helpers: documents written with ' for ", read back through getters.
 */
final class Docs {
    private Docs() {
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The document with each ' turned into ". */
    static String q(String doc) {
        // Every ' becomes ", including any inside a value, so test values must not contain one.
        return doc.replace('\'', '"');
    }

    /** Base64 in lines of 76, as the feeds send it. */
    static String b64(String doc) throws Exception {
        // The MIME encoder breaks lines with CRLF, so the decoder under test must accept line
        // breaks.
        return java.util.Base64.getMimeEncoder().encodeToString(q(doc).getBytes("UTF-8"));
    }

    /** {'k1':'k1n',...more} for the keys "k1 k2 ...". */
    static String obj(String keys, String n, String more) {
        // With keys "a b", n "1" and more "", this gives {'a':'a1','b':'b1'}. more goes after the
        // last pair, so it must start with a comma.
        StringBuilder b = new StringBuilder();
        for (String k : keys.split(" ")) {
            b.append(",'").append(k).append("':'").append(k).append(n).append('\'');
        }
        return "{" + b.substring(1) + more + "}";
    }

    /** What obj wrote: "k1n|k2n|...". */
    static String exp(String keys, String n) {
        // With keys "a b" and n "1", this gives "a1|b1", matching obj.
        return keys.replace(" ", n + "|") + n;
    }

    /** The results of "get" + each name, joined by |. */
    static String vals(Object o, String getters) throws Exception {
        StringBuilder b = new StringBuilder();
        for (String g : getters.split(" ")) {
            // Only public getters are found. The value is appended as text, so null shows as
            // "null".
            b.append('|').append(o.getClass().getMethod("get" + g).invoke(o));
        }
        return b.substring(1);
    }

    /** vals of each item, joined by " / ". */
    static String all(Iterable<?> items, String getters) throws Exception {
        StringBuilder b = new StringBuilder();
        for (Object o : items) {
            b.append(" / ").append(vals(o, getters));
        }
        // An empty iterable gives "". substring(3) drops the leading " / ".
        return b.length() == 0 ? "" : b.substring(3);
    }

    /** Fails unless parser.method(Context, doc) throws a JSONException. */
    static void fails(Class<?> parser, String method, String doc) throws Exception {
        try {
            // The target must be a public static method taking exactly (Context, String).
            parser.getMethod(method, Context.class, String.class).invoke(null, ctx(), q(doc));
        } catch (InvocationTargetException e) {
            // Any other exception from the parser fails here. A reflection failure, such as an
            // unknown method, is not caught.
            assertTrue(method + ": " + e.getCause(), e.getCause() instanceof JSONException);
            return;
        }
        fail(method + " accepted " + doc);
    }
}
