/*
 * Part of the PopYard stand-in server (see StandInServer): reads its seed data files.
 *
 * Seed files live on the class path under /standin/ (source: stubs/server/data/standin/). One plain text
 * format for all of them (accounts now; news, forum, videos, people per language later):
 *
 *   # comment
 *   [type]                 starts a record of that type
 *   key = value            a field (the first '=' splits; both sides trimmed)
 *       more text          an indented line continues the previous value on a new line ("\n")
 *
 * Blank lines are ignored. Records keep their fields in file order.
 */
package com.telnolix.popyard.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    private Seed() {}

    /** One record of a seed file. */
    static final class Record {
        final String type;
        final Map<String, String> fields = new LinkedHashMap<>();

        Record(String type) { this.type = type; }

        /** The field's value, or "" when it is missing. */
        String get(String key) { return fields.getOrDefault(key, ""); }

        String get(String key, String fallback) {
            String v = fields.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int getInt(String key, int fallback) {
            try { return Integer.parseInt(get(key).trim()); } catch (NumberFormatException e) { return fallback; }
        }

        @Override public String toString() { return "[" + type + "] " + fields; }
    }

    /** Reads /standin/NAME from the class path; fails when it is missing or malformed. */
    static List<Record> read(String name) {
        String resource = "/standin/" + name;
        try (InputStream in = Seed.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("stand-in seed file " + resource
                        + " not on the class path (add stubs/server/data to it)");
            }
            return parse(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)), resource);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stand-in seed file " + resource, e);
        }
    }

    /** Records of one type, in file order. */
    static List<Record> ofType(List<Record> records, String type) {
        List<Record> out = new ArrayList<>();
        for (Record r : records) if (r.type.equals(type)) out.add(r);
        return out;
    }

    static List<Record> parse(BufferedReader reader, String source) throws IOException {
        List<Record> records = new ArrayList<>();
        Record current = null;
        String lastKey = null;
        String line;
        int n = 0;
        while ((line = reader.readLine()) != null) {
            n++;
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#")) continue;
            boolean indented = Character.isWhitespace(line.charAt(0));
            if (!indented && t.startsWith("[") && t.endsWith("]")) {
                current = new Record(t.substring(1, t.length() - 1).trim());
                records.add(current);
                lastKey = null;
            } else if (current == null) {
                throw new IllegalStateException(source + ":" + n + ": field before the first [type] line");
            } else if (indented && lastKey != null) {
                current.fields.put(lastKey, current.fields.get(lastKey) + "\n" + t);
            } else {
                int eq = t.indexOf('=');
                if (eq <= 0) throw new IllegalStateException(source + ":" + n + ": expected key = value");
                lastKey = t.substring(0, eq).trim();
                current.fields.put(lastKey, t.substring(eq + 1).trim());
            }
        }
        return records;
    }
}
