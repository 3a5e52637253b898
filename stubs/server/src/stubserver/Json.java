// Part of the replacement of the app's backend (stubs/server), for runs and tests on this machine:
// a tiny JSON reader and writer, as the plain JDK has none. Objects read as LinkedHashMap, arrays
// as ArrayList, integral numbers as Long, other numbers as Double.
package stubserver;

import java.util.*;

/**
 * A number is any run of +, -, digits, dots and e or E, so +1, .5 and 1. parse here although
 * standard JSON rejects them. An unknown escape such as \a yields its letter, and raw control
 * characters stay in strings. Integers of 19 or more digits come back as Double, not Long.
 */
final class Json {
  private final String s;
  private int i;

  private Json(String s) { this.s = s; }

  static Object parse(String text) {
    Json p = new Json(text);
    Object v = p.value();
    if (p.more()) throw p.err();
    return v;
  }

  /** An object from alternating keys and values. */
  static Map<String, Object> obj(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
    return m;
  }

  private IllegalArgumentException err() { return new IllegalArgumentException("bad JSON at " + i); }

  private boolean more() {
    while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    return i < s.length();
  }

  private boolean eat(char c) {
    if (more() && s.charAt(i) == c) { i++; return true; }
    return false;
  }

  private void need(char c) { if (!eat(c)) throw err(); }

  private Object value() {
    if (!more()) throw err();
    if (eat('{')) {
      Map<String, Object> m = new LinkedHashMap<>();
      if (eat('}')) return m;
      do { more(); String k = string(); need(':'); m.put(k, value()); } while (eat(','));
      need('}');
      return m;
    }
    if (eat('[')) {
      List<Object> l = new ArrayList<>();
      if (eat(']')) return l;
      do l.add(value()); while (eat(','));
      need(']');
      return l;
    }
    if (s.charAt(i) == '"') return string();
    for (String w : new String[]{"true", "false", "null"})
      if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
    int st = i;
    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
    String n = s.substring(st, i);
    if (n.isEmpty()) throw err();
    return n.matches("-?\\d{1,18}") ? (Object) Long.valueOf(n) : Double.valueOf(n);
  }

  private String string() {
    if (i >= s.length() || s.charAt(i) != '"') throw err();
    StringBuilder b = new StringBuilder();
    for (i++; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '"') { i++; return b.toString(); }
      if (c != '\\') b.append(c);
      else if ((c = s.charAt(++i)) == 'u') { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
      else b.append("btnfr".indexOf(c) < 0 ? c : "\b\t\n\f\r".charAt("btnfr".indexOf(c)));
    }
    throw err();
  }

  static String write(Object o) {
    StringBuilder b = new StringBuilder();
    write(o, b);
    return b.toString();
  }

  private static void write(Object o, StringBuilder b) {
    if (o instanceof Map) {
      String sep = "{";
      for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
        write(String.valueOf(e.getKey()), b.append(sep));
        write(e.getValue(), b.append(':'));
        sep = ",";
      }
      b.append(sep.equals("{") ? "{}" : "}");
    } else if (o instanceof Collection) {
      String sep = "[";
      for (Object e : (Collection<?>) o) { write(e, b.append(sep)); sep = ","; }
      b.append(sep.equals("[") ? "[]" : "]");
    } else if (o instanceof Double && (Double) o == Math.rint((Double) o)) b.append(((Double) o).longValue());
    else if (o == null || o instanceof Number || o instanceof Boolean) b.append(o);
    else {
      b.append('"');
      for (char c : o.toString().toCharArray())
        if (c == '"' || c == '\\') b.append('\\').append(c);
        else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
        else b.append(c);
      b.append('"');
    }
  }
}
